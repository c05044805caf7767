/*
 * Binds song rows in the same way as the first-item adapter, but with a visible zero-based index.
 * Row 0 shows the wave view in place of its number, and every other row shows its layout position.
 * Poster, selected state and collect icon are bound the same way. Clicks on the collect icon and
 * the choose layout are forwarded through the holder.
 */
package com.melnovel.room.adapter.ktv;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.room.views.MusicWaveView;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class KTVSongAdapter extends BaseAdapter<NewSongEntity> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewSongEntity item) {
        // Position is used without adding 1. Because row 0's number is hidden behind the wave, the
        // second row reads "1", the third "2", and so on.
        helper.setText(R.id.index, String.valueOf(helper.getLayoutPosition()));
        helper.setText(R.id.songName, item.getSongName());
        helper.setText(R.id.singer, item.getSinger());
        // the first item shows the wave instead of its index
        MusicWaveView musicWaveView = helper.getView(R.id.musicWave);
        TextView tvIndex = helper.getView(R.id.index);
        // Both views are set in each branch so that a recycled row never shows both the wave and
        // the number, or neither.
        if (helper.getLayoutPosition() == 0) {
            musicWaveView.setVisibility(View.VISIBLE);
            tvIndex.setVisibility(View.GONE);
        } else {
            musicWaveView.setVisibility(View.GONE);
            tvIndex.setVisibility(View.VISIBLE);
        }
        Glide.with(helper.itemView.getContext())
                .load(item.getPoster())
                .transform(new CenterCrop())
                .into((AppCompatImageView) helper.getView(R.id.poster));
        ((RelativeLayout) helper.getView(R.id.chooseLayout)).setSelected(item.isSelected());
        int resId;
        // Only the string "1" means collected. Null or any other value picks the not-collected
        // drawable.
        if ("1".equals(item.getIsCollect())) {
            resId = R.drawable.collected;
        } else {
            resId = R.drawable.notCollected;
        }
        Glide.with(helper.itemView.getContext())
                .load(resId)
                .into((AppCompatImageView) helper.getView(R.id.collectIcon));
        helper.addOnClickListener(R.id.collectIcon);

        helper.addOnClickListener(R.id.chooseLayout);
    }

    /**
     * Passes 0 as the layout to the base adapter.
     */
    protected KTVSongAdapter() {
        super(0);
    }
}
