/*
 * Connects OrderReturnApplyActivity's view fields and its click handler to the views of its
 * layout. The constructor finds each required view by id under the source view, which defaults to
 * the window's decor view, then casts it and assigns the matching field. The back icon, the code
 * button and the submit button each get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind undoes this once by nulling the fields and removing those listeners, and a
 * second call throws.
 */
package com.dralero.zmgy.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dralero.zmgy.R;

public class OrderReturnApplyActivity_ViewBinding implements Unbinder {
    private OrderReturnApplyActivity target;

    /**
     * Kept only so unbind can detach the click listeners; btnSureView has no matching field in the
     * activity.
     */
    private View ttFinishView;
    private View btnCodeView;
    private View btnSureView;

    public OrderReturnApplyActivity_ViewBinding(OrderReturnApplyActivity target) {
        // Passing the decor view means the ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public OrderReturnApplyActivity_ViewBinding(final OrderReturnApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // so the layout must contain every view bound here.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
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
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ninePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhotoLayout, "field 'ninePhotoLayout'", BGASortableNinePhotoLayout.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is looked up only to attach its listener, and the activity keeps no
        // field for it.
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
        OrderReturnApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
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
        // After this the activity's etInput is null, which is the condition commit checks before
        // it reads the form fields.
        target.etInput = null;
        target.ninePhotoLayout = null;
        target.etTel = null;
        target.etCode = null;
        target.btnCode = null;

        // Removing the listeners stops these views from calling back into the activity through
        // onViewClicked.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
