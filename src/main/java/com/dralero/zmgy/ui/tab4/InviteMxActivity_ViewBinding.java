/*
 * Connects InviteMxActivity to its layout: the constructor finds each required view by id and
 * stores it in the activity's fields, and unbind clears them again. Only the back arrow gets a
 * click listener, which calls the no-argument onViewClicked through a debouncing wrapper. The tab
 * strip, the pager and the header views are bound as fields only. Each lookup is required, so a
 * missing id or a view of the wrong type stops the binding with an error naming the field.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.zmgy.R;

public class InviteMxActivity_ViewBinding implements Unbinder {
  private InviteMxActivity target;

  private View ttFinishView;

  @UiThread
  public InviteMxActivity_ViewBinding(InviteMxActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMxActivity_ViewBinding(final InviteMxActivity target, View source) {
    this.target = target;

    View view;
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
    // topView is declared as a plain View, so it is stored without a type cast.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMxActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.topView = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.rlTt = null;
    target.llTt = null;
    target.tabLayout = null;
    target.viewPager = null;

    // ttFinishView is kept separately because the activity's own field was cleared just above.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
