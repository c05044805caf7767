/*
 * Binds each song entity into a list row with its text, a centre-cropped poster loaded by Glide, a
 * selected state on the choose layout, and a collected or not-collected icon. The index label is
 * hidden on every row. The wave view is shown only on the row at layout position 0. Clicks on the
 * collect icon and the choose layout are registered with the holder, so the list's child-click
 * listener receives them. The protected constructor passes 0 to the base adapter.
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

public class KTVItem1Adapter extends BaseAdapter<NewSongEntity> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewSongEntity item) {
        helper.setText(R.id.songName, item.getSongName());
        helper.setText(R.id.singer, item.getSinger());
        MusicWaveView musicWaveView = helper.getView(R.id.musicWave);
        TextView tvIndex = helper.getView(R.id.index);
        tvIndex.setVisibility(View.GONE);
        // Uses layout position, so the wave goes to whichever song sits first. The other rows hide
        // the wave explicitly because a recycled view may still carry a visible one.
        if (helper.getLayoutPosition() == 0) {
            musicWaveView.setVisibility(View.VISIBLE);
        } else {
            musicWaveView.setVisibility(View.GONE);
        }
        Glide.with(helper.itemView.getContext())
                .load(item.getPoster())
                .transform(new CenterCrop())
                .into((AppCompatImageView) helper.getView(R.id.poster));
        ((RelativeLayout) helper.getView(R.id.chooseLayout)).setSelected(item.isSelected());
        // Only the exact string "1" counts as collected. Null or any other value picks the
        // not-collected drawable.
        int resId;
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

    protected KTVItem1Adapter() {
        super(0);
    }
}
