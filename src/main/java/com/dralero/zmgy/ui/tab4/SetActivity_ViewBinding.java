/*
 * Connects SetActivity to its layout. Three ids fill the activity's fields, and six views,
 * tt_finish and tv_cash among them, route clicks to onViewClicked. When only the activity is
 * given, views are looked up under its decor view. unbind clears the fields and listeners and can
 * run only once.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Stored so unbind can detach their listeners; the four button views have no field in the
   * activity.
   */
  private View ttFinishView;
  private View tvCashView;
  private View btnXyView;
  private View btnUsView;
  private View btnYyView;
  private View btnLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tt_content holds text only and gets no listener.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buttons are only looked up and given listeners. findRequiredView throws if any of these
    // ids is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_xy, "method 'onViewClicked'");
    btnXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_us, "method 'onViewClicked'");
    btnUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yy, "method 'onViewClicked'");
    btnYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvCash = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    btnXyView.setOnClickListener(null);
    btnXyView = null;
    btnUsView.setOnClickListener(null);
    btnUsView = null;
    btnYyView.setOnClickListener(null);
    btnYyView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
