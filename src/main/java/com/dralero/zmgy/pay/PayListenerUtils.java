/*
 * Lazily created singleton holding a list of PayResultListener; the add* methods fan one WeChat
 * Pay outcome out to every registered listener.
 */
package com.dralero.zmgy.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 把微信支付的结果（WXPayEntryActivity 收到的）转给注册的页面
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    /**
     * Holds strong references until removeListener is called, so each page that registers should
     * remove itself when it goes away.
     */
    private final List<PayResultListener> listeners = new ArrayList<>();

    public static PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // A duplicate registration is ignored, so a listener fires once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates over a copy so a listener may remove itself in its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }
}
