/*
 * Binds one prize wheel win record per row for MusicClubActivity: a circular avatar, the user
 * name, time, gift name and count, a gift type badge and the gift icon.
 */
package com.melnovel.room.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.room.beans.MusicClubRecordEntity;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MusicClubRecordAdapter extends BaseAdapter<MusicClubRecordEntity> {

    /**
     * The layout comes from the caller; MusicClubActivity passes musicClubRecord with no initial
     * data.
     */
    public MusicClubRecordAdapter(int layoutResId, List<MusicClubRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicClubRecordEntity item) {
        super.convert(helper, item);

        ImageView userAvatar = (ImageView) helper.getView(R.id.userAvatar);
        ImageView giftType = (ImageView) helper.getView(R.id.giftTypeIcon);
        ImageView giftIcon = (ImageView) helper.getView(R.id.giftIcon);

        // circleCropTransform crops the avatar to a circle before it is shown.
        Glide.with(helper.itemView.getContext()).load(item.getUserPhoto()).apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(userAvatar);
        helper.setText(R.id.userName, item.getUserName());
        helper.setText(R.id.createdAt, item.getCreatedAt());
        helper.setText(R.id.giftName, item.getGiftName());
        // Example: a giftQuantity of 5 shows x5.
        helper.setText(R.id.giftQuantity, "x" + item.getGiftQuantity());

        // Gift type 1 gets the coin badge and every other value gets the box badge. These bundled
        // drawables load with DiskCacheStrategy.NONE, unlike the URL images, which use ALL.
        if (item.getGiftType() == 1){
            Glide.with(helper.itemView.getContext()).load(R.drawable.giftCoin)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(giftType);
        } else {
            Glide.with(helper.itemView.getContext()).load(R.drawable.giftBox)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(giftType);
        }

        Glide.with(helper.itemView.getContext()).load(item.getGiftIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(giftIcon);
    }
}
