package org.xutils.common.util;

import android.content.res.Resources;

/** Stand-in for xUtils' density helper: dp to pixels with the display density. */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
