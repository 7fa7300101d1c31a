/*
 * Connects TuCaoActivity's fields and click handler to the views of its layout, and undoes that in
 * unbind. The constructor finds each view by id under the source view and stores it in the
 * activity's field. It gives tt_finish and btn_sure a listener that calls onViewClicked. btn_sure
 * gets no field, only the listener, so it is kept here just for unbind to detach.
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

public class TuCaoActivity_ViewBinding implements Unbinder {
  private TuCaoActivity target;

  private View ttFinishView;
  private View btnSureView;

  @UiThread
  public TuCaoActivity_ViewBinding(TuCaoActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuCaoActivity_ViewBinding(final TuCaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
  @CallSuper
  public void unbind() {
    TuCaoActivity target = this.target;
    // A second unbind finds target null and throws, which flags a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etContent = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
