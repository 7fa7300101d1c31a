/*
 * Connects BindPhoneActivity's annotated fields to the inflated layout and sends clicks on the
 * back, send-code and confirm views to onViewClicked. The one-argument constructor looks views up
 * from the window's decor view, so the layout must be set first or a required lookup fails. unbind
 * can run only once; it nulls the fields and detaches all three listeners.
 */
package com.dralero.zmgy.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View ttFinishView;

  private View btnCodeView;

  private View btnSureView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // tt_finish and btn_code are both fields and click sources, so each is found once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not send two code or bind
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.et_invate = Utils.findRequiredViewAsType(source, R.id.et_invate, "field 'et_invate'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button has a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind fails the check above instead of detaching
    // listeners again.
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etTel = null;
    target.et_invate = null;
    target.etCode = null;
    target.et_pwd = null;
    target.btnCode = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
