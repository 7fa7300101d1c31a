/*
 * Binds AddressEditActivity's six view fields from its window and sends taps on tt_finish,
 * tv_default and btn_save to onViewClicked(View), where the activity tells them apart by id.
 * btn_save gets a listener but no activity field. unbind() nulls the fields, detaches all three
 * listeners and throws on a second call.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * One field per view with a listener, so unbind() can detach it. btnSaveView is the binding's
   * only reference to the save button.
   */
  private View ttFinishView;

  private View tvDefaultView;

  private View btnSaveView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the ImageView field and the listener. A missing id or a wrong
    // type throws here.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    tvDefaultView = view;
    // Debouncing drops a tap that arrives before the listener's posted reset, so a fast double tap
    // on tv_default toggles the flag once instead of flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    // A second tap in the same burst is dropped. A tap after the reset calls onViewClicked again
    // and reaches save() again.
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
    AddressEditActivity target = this.target;
    // target is nulled by the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etName = null;
    target.etPhone = null;
    target.etLocation = null;
    target.tvDefault = null;

    // All three listeners capture the activity, so each one is cleared before its view reference
    // is dropped.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvDefaultView.setOnClickListener(null);
    tvDefaultView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
