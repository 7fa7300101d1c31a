/*
 * Binds the views of an order-detail screen into fields of OrderDetailActivity and routes clicks
 * from four of those views to its single onViewClicked method. The constructor looks up every view
 * under one root, casts it to the field's type and assigns it, so all lookups happen once, in
 * declaration order, when the binding is built. The four View fields keep the clickable views so
 * unbind can later detach their listeners. unbind nulls every assigned field and listener, and may
 * be called only once per binding.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Held only so unbind can remove the listener; the other clickable views are kept the same way
   * below.
   */
  private View ttFinishView;

  private View btnLView;

  private View btnRView;

  private View fmKfView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws when the id is absent, and the description string is
    // what its error message names.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The anonymous listener captures target, which is why unbind must clear it; the debouncing
    // base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast and throws if the view is missing or of
    // another type.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderEndtime = Utils.findRequiredViewAsType(source, R.id.tv_order_endtime, "field 'tvOrderEndtime'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'tvOrderCreatetime'", TextView.class);
    target.tvOrderPaytype = Utils.findRequiredViewAsType(source, R.id.tv_order_paytype, "field 'tvOrderPaytype'", TextView.class);
    target.llOrderPaytype = Utils.findRequiredViewAsType(source, R.id.ll_order_paytype, "field 'llOrderPaytype'", LinearLayout.class);
    target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
    target.llOrderPaytime = Utils.findRequiredViewAsType(source, R.id.ll_order_paytime, "field 'llOrderPaytime'", LinearLayout.class);
    // btnL, btnR, ttFinish and fm_kf all call the same onViewClicked, so that method has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_l, "field 'btnL' and method 'onViewClicked'");
    target.btnL = Utils.castView(view, R.id.btn_l, "field 'btnL'", TextView.class);
    btnLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_r, "field 'btnR' and method 'onViewClicked'");
    target.btnR = Utils.castView(view, R.id.btn_r, "field 'btnR'", TextView.class);
    btnRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.ivWuliu = Utils.findRequiredViewAsType(source, R.id.iv_wuliu, "field 'ivWuliu'", ImageView.class);
    target.tvWuliuStatus = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_status, "field 'tvWuliuStatus'", TextView.class);
    target.tvWuliuTime = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_time, "field 'tvWuliuTime'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    // fm_kf gets a click listener but no activity field, so fmKfView is the only reference kept to
    // it.
    view = Utils.findRequiredView(source, R.id.fm_kf, "method 'onViewClicked'");
    fmKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field makes a second unbind call fail with the exception
    // instead of touching already cleared views.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvOrderStatus = null;
    target.tvOrderEndtime = null;
    target.ivOrderStatus = null;
    target.tvAddressDetail = null;
    target.tvAddressName = null;
    target.recyclerView = null;
    target.tvOrderGoodsMoney = null;
    target.tvSendMoney = null;
    target.tvCouponMoney = null;
    target.tvPayMoney = null;
    target.tvOrderNo = null;
    target.tvOrderCreatetime = null;
    target.tvOrderPaytype = null;
    target.llOrderPaytype = null;
    target.tvOrderPaytime = null;
    target.llOrderPaytime = null;
    target.btnL = null;
    target.btnR = null;
    target.llBtn = null;
    target.llWuliu = null;
    target.ivWuliu = null;
    target.tvWuliuStatus = null;
    target.tvWuliuTime = null;
    target.tv_user = null;

    // Removing listeners breaks the link from each view back to the activity through the captured
    // target.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnLView.setOnClickListener(null);
    btnLView = null;
    btnRView.setOnClickListener(null);
    btnRView = null;
    fmKfView.setOnClickListener(null);
    fmKfView = null;
  }
}
