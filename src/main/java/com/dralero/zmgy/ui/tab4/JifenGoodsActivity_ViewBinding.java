/*
 * Connects JifenGoodsActivity to its inflated layout. The constructor finds each annotated view in
 * the source root, casts it into the activity's field, and attaches debounced click listeners to
 * the back arrow and the buy button. Both listeners forward to onViewClicked. unbind() reverses
 * this by nulling the fields and detaching both listeners, and it works only once per binding.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.zmgy.R;

public class JifenGoodsActivity_ViewBinding implements Unbinder {
  private JifenGoodsActivity target;

  /**
   * Saved so that unbind can remove the click listener, because unbind nulls the activity's field
   * before it detaches the listeners.
   */
  private View ttFinishView;

  private View btnSureView;

  @UiThread
  public JifenGoodsActivity_ViewBinding(JifenGoodsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenGoodsActivity_ViewBinding(final JifenGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, then calls
    // the activity's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The buy button is bound the same way as the back arrow, and both share one handler that
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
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
    JifenGoodsActivity target = this.target;
    // A second unbind throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;
    target.llTt = null;
    target.banner = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvDesc = null;
    target.tvSize = null;
    target.webview = null;
    target.btnSure = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity through target.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
