/*
 * Bottom popup for choosing WeChat Pay or Alipay: it shows the amount, keeps exactly one method
 * selected, and on confirm dismisses itself and passes the type to OnSureClickListener. It dims
 * the host Activity's window while open and restores it when dismissed.
 */
package com.dralero.zmgy.pay;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.zmgy.R;

/**
 * 选择支付方式：微信（1）或支付宝（2），确认后交给 listener
 */
public class PayPopwindow extends PopupWindow {
    private Context mContext;
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private TextView tvMoney, tvWx, tvAli;

    public PayPopwindow(Context mContext, String money, OnSureClickListener onSureClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.onSureClickListener = onSureClickListener;
        // Order matters: bindView creates mMenuView and tvMoney, which initPop and setMoney then
        // use.
        bindView();
        initPop();
        setMoney(money);
    }

    private void bindView() {
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.layout_pay, null);
        tvMoney = mMenuView.findViewById(R.id.tv_money);
        tvWx = mMenuView.findViewById(R.id.tv_wx);
        tvAli = mMenuView.findViewById(R.id.tv_ali);
        // WeChat is selected by default, so confirming without a tap passes 1.
        tvWx.setSelected(true);
        tvWx.setOnClickListener(v -> setType(true));
        tvAli.setOnClickListener(v -> setType(false));
        mMenuView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mMenuView.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Dismisses first, restoring the window alpha before the listener runs.
            dismiss();
            onSureClickListener.onSure(tvWx.isSelected() ? 1 : 2);
        });
    }

    private void setType(boolean wx) {
        tvWx.setSelected(wx);
        tvAli.setSelected(!wx);
    }

    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set, so a touch outside the popup or
        // Back closes it through dismiss.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setMoney(String money) {
        tvMoney.setText(mContext.getString(R.string.price_rmb, money));
    }

    public void show(View view) {
        setBackgroundAlpha(0.5f);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Close paths that call dismiss go through this override, which undoes the 0.5 dim set in
        // show.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }

    private void setBackgroundAlpha(float f) {
        // Casts the constructor's Context, so the popup must be built with an Activity or this
        // throws ClassCastException.
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = f;
        activity.getWindow().setAttributes(params);
    }

    public interface OnSureClickListener {
        void onSure(int type);
    }
}
