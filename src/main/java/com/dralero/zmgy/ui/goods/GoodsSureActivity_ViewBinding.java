/*
 * Looks up the confirmation page's views from one root view and stores them in GoodsSureActivity's
 * fields, in layout-independent order. Each lookup returns the view or throws, naming the field,
 * so a missing id fails here rather than as a null later. Views that get a listener are also kept
 * in this class's own fields; for btn_sure and btn_add_goods those are the only references,
 * because the activity has no field for them.
 */
package com.dralero.zmgy.ui.goods;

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

/**
 * Binds the order confirmation views into the activity's fields and sends its eight clicks to
 * onViewClicked. unbind() undoes both and may run only once.
 */
public class GoodsSureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it and uses null to detect a repeat call.
   */
  private GoodsSureActivity target;

  /**
   * Each of these eight View fields holds a view that has a listener, so unbind() can detach the
   * listener even after the activity's own field is gone.
   */
  private View ttFinishView;

  private View tvAddressAddView;

  private View tvCouponView;

  private View llZpGoodsView;

  private View tvTimeView;

  private View llAddressDetailView;

  private View btnSureView;

  private View btnAddGoodsView;

  /**
   * Searches the whole window decor view, so setContentView must have run before this constructor.
   */
  public GoodsSureActivity_ViewBinding(GoodsSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSureActivity_ViewBinding(final GoodsSureActivity target, View source) {
    this.target = target;

    View view;
    // The same view feeds the field and the listener. castView throws unless it is an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Every listener here calls the same onViewClicked(View) and passes the tapped view, so the
    // activity must tell the eight sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddressAdd' and method 'onViewClicked'");
    target.tvAddressAdd = Utils.castView(view, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. Views without a method get no listener and are not kept for unbind().
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderSend2 = Utils.findRequiredViewAsType(source, R.id.tv_order_send2, "field 'tvOrderSend2'", TextView.class);
    target.tvOrderSend3 = Utils.findRequiredViewAsType(source, R.id.tv_order_send3, "field 'tvOrderSend3'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The whole LinearLayout row, not a child view, receives the tap.
    view = Utils.findRequiredView(source, R.id.ll_zp_goods, "field 'llZpGoods' and method 'onViewClicked'");
    target.llZpGoods = Utils.castView(view, R.id.ll_zp_goods, "field 'llZpGoods'", LinearLayout.class);
    llZpGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZpPro = Utils.findRequiredViewAsType(source, R.id.iv_zp_pro, "field 'ivZpPro'", ImageView.class);
    target.tvZpName = Utils.findRequiredViewAsType(source, R.id.tv_zp_name, "field 'tvZpName'", TextView.class);
    // rl_add_goods is a field only, while btn_add_goods further down is a separate click target
    // with no field.
    target.rlAddGoods = Utils.findRequiredViewAsType(source, R.id.rl_add_goods, "field 'rlAddGoods'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderAttention = Utils.findRequiredViewAsType(source, R.id.tv_order_attention, "field 'tvOrderAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_detail, "field 'llAddressDetail' and method 'onViewClicked'");
    target.llAddressDetail = Utils.castView(view, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    llAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderSend1 = Utils.findRequiredViewAsType(source, R.id.tv_order_send1, "field 'tvOrderSend1'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The two buttons are looked up only for their listeners, so a layout without either id still
    // throws here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_goods, "method 'onViewClicked'");
    btnAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSureActivity target = this.target;
    // target was nulled by the first call, so a second call throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later access to these fields from the activity sees null.
    target.ttFinish = null;
    target.ttContent = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.tvAddressAdd = null;
    target.recyclerView = null;
    target.tvSend = null;
    target.tvCoupon = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderSend2 = null;
    target.tvOrderSend3 = null;
    target.tvOrderMoney = null;
    target.tvOrderNum = null;
    target.llZpGoods = null;
    target.ivZpPro = null;
    target.tvZpName = null;
    target.rlAddGoods = null;
    target.tvTime = null;
    target.tvOrderAttention = null;
    target.llAddressDetail = null;
    target.tvOrderSend1 = null;
    target.llAddress = null;

    // The listeners capture target, so clearing them drops each view's reference to the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    llZpGoodsView.setOnClickListener(null);
    llZpGoodsView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llAddressDetailView.setOnClickListener(null);
    llAddressDetailView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnAddGoodsView.setOnClickListener(null);
    btnAddGoodsView = null;
  }
}
