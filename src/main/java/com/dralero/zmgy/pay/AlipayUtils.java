/*
 * Starts an Alipay payment on a new thread and posts the result Map to the given handler under
 * what.
 */
package com.dralero.zmgy.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程里调起支付宝，结果（含 resultStatus 的 Map）以 what 发给 handler
 */
public class AlipayUtils {

    public static void startAlipay(Activity activity, Handler handler, int what, String orderInfo) {
        new Thread(() -> {
            // payV2 blocks until the payment ends, which is why it runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            handler.sendMessage(handler.obtainMessage(what, result));
        }).start();
    }
}
