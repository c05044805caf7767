// Stand-in for com.wuyr.pathlayoutmanager.PathLayoutManager (no registry here serves it): lays a RecyclerView's
// items out along a Path, itemOffset pixels apart, scrolled along it, optionally looping, scaled and faded by
// position, snapping the nearest item to the path's middle when a scroll ends and reporting it as selected.
package com.wuyr.pathlayoutmanager;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public class PathLayoutManager extends RecyclerView.LayoutManager {
    public static final int SCROLL_MODE_NORMAL = 0, SCROLL_MODE_OVERFLOW = 1, SCROLL_MODE_LOOP = 2;

    public interface OnItemSelectedListener {
        void onSelected(int position);
    }

    private final PathMeasure pathMeasure;
    private int itemOffset;
    private int orientation = RecyclerView.VERTICAL;
    private int scrollMode = SCROLL_MODE_NORMAL;
    private float[] scaleRatio;
    private float[] alphaRatio;
    private OnItemSelectedListener selectedListener;
    private boolean autoSelect;
    private boolean directionFixed;
    private long fixingAnimationDuration = 250;
    private float offset;
    private ValueAnimator fixingAnimator;
    private RecyclerView.Recycler recycler;

    public PathLayoutManager(Path path, int itemOffset) {
        pathMeasure = new PathMeasure(path, false);
        this.itemOffset = Math.max(1, itemOffset);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void setScrollMode(int mode) {
        scrollMode = mode;
        requestLayout();
    }

    /** Pairs of (scale, fraction of the path): an item's scale follows them linearly along the path. */
    public void setItemScaleRatio(float... ratio) {
        scaleRatio = ratio;
        requestLayout();
    }

    /** Pairs of (alpha, fraction of the path), as setItemScaleRatio. */
    public void setItemAlphaRatio(float... ratio) {
        alphaRatio = ratio;
        requestLayout();
    }

    public void setItemOffset(int itemOffset) {
        this.itemOffset = Math.max(1, itemOffset);
        requestLayout();
    }

    /** Told the position of the item a scroll settles on, in the path's middle. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    /** Brings the item at position to the path's middle, at once or animated, and reports it selected. */
    public void scrollToItem(int position, boolean smooth) {
        if (getItemCount() == 0) {
            return;
        }
        float target = position * (float) itemOffset - pathMeasure.getLength() / 2;
        if (scrollMode == SCROLL_MODE_LOOP) {
            float loop = getItemCount() * (float) itemOffset;
            target += Math.round((offset - target) / loop) * loop;
        }
        settleAt(target, smooth ? fixingAnimationDuration : 0);
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setFixingAnimationDuration(long duration) {
        fixingAnimationDuration = duration;
    }

    /** A fling always runs on here, so there is nothing to switch. */
    public void setFlingEnable(boolean enable) {
    }

    /** When fixed, items stay upright; otherwise each turns with the path. */
    public void setItemDirectionFixed(boolean fixed) {
        directionFixed = fixed;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.recycler = recycler;
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && fixingAnimator != null) {
            fixingAnimator.cancel();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE && autoSelect && getItemCount() > 0) {
            float half = pathMeasure.getLength() / 2;
            settleAt(Math.round((offset + half) / itemOffset) * (float) itemOffset - half, fixingAnimationDuration);
        }
    }

    /** Moves the offset to target (animated over duration ms) and then reports the item in the middle. */
    private void settleAt(float target, long duration) {
        if (fixingAnimator != null) {
            fixingAnimator.cancel();
        }
        fixingAnimator = ValueAnimator.ofFloat(offset, target).setDuration(duration);
        fixingAnimator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            if (recycler != null) {
                fill(recycler);
            }
        });
        fixingAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                int count = getItemCount();
                if (!cancelled && selectedListener != null && count > 0) {
                    int index = Math.round((offset + pathMeasure.getLength() / 2) / itemOffset);
                    selectedListener.onSelected(((index % count) + count) % count);
                }
            }
        });
        fixingAnimator.start();
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        float next = offset + delta;
        // SCROLL_MODE_OVERFLOW is clamped here exactly like SCROLL_MODE_NORMAL, whereas the
        // library lets the first and last items scroll past the ends of the path.
        if (scrollMode != SCROLL_MODE_LOOP) {
            next = Math.max(0, Math.min(next, Math.max(0, getItemCount() - 1) * (float) itemOffset));
        }
        int consumed = (int) (next - offset);
        offset = next;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float length = pathMeasure.getLength();
        float loop = count * (float) itemOffset;
        float[] pos = new float[2], tan = new float[2];
        for (int i = 0; i < count; i++) {
            float distance = i * (float) itemOffset - offset;
            if (scrollMode == SCROLL_MODE_LOOP) {
                distance = ((distance % loop) + loop) % loop;
            }
            if (distance < 0 || distance > length) {
                continue;
            }
            pathMeasure.getPosTan(distance, pos, tan);
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            int left = (int) pos[0] - w / 2, top = (int) pos[1] - h / 2;
            layoutDecorated(view, left, top, left + w, top + h);
            float fraction = length == 0 ? 0 : distance / length;
            float scale = ratioAt(scaleRatio, fraction);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(ratioAt(alphaRatio, fraction));
            view.setRotation(directionFixed ? 0 : (float) Math.toDegrees(Math.atan2(tan[1], tan[0])));
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    private static float ratioAt(float[] ratio, float fraction) {
        if (ratio == null || ratio.length < 2) {
            return 1f;
        }
        float prevScale = ratio[0], prevAt = ratio[1];
        if (fraction <= prevAt) {
            return prevScale;
        }
        for (int i = 2; i + 1 < ratio.length; i += 2) {
            float scale = ratio[i], at = ratio[i + 1];
            if (fraction <= at) {
                return prevScale + (scale - prevScale) * (fraction - prevAt) / Math.max(1e-6f, at - prevAt);
            }
            prevScale = scale;
            prevAt = at;
        }
        return prevScale;
    }
}
