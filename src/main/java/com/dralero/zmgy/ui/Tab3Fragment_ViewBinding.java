/*
 * Binds the views of Tab3Fragment's layout to its fields and sends clicks on seven of them to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id in the given
 * root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field so unbind can detach that listener later. unbind clears the fragment's view fields
 * and the listeners; a second call throws.
 */
package com.dralero.zmgy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.zmgy.R;
import com.dralero.zmgy.widget.TipView;

public class Tab3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private Tab3Fragment target;

  /**
   * These hold the views that got click listeners, so unbind can remove each listener after the
   * fragment's own fields have been nulled.
   */
  private View llAddressDetailView;
  private View tvAddressAddView;
  private View llCuxiaoView;
  private View tvCouponView;
  private View tvAllChooseView;
  private View btnSureView;
  private View ttTvRView;

  /**
   * Every lookup is required. A missing id or a view of the wrong class makes the ButterKnife
   * helper throw, and the quoted description names the field in the message. So the layout must
   * contain all seventeen ids with matching classes.
   */
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    // Reused for each clickable view. It is fetched untyped first so that one instance can be cast
    // into the fragment field and also kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_address_detail, "field 'llAddressDetail' and method 'onViewClicked'");
    target.llAddressDetail = Utils.castView(view, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    llAddressDetailView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All seven
    // listeners forward to the same onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddressAdd' and method 'onViewClicked'");
    target.tvAddressAdd = Utils.castView(view, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // tvCuxiao is typed as TipView, so the view at this id must be that widget class or the cast
    // check throws.
    target.tvCuxiao = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao, "field 'tvCuxiao'", TipView.class);
    view = Utils.findRequiredView(source, R.id.ll_cuxiao, "field 'llCuxiao' and method 'onViewClicked'");
    target.llCuxiao = Utils.castView(view, R.id.ll_cuxiao, "field 'llCuxiao'", LinearLayout.class);
    llCuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_choose, "field 'tvAllChoose' and method 'onViewClicked'");
    target.tvAllChoose = Utils.castView(view, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    tvAllChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recommandRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommandRecyclerView, "field 'recommandRecyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated unbind fails fast
    // with the exception below instead of redoing the work.
    Tab3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fragment's references lets the old view tree be collected while the fragment
    // instance itself lives on.
    target.ttContent = null;
    target.tvAddressDetail = null;
    target.tvAddressName = null;
    target.llAddressDetail = null;
    target.tvAddressAdd = null;
    target.llAddress = null;
    target.tvCuxiao = null;
    target.llCuxiao = null;
    target.tvCoupon = null;
    target.tvAllChoose = null;
    target.tvAll = null;
    target.tvAllMoney = null;
    target.btnSure = null;
    target.ttTvR = null;
    target.recyclerView = null;
    target.recommandRecyclerView = null;
    target.smartRefresh = null;

    // Clearing each listener drops the anonymous listener's reference to the target fragment held
    // by the view.
    llAddressDetailView.setOnClickListener(null);
    llAddressDetailView = null;
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;
    llCuxiaoView.setOnClickListener(null);
    llCuxiaoView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvAllChooseView.setOnClickListener(null);
    tvAllChooseView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
  }
}
