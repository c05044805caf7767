/*
 * Presents a wrapped PagerAdapter as an endless carousel: with more than one page,
 * LoopPagerAdapter places a copy of the last page before the first and a copy of the first after
 * the last. Public position methods take and return real positions, while the base ViewPager works
 * in adapter positions. An internal listener registered in the constructor watches scrolling and,
 * when the pager settles on one of the two end copies, jumps without animation to the matching
 * real page. It also translates each event to real positions before passing it to the listeners
 * kept in pageChangeListeners.
 */
package com.melnovel.common.utils.banner;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that loops endlessly by adding a fake page at each end.
 */
public class LoopViewPager extends ViewPager {
    private LoopPagerAdapter loopAdapter;
    /**
     * Listeners added from outside, created on first add; they never reach the base ViewPager,
     * which holds only internalPageListener, and they receive positions already mapped to real
     * pages.
     */
    List<OnPageChangeListener> pageChangeListeners;
    private PageChangeListener internalPageListener = new PageChangeListener();

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through super so the internal listener is registered on the base pager and not in
        // pageChangeListeners, which keeps clearOnPageChangeListeners from removing it.
        super.addOnPageChangeListener(internalPageListener);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners == null) {
            pageChangeListeners = new ArrayList<>();
        }

        pageChangeListeners.add(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        if (pageChangeListeners != null) {
            pageChangeListeners.clear();
        }
    }

    private void dispatchOnPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListeners != null) {
            for (int i = 0, z = pageChangeListeners.size(); i < z; i++) {
                OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }
    }

    private void dispatchOnPageSelected(int position) {
        if (pageChangeListeners != null) {
            for (int i = 0, z = pageChangeListeners.size(); i < z; i++) {
                OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        }
    }

    private void dispatchOnScrollStateChanged(int state) {
        if (pageChangeListeners != null) {
            for (int i = 0, z = pageChangeListeners.size(); i < z; i++) {
                OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter rather than the wrapper, so getCount on it gives the real
        // page count.
        return loopAdapter != null ? loopAdapter.wrappedAdapter : null;
    }

    @Override
    public int getCurrentItem() {
        // Maps the base pager's adapter position to a real one; with no adapter set it reports 0.
        return loopAdapter != null ? loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * Real page n sits at adapter position n + 1 because adapter position 0 holds the copy of the
     * last page; e.g. real 0 maps to 1.
     */
    static int offsetPosition(int realPosition) {
        return realPosition + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            View child = getChildAt(0);
            // The first child is measured with the incoming specs so its size is known before
            // those specs are replaced below.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            // An at-most or zero size in the spec is replaced by the first child's measured size, so
            // the pager can take the size of its first page.
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST || width == 0) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            }
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST || height == 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners != null) {
            pageChangeListeners.remove(listener);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter clears the wrapper; otherwise the given adapter is wrapped, and the jump
        // to real page 0 (adapter position 1) keeps the pager off the leading copy.
        loopAdapter = adapter == null ? null : new LoopPagerAdapter(adapter);

        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    @Override
    public void setCurrentItem(int position) {
        // This overload scrolls smoothly; both overloads add one to the real position before
        // handing it to the base pager.
        super.setCurrentItem(offsetPosition(position), true);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(offsetPosition(position), smoothScroll);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Removing first keeps the same listener from being added twice; other registered
        // listeners stay in the list.
        removeOnPageChangeListener(listener);
        addOnPageChangeListener(listener);
    }

    /**
     * Inverse of offsetPosition that also folds in the end copies: with count 3, adapter position
     * 0 gives (0 - 1 + 3) % 3 = 2, position 4 gives 6 % 3 = 0, and position 1 gives 0. Adding
     * count before the modulo keeps position 0 from going negative, and a count of 0 or 1 always
     * maps to 0.
     */
    static int toRealPosition(int position, int count) {
        return count <= 1 ? 0 : ((position - 1 + count)) % count;
    }

    private static class LoopPagerAdapter extends PagerAdapter {
        final PagerAdapter wrappedAdapter;
        /**
         * Page objects for adapter positions 1 and realCount, kept when the base pager destroys
         * them so that instantiateItem can hand the same object back without asking the wrapped
         * adapter again; keyed by adapter position.
         */
        private SparseArray<Object> cachedItems = new SparseArray<>();

        LoopPagerAdapter(PagerAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
        }

        int getRealCount() {
            return wrappedAdapter.getCount();
        }

        int toRealPosition(int position) {
            return LoopViewPager.toRealPosition(position, getRealCount());
        }

        @Override
        public void startUpdate(ViewGroup container) {
            wrappedAdapter.startUpdate(container);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void destroyItem(ViewGroup container, int position, Object object) {
            int realCount = getRealCount();
            // Positions 1 and realCount are the first and last real pages, for 3 pages positions 1
            // and 3; every other position, end copies included, is destroyed in the wrapped
            // adapter under its real position.
            if (position != 1 && position != realCount) {
                wrappedAdapter.destroyItem(container, toRealPosition(position), object);
            } else {
                cachedItems.put(position, object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            wrappedAdapter.finishUpdate(container);
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            // Two extra slots for the end copies exist only when looping is possible: 3 real pages
            // give 5, one page gives 1 and an empty adapter gives 0.
            return realCount > 1 ? realCount + 2 : realCount;
        }

        @Override
        @SuppressWarnings("deprecation")
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = toRealPosition(position);
            // A cached object is removed before it is returned, so it is handed out only once.
            Object cachedItem = cachedItems.get(position);
            if (cachedItem != null) {
                cachedItems.remove(position);
                return cachedItem;
            } else {
                return wrappedAdapter.instantiateItem(container, realPosition);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return wrappedAdapter.isViewFromObject(view, object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Dropping the cache on a data change keeps old objects from being returned for
            // positions whose content may now differ.
            cachedItems = new SparseArray<>();
            super.notifyDataSetChanged();
        }

        @Override
        public void restoreState(Parcelable bundle, ClassLoader classLoader) {
            wrappedAdapter.restoreState(bundle, classLoader);
        }

        @Override
        public Parcelable saveState() {
            return wrappedAdapter.saveState();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            wrappedAdapter.setPrimaryItem(container, position, object);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * lastOffset starts at -1 so the first scroll callback cannot look like a second settled
         * one, and lastSelectedPosition starts at -1 so the first selection is always dispatched.
         */
        private float lastOffset = -1F;
        private float lastSelectedPosition = -1F;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Without a wrapper, listeners get the raw position with offset 0, switching to page 0
            // once the offset passes one half.
            if (loopAdapter == null) {
                lastOffset = positionOffset;
                if (positionOffset > 0.5) {
                    dispatchOnPageScrolled(0, 0F, 0);
                } else {
                    dispatchOnPageScrolled(position, 0F, 0);
                }
                return;
            }

            int realPosition = loopAdapter.toRealPosition(position);
            int lastPosition = loopAdapter.getCount() - 1;
            // Two consecutive zero offsets on an end copy mean the pager has come to rest there;
            // e.g. with 3 real pages, resting at adapter position 4 jumps to real page 0 (position
            // 1). The lastPosition != 0 check skips the jump when there is a single page.
            if (positionOffset == 0 && lastOffset == 0 && lastPosition != 0 && (position == 0 || position == lastPosition)) {
                setCurrentItem(realPosition, false);
            }
            lastOffset = positionOffset;
            // Scrolling off the last real page moves onto the copy of page 0, so listeners see the
            // last page at offset 0 until halfway and then page 0 at offset 0, instead of an
            // offset running past the last page.
            if (realPosition != loopAdapter.getRealCount() - 1) {
                dispatchOnPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            } else {
                if (positionOffset > 0.5) {
                    dispatchOnPageScrolled(0, 0F, 0);
                } else {
                    dispatchOnPageScrolled(realPosition, 0F, 0);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = loopAdapter.toRealPosition(position);
            // A copy and its real page map to the same real position, so the jump away from a copy
            // does not report the same page as selected a second time.
            if (lastSelectedPosition != realPosition) {
                lastSelectedPosition = realPosition;
                dispatchOnPageSelected(realPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = LoopViewPager.super.getCurrentItem();
                // A second way off an end copy: once scrolling goes idle on one, the pager jumps
                // to the matching real page before listeners hear of the idle state.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(loopAdapter.toRealPosition(position), false);
                }
            }
            dispatchOnScrollStateChanged(state);
        }
    }

}
