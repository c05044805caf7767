/*
 * The static show methods build a toast with a message and show it at once, while builder() also
 * lets the caller set gravity. show() checks the message and the ToolkitManager.openToast()
 * switch. It re-posts itself to the main thread when called from another thread, then makes the
 * toast from the application context.
 */
package com.raltedor.toolkit.show;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltedor.toolkit.ToolkitManager;

/**
 * 吐司工具：静态 show 直接显示，builder() 可设位置；ToolkitManager.Config.openToast(false) 时不显示。
 * 非主线程的调用转到主线程显示。
 */
public final class ToastUtils {

    /**
     * A Handler bound to the main looper, shared by every builder for posting show() calls.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CharSequence message;
    private int duration = Toast.LENGTH_SHORT;
    /**
     * The value -1 means the toast keeps its default position.
     */
    private int gravity = -1;

    private ToastUtils() {
    }

    public static ToastUtils builder() {
        return new ToastUtils();
    }

    public static void show(CharSequence message) {
        builder().message(message).show();
    }

    public static void show(CharSequence message, int duration) {
        ToastUtils toast = builder().message(message);
        toast.duration = duration;
        toast.show();
    }

    /**
     * 带格式参数，参数为空时原样显示
     */
    public static void show(CharSequence format, Object... args) {
        // String.format runs only when arguments are given, so show("%d coins", 5) shows "5
        // coins". A null format passes null on, and nothing is shown.
        show(args == null || args.length == 0 || format == null ? format : String.format(format.toString(), args));
    }

    public ToastUtils gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastUtils message(CharSequence message) {
        this.message = message;
        return this;
    }

    public void show() {
        if (TextUtils.isEmpty(message) || !ToolkitManager.openToast()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same builder runs again on the main thread, where both checks repeat before the
            // toast is made.
            MAIN.post(this::show);
            return;
        }
        Toast toast = Toast.makeText(ToolkitManager.getApp(), message, duration);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
