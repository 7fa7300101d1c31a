/*
 * Binds XyActivity's title bar and WebView fields by id and forwards tt_finish taps to the
 * activity's no-argument onViewClicked(), dropping the tapped view. unbind() nulls the three
 * fields and the listener, and throws if called a second time.
 */
package com.dralero.zmgy.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class XyActivity_ViewBinding implements Unbinder {
  private XyActivity target;

  private View ttFinishView;

  @UiThread
  public XyActivity_ViewBinding(XyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XyActivity_ViewBinding(final XyActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds the ImageView field and the listener. A missing id or a wrong view
    // type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.webview = null;

    // Clears the listener that captured the activity, so the view no longer refers to it.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
