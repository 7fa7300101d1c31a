/*
 * Fills VipActivity's view fields from its layout in one pass of the constructor and clears them
 * in unbind. Each view that takes clicks is stored twice: in the activity's field and in a private
 * field here. unbind needs the private copy to remove the listener after the activity's fields are
 * nulled. Every listener sends the clicked view to the same onViewClicked, which tells the views
 * apart by id. Only one binding per activity instance is usable: after unbind, target is null and
 * a second call throws.
 */
package com.dralero.zmgy.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds VipActivity's views by id and sends clicks on the title buttons, the six benefit entries,
 * the join button and the two tab headers to onViewClicked(View). unbind undoes both steps.
 */
public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null here is what marks the
   * bindings as already cleared.
   */
  private VipActivity target;

  /**
   * There are eleven of these click-view fields, one for each view given a listener below; views
   * bound only as fields, such as ttTvR, need none.
   */
  private View ttFinishView;

  private View ttIvRView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View btnJoinView;

  private View tvLView;

  private View tvRView;

  /**
   * Uses the activity window's decor view as the search root, so every id must exist somewhere in
   * the content the activity has set.
   */
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the quoted text only goes into that error message.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The listener wraps the click in DebouncingOnClickListener, so clicks in quick succession
    // reach onViewClicked only once. It passes the view itself, so the handler can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    // The right side of the title has both a text view, bound without a listener, and an icon,
    // which is also clickable.
    target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    ttIvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    // These info views are bound as plain fields with no listener, so clicks on them reach no
    // handler from this class.
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvVipJifen = Utils.findRequiredViewAsType(source, R.id.tv_vip_jifen, "field 'tvVipJifen'", TextView.class);
    target.llVipNum = Utils.findRequiredViewAsType(source, R.id.ll_vip_num, "field 'llVipNum'", LinearLayout.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvVipDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tvVipDesc'", TextView.class);
    // tv1 to tv6 repeat one pattern: find, cast to TextView, keep the view for unbind, attach a
    // listener. All six share onViewClicked with the title buttons.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llVipBg is filled from the id ll_vip_comment, so the field name and the layout id
    // differ here.
    target.llVipBg = Utils.findRequiredViewAsType(source, R.id.ll_vip_comment, "field 'llVipBg'", LinearLayout.class);
    // btnJoin is cast to TextView, so in the layout it may be any TextView subclass, such as a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
    // tvL and tvR follow the same pattern as tv1 to tv6 and also report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvL, "field 'tvL' and method 'onViewClicked'");
    target.tvL = Utils.castView(view, R.id.tvL, "field 'tvL'", TextView.class);
    tvLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvR, "field 'tvR' and method 'onViewClicked'");
    target.tvR = Utils.castView(view, R.id.tvR, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three RecyclerViews and the SmartRefreshLayout are only looked up and cast here;
    // adapters, layout managers and refresh handlers are not set by this class.
    target.recyclerViewL = Utils.findRequiredViewAsType(source, R.id.recyclerViewL, "field 'recyclerViewL'", RecyclerView.class);
    target.recyclerViewR = Utils.findRequiredViewAsType(source, R.id.recyclerViewR, "field 'recyclerViewR'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llVipCm2 = Utils.findRequiredViewAsType(source, R.id.ll_vip_cm2, "field 'llVipCm2'", LinearLayout.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    // topView is kept as a plain View, so findRequiredView alone is enough and no cast is checked.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the view fields are
    // nulled through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor set stops the activity from holding views after unbind;
    // any use of them afterwards sees null.
    target.ttFinish = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.ttIvR = null;
    target.rlTt = null;
    target.tvVipName = null;
    target.tips = null;
    target.tvVipJifen = null;
    target.llVipNum = null;
    target.tvBuyNum = null;
    target.tvBuyMoney = null;
    target.tvVipTime = null;
    target.tvVipDesc = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.llVipBg = null;
    target.btnJoin = null;
    target.tvVipMoney = null;
    target.tvL = null;
    target.tvR = null;
    target.recyclerViewL = null;
    target.recyclerViewR = null;
    target.refresh = null;
    target.recyclerView = null;
    target.llVipCm2 = null;
    target.llTt = null;
    target.topView = null;

    // Listeners are removed through the private view copies because the activity's fields were
    // nulled above. Each anonymous listener holds the activity, so leaving one attached would keep
    // the activity reachable from its view.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttIvRView.setOnClickListener(null);
    ttIvRView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    tvLView.setOnClickListener(null);
    tvLView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;
  }
}
