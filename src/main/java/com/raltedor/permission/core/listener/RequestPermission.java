/*
 * The contract that a host class's permission helper implements: start a permission request for
 * the host, then receive its results.
 */
package com.raltedor.permission.core.listener;

/**
 * 宿主类的权限请求类（宿主类名 + "_Permissions"）实现的接口
 */
public interface RequestPermission<T> {

    void requestPermissions(T target, String[] permissions);

    void onRequestPermissionsResult(T target, int requestCode, int[] grantResults);
}
