/*
 * Gives the screen height in pixels, as read from DensityUtils.getScreenHeight().
 */
package com.raltedor.toolkit.image;

/**
 * 屏幕尺寸
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static int getScreenHeight() {
        return DensityUtils.getScreenHeight();
    }
}
