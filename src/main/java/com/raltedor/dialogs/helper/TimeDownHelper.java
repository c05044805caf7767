/*
 * Wraps Android's CountDownTimer so that each tick and the final expiry are passed to a
 * TimerOverListener, together with the TextView given at construction. The listener is set through
 * setListener; with no listener or no view, both callbacks do nothing.
 */
package com.raltedor.dialogs.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.raltedor.dialogs.listener.TimerOverListener;

/**
 * @ Describe
 * 使用倒计时辅助工具
 * ！！！调该类时，一定要写在 dialog.show 之后执行
 */
public class TimeDownHelper extends CountDownTimer {

    /**
     * Defaults used by the one-argument constructor: a 5000 ms total with a tick every 1000 ms.
     */
    private final static long COUNT = 1000 * 5;
    private final static long SECOND = 1000;


    private final TextView submit;
    private TimerOverListener listener;

    public TimeDownHelper(TextView v) {
        this(v, TimeDownHelper.COUNT, TimeDownHelper.SECOND);
    }

    public TimeDownHelper(TextView v, long COUNT, long SECOND) {
        super(COUNT, SECOND);
        this.submit = v;
    }

    @Override
    public void onFinish() {
        if (submit == null || listener == null) { return; }
        listener.onTimeOver(submit);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (submit == null || listener == null) { return; }
        listener.onTimeChanging(submit, millisUntilFinished);
    }

    public void setListener(TimerOverListener listener) {
        this.listener = listener;
    }
}
