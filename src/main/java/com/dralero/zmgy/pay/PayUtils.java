/*
 * Sends a WeChat Pay request: a lazily built singleton keeps one IWXAPI, and pay copies the
 * server-signed fields of a WxPayBean into a PayReq.
 */
package com.dralero.zmgy.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 调起微信支付（微信开放 SDK）；结果由 WXPayEntryActivity 交给 PayListenerUtils。没有安装微信时 SDK 不发出请求
 */
public class PayUtils {
    private static PayUtils instance;
    private final IWXAPI api;

    private PayUtils(Activity activity) {
        // Uses the application context so the cached api does not keep the first Activity alive.
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
    }

    public static PayUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new PayUtils(activity);
        }
        return instance;
    }

    /**
     * @param type 1 微信支付
     */
    public static void pay(Activity activity, int type, String orderInfo, WxPayBean bean) {
        // Any type other than 1 returns without doing anything.
        if (type != 1) {
            return;
        }
        IWXAPI api = getInstance(activity).api;
        // registerApp with the bean's appid must come before sendReq.
        api.registerApp(bean.getAppid());
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
