/*
 * Binds WebViewActivity's views and back-button click by id in the ButterKnife style, and clears
 * them again on unbind. The constructor fills the target's fields and keeps the clickable view, so
 * unbind() can detach its listener and drop every reference.
 */
package com.dralero.zmgy.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ttFinishView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind() fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.webView = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
