/*
 * Animates the seek bar to a target progress one unit at a time with Handler posts. When the last
 * step runs, it sends the final value once to the listener saved from setOnSeekBarChangeListener.
 */
package com.melnovel.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSmoothSeekBar extends AppCompatSeekBar {

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, which
     * therefore needs one.
     */
    private final Handler handler = new Handler();
    private Runnable pendingRunnable;
    private OnSeekBarChangeListener changeListener;

    public CustomSmoothSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void cancelSmoothProgress() {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    public void setProgressSmooth(int progress, long time) {
        cancelSmoothProgress();
        int startProgress = getProgress();
        int delta = progress - startProgress;
        if (delta == 0) {
            return;
        }
        // Example: 20 to 30 over 500 ms is 10 steps 50 ms apart; 0 to 100 over 50 ms divides to 0,
        // so each step waits 1 ms.
        long segment = (int) (time / Math.abs(delta));
        long sleep = segment == 0 ? 1 : segment;
        pendingRunnable = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                step++;
                // Each step moves one unit from the start value captured at call time, so a change
                // made meanwhile is overwritten unless cancelSmoothProgress runs first.
                int p = startProgress + (int) (delta * ((float) step / Math.abs(delta)));
                CustomSmoothSeekBar.this.setProgress(p);
                if (step < Math.abs(delta)) {
                    handler.postDelayed(this, sleep);
                } else if (changeListener != null) {
                    changeListener.onProgressChanged(CustomSmoothSeekBar.this, p, false);
                }
            }
        };
        handler.post(pendingRunnable);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        changeListener = onSeekBarChangeListener;
        super.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }
}
