/*
 * Runs one Android CountDownTimer toward an absolute end time in epoch milliseconds and reports
 * the time left on each tick as days, hours, minutes and seconds. start turns the end time into a
 * remaining span using the system clock, stops any earlier timer through cancel, and builds a new
 * one with createTimer. The timer's callbacks pass through to the listener only when it is
 * non-null. countDownTimer holds at most one timer at a time, and cancel both stops it and clears
 * the field.
 */
package com.melnovel.common.utils;

import android.os.CountDownTimer;

public class CountDownHelper {

    public interface CountDownListener2 {
        void onTick2(int day, int hr, int min, int sec);

        void onFinish();
    }

    private CountDownTimer countDownTimer;
    /**
     * Tick period in ms; onTick also divides by it, so with 1000 the split below is in whole
     * seconds.
     */
    private int tickInterval = 1000;

    private CountDownTimer createTimer(final long countDownInterval, final long tickInterval, final CountDownListener2 listener) {
        return new CountDownTimer(countDownInterval, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sec, minutes, hours, days = 0;
                // Example: 90061000 ms gives 90061 s, so minutes 1501 and sec 1; then hours 25 and
                // minutes 1; then days 1 and hours 1, reported as (1, 1, 1, 1).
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
                    listener.onTick2(days, hours, minutes, sec);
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
     * Stops the running timer.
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
     * @param countDownInterval 结束时间
     */
    public void start(final long countDownInterval, CountDownListener2 listener) {
        long count = System.currentTimeMillis();
        // Cancels any earlier timer before replacing the field.
        cancel();
        countDownTimer = createTimer(countDownInterval - count, tickInterval, listener);
        // If the end time has already passed, the timer is stored but never started, so the
        // listener gets neither a tick nor onFinish.
        if (countDownInterval >= count) {
            countDownTimer.start();
        }

    }
}
