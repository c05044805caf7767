/*
 * Registered as activity lifecycle callbacks, it keeps app-wide static records of activities: a
 * list of created activities, a weak reference to the latest created or resumed one, and a count
 * of started activities. When that count moves between zero and non-zero, the inBackground flag
 * switches and the change is reported through BaseManager. Created activities are added to the
 * stack and removed on destroy, which feeds getTopActivity and finishAllActivities. In debug mode
 * with a non-empty text, pausing an activity schedules a delayed toast.
 */
package com.melnovel.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import core.AppContextHolder;
import app.constants.FunType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * Activity管理类
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the record does not keep a finished activity alive; getTopActivity falls back
     * to the stack when it is cleared.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static final AtomicReference<List<Activity>> resumedActivities = new AtomicReference<>(new ArrayList<>());
    private static AtomicReference<List<Activity>> activityStack = new AtomicReference<>(new LinkedList<>());
    private static boolean debugEnabled;
    private static String toastText = "";
    /**
     * Incremented on every start and decremented on every stop; zero means no activity is visible.
     */
    private static int startedCount;
    private static boolean inBackground;

    /**
     * Both values land in static fields, so the last instance constructed sets them for all.
     */
    public AppManager(String s, boolean isDebug) {
        debugEnabled = isDebug;
        toastText = s;
    }

    /**
     * Posts the finishing through MainThreadRunner to the UI thread.
     */
    public static void finishAllAsync() {
        MainThreadRunner.runOnUiThread(AppManager::runFinishAll);
    }

    private static void runFinishAll() {
        finishAllActivities();
    }

    public static void finishAllActivities() {
        // Iterates over a copy because entries are removed from the live list inside the loop;
        // entries already destroyed or finishing are only removed, not finished again.
        for (Activity activity : new ArrayList<>(activityStack.get())) {
            if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
            }
            activityStack.get().remove(activity);
        }
    }

    /**
     * 获取当前Activity
     */
    public static Activity getTopActivity() {
        // Prefers the weakly held current activity; if that is gone, the last activity added to
        // the stack; with an empty stack, null.
        return (currentActivity.get() == null) ? activityStack.get().size() > 0 ? activityStack.get().get(activityStack.get().size() - 1) : null : currentActivity.get();
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    private static void showToastIfCurrent(Activity activity) {
        try {
            // Runs on a background thread; after 200 ms the toast shows only if the paused
            // activity is still the current one, so no toast appears when another activity has
            // taken over.
            Thread.sleep(200);
            if (activity == currentActivity.get()) {
                ToastUtils.show(toastText, Toast.LENGTH_LONG);
            }
        } catch (InterruptedException e) {
            LogUtils.w("AppManager线程已被中断！", e);
            // Restores the interrupt flag that the catch swallowed.
            Thread.currentThread().interrupt();
        }
    }

    private void onBackToApp(Activity activity) {
        BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_BACK_TO_APP, null);
        inBackground = false;
    }

    private void onAppToBack(Activity activity) {
        BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_APP_TO_BACK, null);
        inBackground = true;
    }

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
        // An empty stack means this is the first activity created in the process.
        if (activityStack.get() == null || activityStack.get().isEmpty()) {
            AppContextHolder holder = AppContextHolder.INSTANCE;
            String appPackName = holder.getContext().getPackageName();
            Intent intent = holder.getContext().getPackageManager().getLaunchIntentForPackage(appPackName);
            // If the first activity is not the launcher activity, and the launcher class name
            // lacks the given package text, the launcher is started in a fresh task and this
            // activity is finished; it is still recorded below.
            if (null != intent && null != intent.getComponent() && !activity.getClass().getName().equalsIgnoreCase(intent.getComponent().getClassName()) &&
                    !intent.getComponent().getClassName().contains("com.MelnoVel.app")) {

                LogUtils.i("onActivityCreated" + activity.getClass().getName() + "====" + intent.getComponent().getClassName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }

        currentActivity = new WeakReference<>(activity);
        activityStack.get().add(activity);

        logMemoryInfo("手机内存 : ", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // 通过计数统计后台次数累加
        ++startedCount;
        // 判断当前程序是否在后台
        if (inBackground) {
            // Any start while inBackground is set reports the return to the app and clears the
            // flag.
            onBackToApp(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumedActivities.get() != null) {
            List<Activity> activities = new ArrayList<>();
            // Every other entry of resumedActivities that is not already finishing is finished and
            // removed from the list.
            for (Activity activity1 : resumedActivities.get()) {
                if ((null != activity1) && (activity1 != activity) && (!activity1.isFinishing())) {
                    activities.add(activity1);
                }
            }
            for (Activity activity1 : activities) {
                activity1.finish();
                resumedActivities.get().remove(activity1);
            }
        }
        currentActivity = new WeakReference<>(activity);
        activityStack = (activityStack == null) ? new AtomicReference<>(new LinkedList<Activity>()) : activityStack;
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        // 栈顶显示Toast
        if (debugEnabled && !TextUtils.isEmpty(toastText)) {
            MainThreadRunner.runInBackground(() -> showToastIfCurrent(activity));
        }
        activityStack = (activityStack == null) ? new AtomicReference<>(new LinkedList<Activity>()) : activityStack;
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            // The last visible activity has stopped, so the app is reported as gone to the
            // background.
            onAppToBack(activity);
        }
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        if (activityStack == null) {
            activityStack = new AtomicReference<>(new LinkedList<Activity>());
        }
        activityStack.get().remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

    }

    public static void logMemoryInfo(String tag, Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

        if (activityManager != null) {
            activityManager.getMemoryInfo(memInfo);
            // 0x100000 is 1,048,576 bytes, so byte counts print as whole megabytes; for example,
            // 3221225472 bytes gives 3072M.
            LogUtils.d(tag + "系统剩余内存:" + (memInfo.availMem / 0x100000L) + "M");
            LogUtils.d(tag + "系统是否处于低内存运行：" + memInfo.lowMemory);
            LogUtils.d(tag + "当系统剩余内存低于" + (memInfo.threshold / 0x100000L) + "M时就看成低内存运行");
            LogUtils.d(tag + "堆内存限制:" + activityManager.getLargeMemoryClass());
        }

        // These Runtime figures describe this process's Java heap, separate from the system-wide
        // memory info above.
        long maxMemory = Runtime.getRuntime().maxMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        LogUtils.d(tag + "虚拟机可用内存" + (freeMemory / 0x100000L) + "M");
        LogUtils.d(tag + "虚拟机申请的内存总量" + (totalMemory / 0x100000L) + "M");
        LogUtils.d(tag + "虚拟机内存限制" + (maxMemory / 0x100000L) + "M");
    }
}
