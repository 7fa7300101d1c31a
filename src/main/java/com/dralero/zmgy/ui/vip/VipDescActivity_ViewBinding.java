/*
 * Binds VipDescActivity's five view fields from its layout and sends clicks on the close icon to
 * onViewClicked, which takes no view argument. unbind clears those fields and that one listener,
 * and throws IllegalStateException if it is called again.
 */
package com.dralero.zmgy.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;

public class VipDescActivity_ViewBinding implements Unbinder {
  private VipDescActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View ttFinishView;

  public VipDescActivity_ViewBinding(VipDescActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public VipDescActivity_ViewBinding(final VipDescActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id; the lookups
    // below report just the field.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDescActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tabLayout = null;
    target.tvName = null;
    target.tvDesc = null;

    // Removing the listener drops the view's route back into the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
