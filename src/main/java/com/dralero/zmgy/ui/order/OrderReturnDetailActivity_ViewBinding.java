/*
 * Connects OrderReturnDetailActivity to its layout: the constructor looks up each required view by
 * id and stores eleven of them in the activity's fields. It also attaches debounced click
 * listeners to three views, all of which forward to the activity's single onViewClicked(View)
 * handler, so that handler must tell them apart by the view it receives. unbind() undoes both
 * steps and may be called only once. Afterwards the activity's view fields are null, so code
 * running after unbinding must not touch them.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.dralero.zmgy.R;

public class OrderReturnDetailActivity_ViewBinding implements Unbinder {
    private OrderReturnDetailActivity target;
    /**
     * Clickable views are kept here so unbind() can detach their listeners; btn_code and btn_sure
     * have no field on the activity at all, so this is the only reference to them.
     */
    private View ttFinishView;
    private View btnCodeView;
    private View btnSureView;

    public OrderReturnDetailActivity_ViewBinding(OrderReturnDetailActivity target) {
        // With only the activity given, views are searched under its window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderReturnDetailActivity_ViewBinding(final OrderReturnDetailActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws with this description in its message, so a
        // layout that lacks any of these views fails when binding instead of later.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick
        // succession and hands one of them to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvProRule = Utils.findRequiredViewAsType(source, R.id.tv_pro_rule, "field 'tvProRule'", TextView.class);
        target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
        target.tvProKg = Utils.findRequiredViewAsType(source, R.id.tv_pro_kg, "field 'tvProKg'", TextView.class);
        target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'", BGANinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "method 'onViewClicked'");
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderReturnDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind() fail at the check above.
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tvOrderNo = null;
        target.tvOrderStatus = null;
        target.ivPro = null;
        target.tvProName = null;
        target.tvProRule = null;
        target.tvProMoney = null;
        target.tvProKg = null;
        target.tvProNum = null;
        target.ninePhotoLayout = null;

        // Listeners are removed so these views no longer hold the anonymous listeners, which
        // reference the activity.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
