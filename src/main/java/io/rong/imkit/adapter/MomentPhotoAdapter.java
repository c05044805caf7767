/*
 * Shows each image URL string from the list in the item_moment_photo cell, delegating the loading
 * to ImageUtils.Loader.loadAllCorners with a corner value of 5.0F on all four corners.
 */
package io.rong.imkit.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import app.image.ImageUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;

import io.rong.imkit.R;

import java.util.List;

public class MomentPhotoAdapter extends BaseAdapter<String> {

    public MomentPhotoAdapter(List<String> data) {
        super(R.layout.item_moment_photo,data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        super.convert(holder, item);
        ImageView image = holder.getView(R.id.iv_message_card_photo);
        ImageUtils.Loader.loadAllCorners(holder.itemView.getContext(),item,5.0F,image);
    }
}
