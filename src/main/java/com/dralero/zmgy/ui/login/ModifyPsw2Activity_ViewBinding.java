/*
 * Connects ModifyPsw2Activity to its layout. The constructor looks up each view by ID and stores
 * five of them in the activity's fields. It gives tt_finish, btn_show and btn_sure a debouncing
 * click listener that forwards to onViewClicked. Those three clickable views are also kept here so
 * that unbind() can detach their listeners and drop every reference in one pass.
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

public class ModifyPsw2Activity_ViewBinding implements Unbinder {
  private ModifyPsw2Activity target;

  private View ttFinishView;
  private View btnShowView;
  private View btnSureView;

  public ModifyPsw2Activity_ViewBinding(ModifyPsw2Activity target) {
    // The activity's decor view is the search root, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPsw2Activity_ViewBinding(final ModifyPsw2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the ID is absent from the layout. A
    // view removed from the layout therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the re-enable posted by the previous click. A fast double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show, "field 'btnShow' and method 'onViewClicked'");
    target.btnShow = Utils.castView(view, R.id.btn_show, "field 'btnShow'", TextView.class);
    btnShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_sure has no field in the activity. It is held only in btnSureView so that its listener
    // can be cleared.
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
    ModifyPsw2Activity target = this.target;
    // A second call to unbind() throws instead of clearing twice, because this.target is nulled on
    // the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etPsw = null;
    target.etPsw2 = null;
    target.btnShow = null;

    // The listeners are detached so these views stop forwarding clicks to the activity after
    // unbinding.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnShowView.setOnClickListener(null);
    btnShowView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
