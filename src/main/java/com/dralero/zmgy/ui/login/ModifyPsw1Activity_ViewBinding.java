/*
 * Connects ModifyPsw1Activity's fields and click handlers to its layout. It looks up each id in
 * source and routes clicks on tt_finish, btn_code, btn_confirm and btn_next to onViewClicked;
 * unbind reverses both. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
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

public class ModifyPsw1Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw IllegalStateException.
   */
  private ModifyPsw1Activity target;

  /**
   * Held so unbind can detach each listener; btnConfirmView and btnNextView have no matching field
   * in the activity.
   */
  private View ttFinishView;
  private View btnCodeView;
  private View btnConfirmView;
  private View btnNextView;

  public ModifyPsw1Activity_ViewBinding(ModifyPsw1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPsw1Activity_ViewBinding(final ModifyPsw1Activity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once and then cast. A missing id or
    // a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a quick
    // double tap on btn_code starts one request and one countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text and input views need no listener, so they are looked up and typed in one call.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPsw1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etTel = null;
    target.etCode = null;
    target.btnCode = null;

    // Removing listeners drops the anonymous classes that hold target, so the views no longer keep
    // the activity reachable.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
