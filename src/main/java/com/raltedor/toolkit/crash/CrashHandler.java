/*
 * Captures crashes for the whole process. init stores an optional upload URL, saves the previously
 * installed default handler and installs this object in its place; exceptions reach this class
 * only after that call. On a crash, the time, app and device details and the stack trace are
 * written to a log file in the crash log directory. The file is then uploaded if a URL was given,
 * and the exception is passed on to the earlier handler, or the process is killed when there was
 * none. The file field carries the log path from the writing step to the upload step.
 */
package com.raltedor.toolkit.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import com.raltedor.toolkit.ToolkitManager;
import com.raltedor.toolkit.constant.Cons;
import com.raltedor.toolkit.date.DateUtils;
import com.raltedor.toolkit.http.UpDownFileUtils;
import com.raltedor.toolkit.log.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 应用程序全局异常捕捉
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Constant true, so the logging calls and the early return for unmounted storage are always
     * active.
     */
    private static final boolean DEBUG = true;
    private static final String FILE_NAME_SUFFIX = ".log";
    private static final String TAG = "CrashHandler";

    private static CrashHandler INSTANCE;
    private Context mContext;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    /**
     * Resolved from Cons when this class loads; log names are appended to it with no separator, so
     * the value is expected to end in one.
     */
    private static final String PATH = Cons.CRASH_LOGS;
    /**
     * Set by each dump to the newest log file and read by the upload step; stays null until a dump
     * reaches file creation.
     */
    private File file;

    /**
     * Null or empty turns uploading off.
     */
    private String serverCrashUrl ;
    
    /**
     * Private so that the only instance comes from getInstance.
     */
    private CrashHandler() {
    }

    /**
     * 保存错误信息到文件中
     * @param throwable 异常
     */
   private void dumpExceptionToSDCard(Throwable throwable){
        //如果SD卡不存在或无法使用，则无法把异常信息写入SD卡,记录信息后直接退了
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            // Returns before any file work when storage is not mounted, leaving the file field as
            // it was.
            if (DEBUG){
                LogUtils.e(TAG, "sdcard unmounted,skip dump exception");
                return;
            }
        }

        File dir = new File(PATH);
        // The result of mkdirs is not checked; if the folder cannot be made, the FileWriter below
        // throws and the catch logs it.
        if (!dir.exists()){
            dir.mkdirs();
        }
        long crashTime = System.currentTimeMillis();
        String time = DateUtils.getCrashTime(crashTime);
        // Name is the crash time in digits and hyphens plus ".log"; two crashes in the same second
        // map to one name, and FileWriter replaces the earlier file.
        file = new File(PATH  + time + FILE_NAME_SUFFIX);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            dumpPhoneInfo(pw);
            pw.println();
            // The trace follows the device block and a blank line; if dumpPhoneInfo throws,
            // control jumps to the catch and no trace is written.
            throwable.printStackTrace(pw);
            pw.close();
        } catch (Exception e){
            if (DEBUG){
                LogUtils.e(TAG, "dump crash info failed");
            }
        }
    }

    /**
     * 收集设备参数信息
     * @param pw 输出
     */
    private void dumpPhoneInfo( PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = mContext.getPackageManager();
        // Needs mContext from init; looking up this app's own package is declared to throw
        // NameNotFoundException, which lands in the caller's generic catch.
        PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(),PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print("VersionName: " + pi.versionName);
        pw.print("_VersionCode: ");
        pw.println(pi.versionCode);

        //Android 版本
        pw.print("OS Version: ");
        pw.print("RELEASE：" + Build.VERSION.RELEASE);
        pw.print("_SDK_INT：");
        pw.println(Build.VERSION.SDK_INT);

        //厂商
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        //手机型号
        pw.print("Model: ");
        pw.println(Build.MODEL);

        //cpu架构
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);

    }


    /**
     * 获得CrashHandler单例
     */
    public static CrashHandler getInstance() {
        // Created on the first call and kept for the life of the process.
        if (INSTANCE == null){
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    private void uploadExceptionToServer(){
        // Nothing is sent without a URL or before any log file has been created.
        if(TextUtils.isEmpty(serverCrashUrl)) return;
        if(file == null)return;
        UpDownFileUtils.uploadFile(file, serverCrashUrl);
    }


    /**
     * 初始化
     * @param serverCrashUrl 崩溃日志上传地址
     */
    public void init(String serverCrashUrl){
        this.serverCrashUrl = serverCrashUrl;
        //获得系统默认UncaughtException处理器
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置CrashHandler为程序默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        mContext = ToolkitManager.getApp().getApplicationContext();
    }

    /**
     * 当系统有未被捕获的异常发生时,就会调用
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Writing must come first because the upload reads the file that this dump sets.
        dumpExceptionToSDCard(e);
        uploadExceptionToServer();
        e.printStackTrace();

        //将捕获的异常丢给原先的异常处理器
        if (mDefaultCrashHandler != null){
            // Chaining keeps the platform's usual crash handling; without a saved handler the
            // process is ended directly.
            mDefaultCrashHandler.uncaughtException(t, e);
        } else {
            //杀死当前进程
            Process.killProcess(Process.myPid());
        }
    }
}
