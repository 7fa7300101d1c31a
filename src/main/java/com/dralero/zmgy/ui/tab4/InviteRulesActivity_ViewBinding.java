/*
 * Binds InviteRulesActivity's three views and routes taps on tt_finish to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat taps. The one-argument constructor searches
 * the window's decor view. unbind clears the fields and the click listener, and it throws if it is
 * called twice.
 */
package com.dralero.zmgy.ui.tab4;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class InviteRulesActivity_ViewBinding implements Unbinder {
  private InviteRulesActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's ttFinish field has
   * been nulled.
   */
  private View ttFinishView;

  public InviteRulesActivity_ViewBinding(InviteRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRulesActivity_ViewBinding(final InviteRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tt_finish is absent, and castView then checks that it is an
    // ImageView.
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
  public void unbind() {
    InviteRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.webview = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
