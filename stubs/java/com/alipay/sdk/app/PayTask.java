/*
 * Stand-in for the Alipay SDK's PayTask, which is not served: a payment service is not rebuilt
 * here. No Alipay can be reached, so every payment answers unpaid: resultStatus "4000" (failed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
