/*
 * Base for screens: onCreate inflates the subclass layout, binds its views with ButterKnife, then
 * calls initData and setListener in that order. It also owns one loading dialog, built on first
 * use, and helpers for toasts, plain navigation and empty views. On destroy it hides the dialog,
 * drops this screen's tagged requests and unbinds the views.
 */
package com.dralero.zmgy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dralero.zmgy.R;
import com.dralero.zmgy.util.ToastUtils;
import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：设置布局、绑定控件，再调用 initData、setListener
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;
    protected View mRootView;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflated without a parent and kept in mRootView, so subclasses can reach the whole
        // layout.
        mRootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(mRootView);
        // Binding comes before initData, so subclasses can use their bound views there.
        unbinder = ButterKnife.bind(this);
        initData();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen goes, so its window is not left attached.
        hideLoadingDialog();
        // The requests tagged with this screen are dropped: their answers would find its views unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroy();
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Built on the first call and reused after that; each later call only changes the message.
        // Touches outside the dialog do not close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.tv_loading)).setText(msg);
        // A finishing screen gets no dialog, because its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public View createEmptyView() {
        return createEmptyView(R.mipmap.empty_data, "暂无数据");
    }

    /**
     * @param image 空页面图片
     */
    public View createEmptyView(int image, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(image);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        return view;
    }
}
