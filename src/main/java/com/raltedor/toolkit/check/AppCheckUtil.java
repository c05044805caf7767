/*
 * Static helpers that describe the running app and the other installed packages: a lasting random
 * id, version name and code, label, package name and the package list. Every method except
 * getAppId takes its context from ToolkitManager.getApp(). The id and version methods share the
 * SPUtils preference store under the Cons keys. The version and name getters catch
 * NameNotFoundException and return fixed defaults, while getPackageInfo passes it on to the
 * caller.
 */
package com.raltedor.toolkit.check;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.raltedor.toolkit.ToolkitManager;
import com.raltedor.toolkit.constant.Cons;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Version name and code are read from PackageManager and mirrored into preferences; the app id is
 * generated once and then served from preferences.
 */
public class AppCheckUtil {

    /**
     * @return 获取应用生产环境上唯一标识
     * */
    public static String getAppId()
    {
        String key = Cons.APP_UNIQUE_ID;
        String appId = SPUtils.getString(key);
        // An empty stored id, as on a first call, makes a new random UUID that is written back, so
        // later calls return the same string until that key is overwritten or removed.
        if(TextUtils.isEmpty(appId))
        {
            appId = UUID.randomUUID().toString();
            SPUtils.put(key,appId);
        }
        return appId;
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        String versionName;
        try {
            String key = Cons.APP_VERSION_NAME;
            versionName = SPUtils.getString(key);
            // PackageManager is always queried; the stored value is refreshed whenever it
            // differs from the installed version name.
            String installedName = ToolkitManager.getApp().getPackageManager()
                    .getPackageInfo(ToolkitManager.getApp().getPackageName(), 0).versionName;
            if(!TextUtils.equals(versionName, installedName))
            {
                versionName = installedName;
                SPUtils.put(key,versionName);
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The fallback is returned without writing to preferences, so the stored name keeps
            // its last value.
            return "1.0";
        }
    }

    /**
     * @return 当前应用的名称
     */
    public static String getAppName()
    {
        try {
            // labelRes is the resource id of the manifest label and is resolved against this app's
            // own resources; only NameNotFoundException falls through to the default below.
            int labelRes = getPackageInfo().applicationInfo.labelRes;
            return ToolkitManager.getApp().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "unFound Application";
    }

    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        int versionCode;
        try {
            String key = Cons.APP_VERSION_CODE;
            versionCode = SPUtils.getInt(key);
            // PackageManager is always queried; the stored value (-1 when absent) is refreshed
            // whenever it differs from the installed version code.
            int installedCode = ToolkitManager.getApp().getPackageManager()
                    .getPackageInfo(ToolkitManager.getApp().getPackageName(), 0).versionCode;
            if(versionCode != installedCode)
            {
                versionCode = installedCode;
                SPUtils.put(key,versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // As with the name, the fallback 1 is not stored, so a later successful call still
            // compares against the previously stored code.
            return 1;
        }

        return versionCode;
    }

    /**
     * @return 应用的包名
     */
    public static String getAppPackageName()
    {
        return ToolkitManager.getApp().getPackageName();
    }

    /**
     *
     * @return 获取应用程序的信息。
     * @throws PackageManager.NameNotFoundException
     */
    public static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException
    {
        PackageInfo packageInfo = ToolkitManager.getApp().getPackageManager()
                .getPackageInfo(ToolkitManager.getApp().getPackageName(), 0);
        // Falls back to an empty PackageInfo so callers get a non-null object when the lookup
        // returns null; a missing package still throws NameNotFoundException.
        if(packageInfo == null)
        {
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }

    //==============================获取系统当前的所有安装的包信息=========================================


    /**
     * @return 获取系统当前的所有应用的包信息，不包含系统自带应用。
     */
    @SuppressLint("QueryPermissionsNeeded")
    public static List<PackageInfo> getAllApps() {
        List<PackageInfo> apps = new ArrayList<>();
        PackageManager pManager = ToolkitManager.getApp().getPackageManager();
        // 获取手机内所有应用
        List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packgeInfo = packageInfos.get(i);
            // A package is kept only when its FLAG_SYSTEM bit is clear, so system packages are
            // dropped, and the order of the installed list is preserved.
            if ((packgeInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                apps.add(packgeInfo);
            }
        }
        return apps;
    }

}
