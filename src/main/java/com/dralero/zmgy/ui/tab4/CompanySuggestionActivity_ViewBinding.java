/*
 * Every lookup goes through findRequiredView or findRequiredViewAsType. A layout that lacks one of
 * these ids, or holds the wrong widget type for a field, therefore fails here with an exception
 * that names the field or method. Without this, the failure would surface later as a null field.
 * This object keeps only the two clickable views; the other views live only in the activity's
 * fields.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

/**
 * Binds CompanySuggestionActivity's title and four fields, and sends tt_finish and btn_sure clicks
 * to onViewClicked(View). unbind undoes both steps.
 */
public class CompanySuggestionActivity_ViewBinding implements Unbinder {
  private CompanySuggestionActivity target;

  private View ttFinishView;

  private View btnSureView;

  public CompanySuggestionActivity_ViewBinding(CompanySuggestionActivity target) {
    // The lookup uses the window's decor view as root, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySuggestionActivity_ViewBinding(final CompanySuggestionActivity target, View source) {
    this.target = target;

    View view;
    // tt_finish is both a field and a click source. It is found once as a plain View, cast to
    // ImageView for the field, and the same instance is kept for unbind.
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
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // btn_sure only feeds the click handler. No cast is needed because the activity holds no field
    // for it.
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
    CompanySuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws at the check
    // above.
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etCompany = null;
    target.etName = null;
    target.etPhone = null;
    target.etContent = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which
    // reference the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
