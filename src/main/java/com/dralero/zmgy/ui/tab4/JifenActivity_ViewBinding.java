/*
 * Binds JifenActivity's five view fields and sends clicks on tt_finish, tv_jifen and btn_rule to
 * the single onViewClicked(View), which switches on the view id. The listeners are
 * DebouncingOnClickListener instances, so rapid repeat taps are dropped. Each view with a listener
 * is also kept in its own field so unbind can clear it, and unbind throws if the bindings are
 * already cleared.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.widget.viewpager.NoScrollViewPager;

public class JifenActivity_ViewBinding implements Unbinder {
  private JifenActivity target;

  private View ttFinishView;

  private View tvJifenView;

  private View btnRuleView;

  /**
   * Activities bind against their window's decor view, so every id is searched in the whole
   * layout.
   */
  public JifenActivity_ViewBinding(JifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(final JifenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity can tell the three sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onViewClicked'");
    target.tvJifen = Utils.castView(view, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    tvJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // btn_rule has no field in JifenActivity, so only its view is looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvJifen = null;
    target.tabLayout = null;
    target.viewPager = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvJifenView.setOnClickListener(null);
    tvJifenView = null;
    // Clearing the listeners removes their reference to the target activity, not just the view
    // fields.
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
  }
}
