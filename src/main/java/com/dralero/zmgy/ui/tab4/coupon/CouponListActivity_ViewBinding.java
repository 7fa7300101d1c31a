/*
 * Connects CouponListActivity's annotated fields to views found under a root view. It routes taps
 * on both the back arrow and the right-hand text to the single onViewClicked, which tells them
 * apart by view id. The constructor fills six fields and installs two click listeners. unbind
 * nulls the fields and detaches both listeners so the views stop referencing the activity.
 */
package com.dralero.zmgy.ui.tab4.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CouponListActivity target;

  /**
   * Held only so unbind can detach the back-arrow listener.
   */
  private View ttFinishView;

  /**
   * Held only so unbind can detach the listener on the right-hand text view.
   */
  private View ttTvRView;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when tt_finish is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener ignores a click that arrives too soon after another before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // tt_tv_r goes to the same onViewClicked, which opens the usage text instead of finishing.
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Both listeners are removed so neither view keeps the activity reachable through its
    // anonymous callback.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
  }
}
