/*
 * Staggered grid layout manager whose layout and scroll-state handling swallow any Exception. It
 * prints the stack trace instead of letting the error crash the app.
 */
package com.melnovel.common.utils.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExpandStaggeredManager extends StaggeredGridLayoutManager {

    public ExpandStaggeredManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        //根据自己传参决定构造方法的形式
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * If the parent layout throws, the error is logged and this pass ends with whatever children
     * were already laid out.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            super.onScrollStateChanged(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
