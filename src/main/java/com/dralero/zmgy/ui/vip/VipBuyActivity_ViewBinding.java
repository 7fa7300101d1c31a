/*
 * Wires VipBuyActivity to its layout, using the decor view as root when only the activity is
 * given. tt_finish is both a field and a click source, and tv_desc and tv_money are fields only.
 * btn_sure is a click source only, kept in btnSureView solely so unbind can detach it.
 */
package com.dralero.zmgy.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

/**
 * Binds VipBuyActivity's title, offer text and price, and sends tt_finish and btn_sure clicks to
 * onViewClicked(View). unbind undoes both steps.
 */
public class VipBuyActivity_ViewBinding implements Unbinder {
  private VipBuyActivity target;

  private View ttFinishView;

  private View btnSureView;

  public VipBuyActivity_ViewBinding(VipBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipBuyActivity_ViewBinding(final VipBuyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, naming the field or method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    // Both listeners call the same onViewClicked, which switches on the view id to close the page
    // or open the pay popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipBuyActivity target = this.target;
    // After one unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvDesc = null;
    target.tvMoney = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
