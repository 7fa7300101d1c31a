/*
 * One binder serves one activity instance and keeps its fields set until unbind(); the activity's
 * layout must already be in place, since every lookup throws when its id is missing.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.widget.viewpager.NoScrollViewPager;

/**
 * Binds OrderListActivity's four views by id and routes tt_finish clicks to onViewClicked().
 * unbind() reverses this once.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), so a null here marks a binder that was already unbound.
   */
  private OrderListActivity target;

  /**
   * Kept so unbind() can take the click listener off the same view the constructor gave it to.
   */
  private View ttFinishView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the whole window, so the ids must belong to the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast into the field and given the listener; castView throws if
    // tt_finish is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // A debouncing listener ignores quick repeat taps, so a double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaches the listener, so the view no longer holds the activity through it.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
