/*
 * Wraps a pager and a dot indicator in one frame. The pager fills the frame, and the dots are
 * added after it so they draw on top, at the bottom centre. Callers set a view factory and a data
 * list in either order, then call refresh(), which installs a fresh adapter over the list and
 * binds the dots to the pager.
 */
package com.melnovel.common.utils.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping pager of banner pages with a row of page dots at the bottom. The pages are made by the
 * view factory from the data list when refresh() is called.
 */
public class BannerView<T> extends FrameLayout {
    private final LoopViewPager pager;
    private final PageIndicatorView indicator;
    private ViewFactory<T> viewFactory;
    /**
     * A copy owned by the view; setDataList replaces its contents, and a null list leaves it
     * empty.
     */
    private final List<T> dataList = new ArrayList<>();

    public interface ViewFactory<T> {
        View createView(T data, int position, ViewGroup container);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new LoopViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PageIndicatorView(context);
        // Six dp in pixels, used for the dot size, the dot gap and the bottom margin: at density 3
        // that is 18 px.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setDotColors(0x80FFFFFF, Color.WHITE).setDotSize(dot, dot).setDotSpacing(dot);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dot;
        addView(indicator, params);
    }

    public void setViewFactory(ViewFactory<T> viewFactory) {
        this.viewFactory = viewFactory;
    }

    /** View.VISIBLE, INVISIBLE or GONE for the page dots. */
    public void setIndicatorVisible(int visibility) {
        indicator.setVisibility(visibility);
    }

    /**
     * Only copies the list; the pages stay as they were until refresh() is called.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    /** Rebuilds the pages from the data list. */
    public void refresh() {
        // Each call builds a new adapter, so the pager starts over with its pages. getCount reads
        // the live list rather than a snapshot of it.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The factory must be set before refresh(), as each page is made here by it.
                View view = viewFactory.createView(dataList.get(position), position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view is its own key, so the pager matches a page to the view this
                // adapter added.
                return view == object;
            }
        });
        indicator.setupWithViewPager(pager);
    }
}
