/*
 * Keeps the running Application as a static singleton and, at startup, sets up toasts and the OkGo
 * HTTP client with a token header. Other code reaches it through getInstance to log out or to go
 * back to a tab of MainActivity. Logging out clears the stored login state and rebuilds the header
 * before it opens the login screen.
 */
package com.dralero.zmgy;

import android.app.Application;
import android.content.Intent;

import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.util.ToastUtils;
import com.dralero.zmgy.util.sp.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

public class MyApplication extends Application {
    /**
     * Set only in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        initOkGo();
    }

    /**
     * 每个请求都带上保存的 token
     */
    public void initOkGo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SpUtils.getToken());
        OkGo.getInstance().init(this).addCommonHeaders(headers);
    }

    /**
     * 清除登录信息，回到登录页
     */
    public void toLoginActivity() {
        SpUtils.saveToken("");
        SpUtils.setVip(false);
        // Rebuilds the common header, so later requests carry the token that was just saved.
        initOkGo();
        Intent intent = new Intent(this, LoginActivity.class);
        // The Application is not an Activity, so NEW_TASK is needed to start a screen from it;
        // CLEAR_TASK drops the existing task, so Back cannot return to the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 回到首页的购物车
     */
    public void toCartFragment() {
        toMainTab(MainActivity.TAB_CART);
    }

    /**
     * 回到首页
     */
    public void toMainFragment() {
        toMainTab(MainActivity.TAB_HOME);
    }

    private void toMainTab(int tab) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_TAB, tab);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, closing the screens above it
        // and handing it the tab extra instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
