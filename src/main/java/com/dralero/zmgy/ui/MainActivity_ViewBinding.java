/*
 * Binds MainActivity's four tab TextViews and routes their clicks to onViewClicked, keeping each
 * view so unbind can detach its listener and clear the references. The one-argument constructor
 * searches the Activity's decor view, and unbind can run only once.
 */
package com.dralero.zmgy.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tabHomeView;
  private View tabCateView;
  private View tabCartView;
  private View tabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and castView throws if the view is not a TextView,
    // naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onViewClicked'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // DebouncingOnClickListener drops a click that comes too close after an earlier one, so two
    // quick taps select a tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cate, "field 'tabCate' and method 'onViewClicked'");
    target.tabCate = Utils.castView(view, R.id.tab_cate, "field 'tabCate'", TextView.class);
    tabCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_cart, "field 'tabCart' and method 'onViewClicked'");
    target.tabCart = Utils.castView(view, R.id.tab_cart, "field 'tabCart'", TextView.class);
    tabCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tab_mine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the Activity.
    this.target = null;

    target.tabHome = null;
    target.tabCate = null;
    target.tabCart = null;
    target.tabMine = null;

    // Removes each listener, which holds target, before dropping the view.
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabCateView.setOnClickListener(null);
    tabCateView = null;
    tabCartView.setOnClickListener(null);
    tabCartView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
