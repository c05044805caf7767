/*
 * Countdown callbacks: one on each tick with the remaining milliseconds, then one when the
 * countdown ends.
 */
package com.raltedor.dialogs.listener;

import android.widget.TextView;

/**
 * TimeDownHelper 倒计时回调：每次计时与计时结束
 */
public interface TimerOverListener {

    void onTimeChanging(TextView textView, long millisUntilFinished);

    void onTimeOver(TextView textView);
}
