/*
 * Callbacks for a WeChat Pay outcome, dispatched by PayListenerUtils to the registered pages.
 */
package com.dralero.zmgy.pay;

/**
 * 微信支付的结果
 */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
