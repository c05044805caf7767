package com.melnovel.common.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class CountDownTimerUtils {

    /**
     * onTick3 gets days without an upper bound, hours 0 to 23, and minutes and seconds 0 to 59.
     */
    public interface CountDownListener {
        void onTick3(int day, int hr, int min, int sec);

        void onFinish();
    }

    private CountDownTimer countDownTimer;
    private int tickInterval = 1000;

    /**
     * Same split as CountDownHelper: with tickInterval 1000, 3725000 ms gives 0 days, 1 hr, 2 min,
     * 5 sec.
     */
    private CountDownTimer createTimer(final long countDownInterval, final long tickInterval, final CountDownListener listener) {
        return new CountDownTimer(countDownInterval, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sec, minutes, hours, days = 0;
                minutes = (int) (millisUntilFinished / tickInterval / 60);
                sec = (int) (millisUntilFinished / tickInterval % 60);
                if (minutes >= 60) {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                } else {
                    hours = 0;
                }
                if (hours >= 24) {
                    days = hours / 24;
                    hours = hours % 24;
                }

                if (listener != null) {
                    listener.onTick3(days, hours, minutes, sec);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    /**
     * 取消计时器
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 开启倒计时
     *
     * @param countDownInterval 毫秒 值
     */
    @SuppressLint("SuspiciousIndentation")
    public void startCountDown(final long countDownInterval, CountDownListener listener) {
        long count = System.currentTimeMillis();
        // Unlike CountDownHelper, a past end time still runs: the timer gets 1 ms, so it finishes at
        // once, yet onFinish still comes through the looper and not from inside start().
        if (countDownInterval < count)//过期
            count = 1;
        else
            count = countDownInterval - count;
        // Cancels any earlier timer before replacing the field.
        cancel();
        countDownTimer = createTimer(count, tickInterval, listener);
        countDownTimer.start();

    }
}
