/*
 * Provides one shared RxJava 1 scheduler that runs work by posting it to a Handler bound to the
 * main Looper.
 */
package com.raltedor.http.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 调度器：在 Android 主线程（主 Looper）上执行
 */
public final class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
