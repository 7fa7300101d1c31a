/*
 * Counts down on a TextView, shows the seconds left, and blocks clicks until it finishes, when the
 * text becomes "重新获取" and clicks work again. If the view's Context is a LifecycleOwner, the timer
 * cancels itself when that owner is destroyed. With any other Context, it keeps running until it
 * finishes.
 */
package com.dralero.zmgy.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 验证码倒计时，计时中按钮不可点；按钮所在的页面关闭时停止
 */
public class TimeCount extends CountDownTimer {
    private final TextView btn;

    public TimeCount(long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        if (btn.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) btn.getContext()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // cancel() stops further ticks, so onFinish does not run and the button is not
                // reset. This is harmless because its screen is gone.
                if (event == Lifecycle.Event.ON_DESTROY) cancel();
            });
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // Integer division truncates the time left: 59500 ms shows "59s", and anything under 1000
        // ms shows "0s".
        btn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn.setClickable(true);
        btn.setText("重新获取");
    }
}
