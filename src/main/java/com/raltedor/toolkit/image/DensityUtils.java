/*
 * Converts between dp or sp units and pixels, and reports screen size, using the display metrics
 * of the app that ToolkitManager.getApp() returns. Each metric is cached in a static field on
 * first use; a non-positive value marks it unread, so the lookup repeats until a positive value is
 * seen.
 */
package com.raltedor.toolkit.image;

import com.raltedor.toolkit.ToolkitManager;

public class DensityUtils {

    private static float density = -1;
    private static float fontDensity = -1;
    private static int widthPixels = -1;
    private static int heightPixels = -1;

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * getDensity() + 0.5f);
    }

    public static float getDensity() {
        if (density <= 0) {
            density = ToolkitManager.getApp().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static float getFontDensity() {
        if (fontDensity <= 0) {
            // scaledDensity includes the user's font scale, so the sp conversions use it instead
            // of density.
            fontDensity = ToolkitManager.getApp().getResources().getDisplayMetrics().scaledDensity;
        }
        return fontDensity;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        if (heightPixels <= 0) {
            // Once positive, the cached height is never re-read.
            heightPixels = ToolkitManager.getApp().getResources().getDisplayMetrics().heightPixels;
        }
        return heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        if (widthPixels <= 0) {
            widthPixels = ToolkitManager.getApp().getResources().getDisplayMetrics().widthPixels;
        }
        return widthPixels;
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / getDensity() + 0.5f);
    }

    public static int px2sp(float pxValue) {
        return (int) (pxValue / getFontDensity() + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * getFontDensity() + 0.5f);
    }

}
