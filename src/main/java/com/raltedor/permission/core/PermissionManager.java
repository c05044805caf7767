/*
 * Routes permission requests and results to a companion class found by reflection. Its name is the
 * target's runtime class name plus "_Permissions", and it is instantiated fresh on each call and
 * cast to RequestPermission. If that class can't be loaded or built, both entry points do nothing.
 */
package com.raltedor.permission.core;

import com.raltedor.permission.core.listener.RequestPermission;

public class PermissionManager {


    private static <T> RequestPermission<T> getInternal(T target) {
        RequestPermission requestPermission = null;
        // For a target of class a.B, the class a.B_Permissions is loaded.
        String fileName = target.getClass().getName() + "_Permissions";
        try {
            Class<?> requestClass = Class.forName(fileName);
            // A new instance is made on every call, so no state carries over from a request to its
            // result. newInstance needs an accessible no-argument constructor.
            requestPermission = (RequestPermission) requestClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestPermission;
    }

    public static <T> void onRequestPermissionsResult(T target, int requestCode, int[] grantResults) {
        RequestPermission requestPermission = getInternal(target);

        if (requestPermission == null) {
            return;
        }

        requestPermission.onRequestPermissionsResult(target, requestCode, grantResults);
    }

    public static <T> void requestPermissions(T target, String[] permissions) {

        RequestPermission requestPermission = getInternal(target);

        if (requestPermission == null) {
            return;
        }

        requestPermission.requestPermissions(target, permissions);
    }

}
