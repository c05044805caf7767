package io.rong.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for the IM count-down timer: ticks every interval on the main thread until the time runs out,
 * then finishes; isStart() tells whether it is counting (started, not yet finished or cancelled).
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimer.this) {
                if (!started) return;
                long left = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (left <= 0) {
                    started = false;
                    onFinish();
                } else {
                    onTick(left);
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized final CountDownTimer start() {
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            started = false;
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        started = true;
        handler.post(tick);
        return this;
    }

    public synchronized final void cancel() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public synchronized boolean isStart() {
        return started;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
