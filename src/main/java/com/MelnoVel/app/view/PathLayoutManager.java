package com.MelnoVel.app.view;

import android.graphics.Path;

/**
 * The wheel pages' path layout: the path layout manager under the names the wheel pages call, with scaling
 * and fading that can be switched off, and release to stop telling a page that is gone.
 */
public class PathLayoutManager extends com.wuyr.pathlayoutmanager.PathLayoutManager {
    private float[] scaleRatio;
    private float[] alphaRatio;
    private boolean scaleEnabled = true;
    private boolean alphaEnabled = true;

    public PathLayoutManager(Path path, int itemOffset) {
        super(path, itemOffset);
    }

    public void setScaleInterpolator(float... ratio) {
        scaleRatio = ratio;
        setItemScaleRatio(scaleEnabled ? ratio : null);
    }

    public void setScaleRatio(float... ratio) {
        setScaleInterpolator(ratio);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        setItemScaleRatio(enabled ? scaleRatio : null);
    }

    public void setAlphaInterpolator(float... ratio) {
        alphaRatio = ratio;
        setItemAlphaRatio(alphaEnabled ? ratio : null);
    }

    public void setAlphaRatio(float... ratio) {
        setAlphaInterpolator(ratio);
    }

    public void setAlphaEnabled(boolean enabled) {
        alphaEnabled = enabled;
        setItemAlphaRatio(enabled ? alphaRatio : null);
    }

    public void setFadeEnabled(boolean enabled) {
        setAlphaEnabled(enabled);
    }

    public void setItemSpacing(int spacing) {
        setItemOffset(spacing);
    }

    /** The path's length and the item spacing decide how many items show, so this asks nothing more. */
    public void setVisibleCount(int count) {
    }

    public void setCycleEnabled(boolean enabled) {
        setScrollMode(enabled ? SCROLL_MODE_LOOP : SCROLL_MODE_NORMAL);
    }

    public void setLoopEnabled(boolean enabled) {
        setCycleEnabled(enabled);
    }

    public void setFlingEnabled(boolean enabled) {
        setFlingEnable(enabled);
    }

    public void setOnSettleListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }

    public void scrollTo(int position) {
        scrollToItem(position, false);
    }

    public void smoothScrollTo(int position, boolean smooth) {
        scrollToItem(position, smooth);
    }

    public void smoothScrollToItem(int position) {
        scrollToItem(position, true);
    }

    public void selectItem(int position, boolean smooth) {
        scrollToItem(position, smooth);
    }

    public void release() {
        setOnItemSelectedListener(null);
    }
}
