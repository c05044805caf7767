/*
 * Installs a process-wide uncaught-exception handler and keeps the main thread alive by running a
 * nested Looper.loop() that catches whatever escapes it. Each caught exception is sent to Bugly
 * and appended to an hourly text file in an errorlogs folder under the app's OBB directory. A
 * background watchdog posts a probe to the UI thread every three seconds. When the app is in the
 * foreground and stops answering, the watchdog dumps all thread stacks and finishes activities in
 * stages. The singleton is built lazily by getInstance, but register must run before any log
 * write, resource toast or cleanup, because those read the application saved there.
 */
package com.melnovel.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.Keep;

import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 功 能：默认异常捕获工具类.<br/>
 * 说 明：捕获App的未处理异常及UI线程无响应，写入日志文件并上报Bugly。<br/>
 */
@Keep
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set by register. Every log-file path and the string-resource toast derive from it, so
     * register must come before any of them run.
     */
    private static Application mAppContext;
    private static final String LOG_TAG = "异常捕获工具";
    /**
     * When true, exceptions caught on the UI loop also show a centred toast carrying the exception
     * message.
     */
    private static boolean mEnableCommonNitice = false;

    /**
     * Watchdog probe interval in milliseconds. A UI thread that has not run the posted probe
     * within this window counts as unresponsive.
     */
    private static final long checkDuration = 3000L;

    /**
     * Handler that was the default before this one, captured in the constructor.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The holder class creates the instance on first call, and creating it also installs it as the
     * default handler.
     */
    public static DefaultExceptionHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final DefaultExceptionHandler INSTANCE = new DefaultExceptionHandler();
    }

    /**
     * Saves the previous default handler and makes this the default for all threads. It also
     * schedules log cleanup five seconds later, and register should have supplied the application
     * by then.
     */
    private DefaultExceptionHandler() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        MainThreadRunner.runDelayed(this::cleanOutdatedLogFile, 5, TimeUnit.SECONDS);
    }

    /**
     * 注册此简单的异常捕捉工具类。
     * @param context     上下文
     * @param enableToast 是否使用通知提示
     */
    public void register(Application context, boolean enableToast) {
        mAppContext = context;
        mEnableCommonNitice = enableToast;
        // The watchdog is submitted at most once, because the field is cleared after submission
        // and a second register call finds it null.
        if (daemonThreadForUiThread != null) {
            MainThreadRunner.runInBackground(daemonThreadForUiThread);
            daemonThreadForUiThread = null;
        }
        // Posted at the front of the main queue so the nested loop is entered before other pending
        // messages and wraps everything handled afterwards.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(this::initLooper);
    }

    // region Ui线程相关
    private AtomicBoolean hasUiThreadResponse = new AtomicBoolean(false);
    /**
     * 如果主线程阻塞（如：ANR），在此区域则是捕获不到异常的，所以需要使用主动汇报机制和线程监控机制。
     */
    private Runnable daemonThreadForUiThread = new Runnable() {
        // Remembered from the probe so the dump names the thread that last answered. Before any
        // answer, the main looper's thread is used instead.
        private Thread uiThread;

        /**
         * 这个方法仅被UI线程使用，记录UI线程是否响应了。
         */
        private void recordUiThreadResponse() {
            uiThread = Thread.currentThread();
            hasUiThreadResponse.set(true);
        }

        private static void noop() {
        }

        @Override
        public void run() {
            // Escalation stage: -1 while responsive. On the first miss it dumps stacks, finishes
            // the top activity and moves to 2. On the second miss it only runs the
            // callback-removal step and moves to 3. On every later miss it finishes the top
            // activity again without dumping. A responsive check in the foreground resets it to
            // -1, while time in the background neither escalates nor resets it.
            int tempCount = -1;
            while (true) {
                /*******检测间隔*******/
                MainThreadRunner.runOnUiThread(this::recordUiThreadResponse);
                try {
                    Thread.sleep(checkDuration);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // getAndSet clears the flag in the same step, so the next interval starts from
                // false. The background check keeps a paused app from being treated as frozen.
                if (!AppManager.isInBackground() && !hasUiThreadResponse.getAndSet(false)) {
                    /*******阻塞处理：注意：处理时间，不能太长。*******/
                    // 1、汇报异常，并记录信息
                    if (tempCount < 2) {
                        try {
                            dumpAllThreadAndExceptionToLogFile(uiThread != null ? uiThread : Looper.getMainLooper().getThread(), new NullPointerException("UI守护线程主动上报-UI无响应"));
                        } catch (IOException e) {
                            LogUtils.w("异常捕获工具日志写入失败！");
                        }
                    }
                    // 2、第1阶段：关闭当前页面
                    if (tempCount < 2) {
                        Activity topActivity = AppManager.getTopActivity();
                        if (topActivity != null) topActivity.finish();
                        tempCount = 2;
                        // continue skips the reset below, so the stage survives until a later
                        // responsive foreground check.
                        continue;
                    }
                    // 3、第2阶段：尝试移除主线程消息队列中的回调
                    if (tempCount < 3) {
                        new Handler(Looper.getMainLooper()).removeCallbacks(() -> noop(), null);
                        tempCount = 3;
                        continue;
                    }
                    // 4、第3阶段：再次关闭当前页面
                    if (tempCount < 4) {
                        Activity topActivity = AppManager.getTopActivity();
                        if (topActivity != null) topActivity.finish();
                    }
                    continue;
                }
                /*******UI有响应或在后台*******/
                if (!AppManager.isInBackground()) {
                    tempCount = -1;// 在前台且UI有响应时，重置计数。
                }
            }
        }
    };

    /**
     * Runs on the main thread from inside its normal loop and starts a nested Looper.loop(). When
     * a message throws an Exception, the exception unwinds only to this catch, where it is
     * reported and logged, and then the loop is entered again. The loop condition holds for any
     * non-negative clock and thread id, so the main thread keeps serving messages instead of
     * dying. Throwables that are not Exceptions are not caught here and reach uncaughtException
     * instead.
     */
    private void initLooper() {
        synchronized (Looper.class) {
            if (Looper.getMainLooper() == null) Looper.prepareMainLooper();
        }

        if (Looper.myLooper() == null) Looper.prepare();

        // Looper.loop()抛出异常时，记录异常并重新进入循环
        do {
            try {
                Looper.loop();
            } catch (Exception e) {
                // 汇报异常，并记录信息
                final Thread loopThread = Thread.currentThread();
                postExceptionToBugly(e, loopThread);
                // File writing is moved off the main thread so the recovered loop resumes without
                // waiting on disk.
                MainThreadRunner.runInBackground(() -> {
                    try {
                        dumpExceptionToLogFile(loopThread, e);
                    } catch (IOException exception) {
                        LogUtils.w("异常捕获工具在将异常写入到日志文件时发生了错误：\n", exception);
                    }
                });
                LogUtils.e("异常捕获工具" + "UI线程，捕获到了一个未处理异常：\n", e);
                if (mEnableCommonNitice) showCenterIndependence("抱歉，App发生了一些错误，具体请查看日志文件。" + e.getMessage());
                // Ensures this thread still has a looper before the loop is re-entered.
                if (Looper.myLooper() == null) Looper.prepare();
            }
        } while (System.currentTimeMillis() >= 0L || Thread.currentThread().getId() >= 0L);
    }
    // endregion

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // 汇报异常，并记录信息到本地。
        postExceptionToBugly(e, thread);
        // Writing and interrupting happen on a background thread, and the failing thread is
        // interrupted only after its entry is written. A write failure is itself reported to Bugly
        // as an IOException wrapping the cause.
        MainThreadRunner.runInBackground(() -> {
            try {
                dumpExceptionToLogFile(thread, e);
            } catch (IOException exception) {
                LogUtils.w("异常捕获工具在将异常写入到日志文件时发生了错误：\n", exception);
                postExceptionToBugly(new IOException("在将异常写入到日志文件时发生了错误", exception), Thread.currentThread());
            }
            // 中断发生异常的线程
            if (thread != null) thread.interrupt();
        });
        LogUtils.w("异常捕获工具" + "非UI线程，捕获到了一个未处理异常：\n", e);
    }

    /**
     * Queues the report on a background thread that polls every 24 ms until Bugly's crash module
     * reports it is initialised. This holds back exceptions caught during startup until they can
     * be posted.
     */
    public static void postExceptionToBugly(final Throwable throwable, final Thread thread) {
        MainThreadRunner.runInBackground(() -> {
            while (!CrashModule.getInstance().hasInitialized()) {
                try {
                    Thread.sleep(24);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            CrashReport.postCatchedException(throwable, thread);
        });
    }


    /**
     * Appends one entry to errorlogs/yyyy-MM-dd_HH.txt under the OBB directory, so each hour gets
     * its own file. Before writing, it deletes a plain file sitting at the OBB or errorlogs path,
     * or a directory sitting at the log-file path, then creates the folder and file if absent.
     * Each entry is a header with time, thread and message, then the full stack trace, then an end
     * marker, all in UTF-8.
     */
    private static void dumpExceptionToLogFile(Thread thread, Throwable ex) throws IOException {
        String pathPar = mAppContext.getObbDir().getAbsolutePath();
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.getDefault());
        String day = sdfDay.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        File startFile = new File(pathPar);
        if (startFile.isFile()) {
            boolean deleteIsOk = startFile.delete();
            LogUtils.v("异常捕获工具obb删除失败。" + deleteIsOk);
        }
        File errorlogFile = new File(pathPar + "/errorlogs/");
        if (errorlogFile.isFile()) {
            boolean deleteIsOk = errorlogFile.delete();
            LogUtils.v("异常捕获工具日志文件删除失败。" + deleteIsOk);
        }
        File currentLog = new File(pathPar + "/errorlogs/" + day + ".txt");
        if (currentLog.isDirectory()) {
            boolean deleteIsOk = currentLog.delete();
            LogUtils.v("异常捕获工具日志文件删除失败。" + deleteIsOk);
        }
        boolean mkdirsIsSuccessfully = errorlogFile.mkdirs();
        if (!currentLog.exists()) mkdirsIsSuccessfully = currentLog.createNewFile();
        boolean isWritable = currentLog.setWritable(true);
        if (!isWritable) {
            LogUtils.v("异常捕获工具将日志文件设置为可写入失败。" + mkdirsIsSuccessfully);
        }

        String timeStp = "\n\r---异常发生于: " + DateFormat.getTimeInstance().format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        timeStp += " ---位于线程: " + thread.toString();
        timeStp += "\n\r---异常原因: " + ex.getMessage() + " ---";

        // Opened in append mode so several entries within the same hour accumulate in one file.
        try (BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(currentLog, true))) {
            fos.write(timeStp.getBytes(StandardCharsets.UTF_8));
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            fos.write(sw.toString().getBytes(StandardCharsets.UTF_8));

            fos.write("\n\r--- 异常信息Dump结束. ---\n\r".getBytes(StandardCharsets.UTF_8));

            fos.flush();
        }
    }

    /**
     * Uses the same file layout and header as dumpExceptionToLogFile, followed by one section per
     * live thread. Each thread's stack is copied into a fresh Throwable only so printStackTrace
     * can format it.
     */
    private static void dumpAllThreadAndExceptionToLogFile(Thread thread, Throwable ex) throws IOException {
        String pathPar = mAppContext.getObbDir().getAbsolutePath();
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd_HH", Locale.getDefault());
        String day = sdfDay.format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        File startFile = new File(pathPar);
        if (startFile.isFile()) {
            startFile.delete();
        }
        File errorlogFile = new File(pathPar + "/errorlogs/");
        if (errorlogFile.isFile()) {
            errorlogFile.delete();
        }
        File currentLog = new File(pathPar + "/errorlogs/" + day + ".txt");
        if (currentLog.isDirectory()) {
            currentLog.delete();
        }
        boolean mkdirsIsSuccessfully = errorlogFile.mkdirs();
        if (!currentLog.exists()) mkdirsIsSuccessfully = currentLog.createNewFile();
        boolean isWritable = currentLog.setWritable(true);
        if (!isWritable) {
            LogUtils.v("异常捕获工具将日志文件设置为可写入失败。" + mkdirsIsSuccessfully);
        }

        String timeStp = "\n\r---异常发生于: " + DateFormat.getTimeInstance().format(Calendar.getInstance(TimeZone.getDefault()).getTime());
        timeStp += " ---当前线程: " + thread.toString();
        timeStp += "\n\r---异常原因: " + ex.getMessage() + " ---";
        // The thread set is captured before the file is opened, so threads started later are not
        // in the dump.
        Set<Thread> allThread = Thread.getAllStackTraces().keySet();
        try (BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(currentLog, true))) {
            fos.write(timeStp.getBytes(StandardCharsets.UTF_8));
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            fos.write(sw.toString().getBytes(StandardCharsets.UTF_8));

            for (Thread item : allThread) {
                timeStp = "###线程: " + item.toString();
                fos.write(timeStp.getBytes(StandardCharsets.UTF_8));
                Throwable throwable = new Throwable();
                throwable.setStackTrace(item.getStackTrace());
                sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                fos.write(sw.toString().getBytes(StandardCharsets.UTF_8));
                fos.write("\n\r###线程Dump结束.---\n\r".getBytes(StandardCharsets.UTF_8));
            }
            fos.write("\n\r--- 异常信息Dump结束. ---\n\r".getBytes(StandardCharsets.UTF_8));
            fos.flush();
        }
    }

    /**
     * Resolves the string resource through the registered application.
     */
    public static void showCenterIndependence(int messageId) {
        showCenterIndependence(mAppContext.getString(messageId));
    }

    /**
     * Null or empty messages are dropped. The toast is posted to the main looper, so this can be
     * called from any thread.
     */
    public static void showCenterIndependence(String message) {
        if (TextUtils.isEmpty(message)) return;
        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.builder().gravity(Gravity.CENTER).message(message).show());
    }

    /**
     * Builds a list of date strings to keep, then deletes every regular file in errorlogs whose
     * name contains none of them. At hour 14, days is 8, so today plus the eight previous dates
     * are kept, nine names in all. At hour 09 the list has eight names.
     */
    private void cleanOutdatedLogFile() {
        List<String> keepLogFileNames = new ArrayList<>();
        String TAG = "异常捕获工具";
        // 只保留7或8天的日志
        {
            Calendar thatDay = Calendar.getInstance(TimeZone.getDefault());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH", Locale.getDefault());
            String hour = simpleDateFormat.format(thatDay.getTime());
            int days = 7;
            try {
                if (Integer.parseInt(hour) > 12) {
                    days = 8;
                }
            } catch (Exception ignored) {
            }
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            keepLogFileNames.add(simpleDateFormat.format(thatDay.getTime()));
            for (int i = 0; i < days; i++) {
                thatDay.add(Calendar.DAY_OF_MONTH, -1);
                keepLogFileNames.add(simpleDateFormat.format(thatDay.getTime()));
            }
        }
        // 循环整个日志目录
        {
            File startFile = new File(mAppContext.getObbDir().getAbsolutePath() + "/errorlogs/");
            // With the empty default, a missing errorlogs folder means the loop deletes nothing.
            File[] files = new File[]{};
            if (startFile.exists() && startFile.isDirectory()) {
                files = startFile.listFiles();
            }
            for (File file : files) {
                if (file == null || !file.exists() || !file.isFile()) continue;
                boolean isNeedDelete = true;
                for (String s : keepLogFileNames) {
                    // Containment rather than equality lets an hourly name such as
                    // yyyy-MM-dd_HH.txt match by its date part.
                    if (file.getName().contains(s)) {
                        isNeedDelete = false;
                    }
                }
                if (isNeedDelete) {
                    LogUtils.v(TAG + "删除过期的日志文件" + file.getName() + "结果：" + file.delete());
                }
            }
        }
    }
}
