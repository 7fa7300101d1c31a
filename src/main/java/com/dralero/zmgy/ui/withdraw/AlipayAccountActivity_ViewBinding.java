/*
 * Binds AlipayAccountActivity's title bar, account field and button by id, and routes back-button
 * and confirm-button clicks to the activity's onViewClicked(View). The two clickable views are
 * saved in their own fields. That lets unbind() remove their listeners after it has nulled
 * everything it set on the activity.
 */
package com.dralero.zmgy.ui.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class AlipayAccountActivity_ViewBinding implements Unbinder {
  private AlipayAccountActivity target;

  /**
   * Held only for unbind(). The target's ttFinish and btn point to the same views.
   */
  private View ttFinishView;

  private View btnView;

  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    // The decor view is the lookup root, so the activity's content must already hold these ids.
    this(target, target.getWindow().getDecorView());
  }

  public AlipayAccountActivity_ViewBinding(final AlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Passing p0 through lets the shared handler switch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    // btn is looked up once as a View and then cast, so the same object serves as both the field
    // and the listener holder.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayAccountActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;
    target.ttTvR = null;
    target.rlTt = null;
    target.llTt = null;
    target.account = null;
    target.btn = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    // Listeners are cleared through the saved views, since target.btn and target.ttFinish were
    // already nulled above.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
