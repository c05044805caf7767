/*
 * Forces a Resources object to the default font scale and, above API 23, to the device's stable
 * density, so text and dp sizes ignore the user's font and display size settings. The same object
 * is changed in place and returned.
 */
package com.melnovel.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

public class ResourceUtils {
    public static Resources normalizeResources(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if(configuration.fontScale != 1){
            configuration.fontScale = 1;
        }
        // DENSITY_DEVICE_STABLE exists from API 24, hence the check for a version above M (23).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (configuration.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
            }
        }
        // The edited Configuration fields take effect only once they are passed back through
        // updateConfiguration.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
