/*
 * Connects GoodsListActivity's fields to views found by id and sends taps on tt_tv_r and tt_finish
 * to the activity's onViewClicked(View), which gets the tapped view. The one-argument constructor
 * searches the window's decor view, so the activity's layout must already be set when it runs.
 * unbind() nulls every field and detaches both listeners. A null target marks the binding as
 * cleared, so unbind() can run only once.
 */
package com.dralero.zmgy.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each lookup throws if the layout lacks the id or the view has another type, so a layout mismatch
 * fails at bind time rather than as a null field later.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Holds the same view as target.ttTvR, so unbind() can still detach the listener after it has
   * nulled the activity's field.
   */
  private View ttTvRView;

  private View ttFinishView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    // The debouncing listener drops any tap that arrives before the reset it posts after a click,
    // so a double tap in one burst calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // tt_finish is bound only for its click, with no activity field, so this View field is the
    // binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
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
    GoodsListActivity target = this.target;
    // The first call nulls target, so this check makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.line = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
