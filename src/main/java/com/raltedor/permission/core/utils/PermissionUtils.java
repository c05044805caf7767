/*
 * Static helpers that take either a Fragment or an Activity as a plain Object. They check runtime
 * permissions, rationale needs and grant results through the AndroidX compat APIs. The check
 * methods return false rather than throw when a Fragment has no context.
 */
package com.raltedor.permission.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * 转换成 FragmentActivity 子类
     */
    public static FragmentActivity convert(Object object) {
        // A detached Fragment gives null. Any object that is neither a Fragment nor a
        // FragmentActivity throws ClassCastException.
        return object instanceof Fragment ? ((Fragment)object).getActivity() : (FragmentActivity)object;
    }

    /**
     * 检查单个权限，检查过程中抛出 RuntimeException 时视为未授予
     */
    private static boolean hasSelfPermission(Object object, String permission) {
        try {
            if (object instanceof Fragment) {
                Context context = ((Fragment) object).getContext();
                if (context == null) {
                    return false;
                }
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            // Any non-Fragment object is cast to Activity. A wrong type fails that cast with a
            // ClassCastException, which the catch below turns into false.
            return ContextCompat.checkSelfPermission((Activity) object, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 检测某些权限是否被授予，如果列表中有任意一个没有被授予，都会返回为 false
     */
    public static boolean hasSelfPermissions(Object object, String... permissions) {
        // An empty permission list returns true, since no check can fail.
        for (String permission : permissions) {
            if (!hasSelfPermission(object, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 列表中任意一个权限需要向用户展示申请理由时返回 true
     */
    public static boolean shouldShowRequestPermissionRationale(Object object, String... permissions) {
        // The object must be a Fragment or a FragmentActivity here. Other types throw
        // ClassCastException, because this method has no catch.
        FragmentActivity activity = object instanceof Fragment ? ((Fragment)object).getActivity() : (FragmentActivity)object;
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 校验授权结果
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty result array counts as not granted, unlike an empty list in hasSelfPermissions,
        // which counts as granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            // For example, {GRANTED, DENIED} returns false when it reaches the second entry.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
