package com.dralero.zmgy.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时，计时中按钮不可点
 */
public class TimeCount extends CountDownTimer {
    private final TextView btn;

    public TimeCount(long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        btn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        btn.setClickable(true);
        btn.setText("重新获取");
    }
}
