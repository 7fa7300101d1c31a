/*
 * Connects InviteActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches click listeners that forward to onViewClicked; unbind undoes
 * all of it. The five clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after the activity fields are cleared. Every lookup is required, so
 * the layout must already be set and contain each id with the expected type.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View ttFinishView;

  private View ttIvRView;

  private View withdrawView;

  private View btnRuleView;

  private View btnDetailView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing wrapper keeps a quick double tap from calling onViewClicked twice; each
    // clickable view here gets one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvWaitMoney = Utils.findRequiredViewAsType(source, R.id.tv_wait_money, "field 'tvWaitMoney'", TextView.class);
    target.tvHadMoney = Utils.findRequiredViewAsType(source, R.id.tv_had_money, "field 'tvHadMoney'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // btn_rule and btn_detail have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_rule, "method 'onViewClicked'");
    btnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    btnDetailView = view;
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
    InviteActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;
    target.ivEwm = null;
    target.withdraw = null;
    target.tvMoney = null;
    target.tvWaitMoney = null;
    target.tvHadMoney = null;
    target.tips = null;

    // Listeners are detached through the stored views, because the activity's fields are already
    // null at this point.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    btnRuleView.setOnClickListener(null);
    btnRuleView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
