package io.rong.common;

/** Stand-in for the IM count-down timer: ticks every interval until the time runs out, then finishes. */
public abstract class CountDownTimer extends android.os.CountDownTimer {
    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
