/*
 * Fills GiveawayDetailActivity's eleven view fields from views in its layout and sends taps on the
 * close icon, with the tapped view, to onViewClicked(View). The constructor looks up every field
 * and fails if a required view is missing or has the wrong type. unbind() nulls each field and
 * detaches the listener, and a second call throws.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.zmgy.R;

public class GiveawayDetailActivity_ViewBinding implements Unbinder {
  private GiveawayDetailActivity target;

  /**
   * Held so unbind() can remove the click listener from it.
   */
  private View ttFinishView;

  @UiThread
  public GiveawayDetailActivity_ViewBinding(GiveawayDetailActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveawayDetailActivity_ViewBinding(final GiveawayDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing tt_finish
    // shows which bindings depend on it.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, since onViewClicked chooses its action by that view's id.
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
    // btnSure is bound as required even though initData hides it, so the layout must still contain
    // btn_sure.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveawayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated unbind() fails at the check above instead of
    // running again.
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

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
