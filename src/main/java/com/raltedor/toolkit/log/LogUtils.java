/*
 * Every overload passes its level, tag, message and optional throwable to print. print checks
 * ToolkitManager.openLog() and writes through Log.println. Overloads without a tag use
 * ToolkitManager.getLogTag(), and v has only that form.
 */
package com.raltedor.toolkit.log;

import android.util.Log;

import com.raltedor.toolkit.ToolkitManager;

/**
 * 日志工具，写入 android.util.Log；单参数时以 ToolkitManager 的日志标签为 tag。
 * ToolkitManager.Config.openLog(true) 后才输出。
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, ToolkitManager.getLogTag(), msg, null);
    }

    public static void d(Object msg) {
        print(Log.DEBUG, ToolkitManager.getLogTag(), msg, null);
    }

    public static void d(String tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void i(Object msg) {
        print(Log.INFO, ToolkitManager.getLogTag(), msg, null);
    }

    public static void i(String tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void w(Object msg) {
        print(Log.WARN, ToolkitManager.getLogTag(), msg, null);
    }

    public static void w(String tag, Object msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void e(Object msg) {
        print(Log.ERROR, ToolkitManager.getLogTag(), msg, null);
    }

    public static void e(String tag, Object msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, Object msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    private static void print(int priority, String tag, Object msg, Throwable tr) {
        // The switch is read on each call, so turning logging on or off takes effect at once.
        if (!ToolkitManager.openLog()) {
            return;
        }
        // String.valueOf turns a null message into "null" and calls toString() on any other
        // object.
        String text = String.valueOf(msg);
        if (tr != null) {
            // The stack trace goes after a newline because Log.println has no throwable parameter.
            text += '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag, text);
    }
}
