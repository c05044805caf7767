/*
 * Reads the version name of the installed package for the given context.
 */
package com.raltedor.toolkit.math;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * 当前安装包的版本名称，查不到时为 "1.0"
     */
    public static String getApkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws NameNotFoundException, the trace is printed and "1.0"
            // is returned instead.
            e.printStackTrace();
            return "1.0";
        }
    }
}
