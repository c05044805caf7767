/*
 * Counts down a fixed duration and writes the remaining time as mm:ss into a TextView, using
 * TimeFormatter.formatMinuteSecond. On finish it hides the container if one was given and shows a
 * zero reading. Despite its name, the countUp flag only chooses whether the "倒计时: " prefix is
 * shown. timeView is used without a null check, so callers pass a real view.
 */
package ixvidor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.common.CountDownTimer;

/**
 * 倒计时
 */
public class TextCountDownTimer extends CountDownTimer {

    private final TextView timeView;
    private final LinearLayout container;
    private boolean countUp = false;

    public TextCountDownTimer(long millisInFuture, LinearLayout container, TextView timeView) {
        // The tick interval is fixed at 1000 ms, which matches the whole-second resolution of the
        // mm:ss text.
        super(millisInFuture, 1000);
        this.container = container;
        this.timeView = timeView;
    }

    public void setCountUp(boolean countUp) {
        this.countUp = countUp;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFinish() {
        // 1.隐藏容器
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        // 2.更新总计时长
        if (countUp) {
            timeView.setText("倒计时: 00:00");
        } else {
            timeView.setText("00:00");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // 1.更新总计时长
        if (countUp) {
            timeView.setText("倒计时: " + TimeFormatter.formatMinuteSecond(millisUntilFinished));
        } else {
            timeView.setText(TimeFormatter.formatMinuteSecond(millisUntilFinished));
        }
    }
}
