/*
 * Base for fragments: onCreateView inflates the subclass layout, binds views against it, then runs
 * initData and setListener, so both run again whenever the view is recreated. Loading dialogs are
 * borrowed from the host screen when it is a BaseActivity. onDestroyView drops this fragment's
 * tagged requests and unbinds the views.
 */
package com.dralero.zmgy.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralero.zmgy.R;
import com.dralero.zmgy.util.ToastUtils;
import com.lzy.okgo.OkGo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有 Fragment 的基类：设置布局、绑定控件，再调用 initData、setListener
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken from the host activity each time the view is created.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        initData();
        setListener();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The requests tagged with this fragment are dropped: their answers would find its views
        // unbound. A new view runs initData again, which asks anew.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoadingDialog() {
        // With any other host, the dialog calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public View createEmptyView() {
        // Unlike in BaseActivity, the int here is a layout resource, not an image.
        return createEmptyView(R.layout.layout_empty, "暂无数据");
    }

    /**
     * @param layout 空页面布局，文字显示在 tv_empty
     */
    public View createEmptyView(int layout, String text) {
        View view = LayoutInflater.from(mContext).inflate(layout, null);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        return view;
    }
}
