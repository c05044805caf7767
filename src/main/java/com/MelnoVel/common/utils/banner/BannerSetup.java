/*
 * Connects a BannerView to a list of BannerItem entries: bind stores the click listener, installs
 * a view factory, hands over the data and refreshes the banner. For each item the factory builds a
 * full-width ImageView, loads the item's picture URL into it and forwards debounced taps to
 * whatever listener the most recent bind stored.
 */
package com.melnovel.common.utils.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.melnovel.common.utils.ClickTriggerUtilsKt;

import java.util.List;

import kotlin.Unit;

public class BannerSetup {

    /**
     * Shared with ViewFactory and read only when a tap happens, so a later bind on the same
     * instance also changes the listener for views already created; it may be null, in which case
     * taps do nothing.
     */
    private OnItemClickListener listener;

    public void bind(BannerView bannerView, Context context, List<BannerItem> dataList, OnItemClickListener listener) {
        this.listener = listener;

        // The factory is installed before the data is set and refresh is called, so it is in place
        // when pages are built.
        bannerView.setViewFactory(new ViewFactory(context));

        bannerView.setIndicatorVisible(0);
        bannerView.setDataList(dataList);

        bannerView.refresh();
    }

    private class ViewFactory implements BannerView.ViewFactory<BannerItem> {
        private Context context;

        public ViewFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createView(BannerItem data, int position, ViewGroup container) {
            ImageView imageView = new ImageView(container.getContext());
            // A fresh LayoutParams object for the page, so the container's own layout rules
            // stay untouched.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);

            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageLoader2.INSTANCE.load(container.getContext(), data.getPicUrl(), imageView);

            // Debounced click: repeated taps within 500 ms are ignored
            ClickTriggerUtilsKt.clickWithTrigger(imageView, 500L, view -> dispatchClick(imageView, position, data, view));

            return imageView;
        }

        /**
         * Returns Unit because the debounce helper takes a Kotlin function; the listener receives
         * the ImageView built in createView together with the position and item captured there.
         */
        private Unit dispatchClick(ImageView imageView, int position, BannerItem dataList, View imageView2) {
            if (listener != null) {
                listener.onItemClick(imageView, position, dataList);
            }
            return Unit.INSTANCE;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ImageView view, int position, BannerItem data);
    }
}
