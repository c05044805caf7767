/*
 * Shows requested songs in two layouts chosen by each entity's item type. Type 1 is a simple row
 * with song, singer, and the requester's name and avatar. Type 2 adds an index and action buttons,
 * which are shown after checks in order: supporter first, then the cached current user, then new
 * star. Any other view type binds nothing.
 */
package com.melnovel.room.adapter.ktv;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.utils.UserInfoCache;

import options.ImageOptions;

import java.util.List;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class SelectedSongAdapter extends BaseMultiAdapter<NewSongEntity> {
    public SelectedSongAdapter(List<NewSongEntity> data) {
        super(data);
        // Maps view type 1 to the simple layout and type 2 to the layout with actions. The base
        // multi-adapter inflates the layout that matches each item's type.
        addItemType(1, R.layout.simpleSongItem);
        addItemType(2, R.layout.songItemWithActions);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewSongEntity item) {
        // The same avatar options are used for the requester photo in both layouts.
        ImageOptions imageOptions = ImageOptions.forAvatar();
        switch (holder.getItemViewType()) {
            case 1: {
                holder.setText(R.id.songName, item.getSongName());
                holder.setText(R.id.singer, item.getSinger());
                //点歌者姓名
                holder.setText(R.id.userName, item.getUserName());
                //点歌者头像
                Glide.with(holder.itemView.getContext())
                        .load(item.getPhoto())
                        .apply(imageOptions)
                        .transform(new CenterCrop())
                        .into((AppCompatImageView) holder.getView(R.id.userPhoto));
            }
            break;
            case 2: {
                // Zero-based layout position, so the first row of this type at position 0 reads
                // "0".
                holder.setText(R.id.index, String.valueOf(holder.getLayoutPosition()));
                holder.setText(R.id.songName, item.getSongName());
                holder.setText(R.id.singer, item.getSinger());
                holder.setText(R.id.userName, item.getUserName());
                Glide.with(holder.itemView.getContext())
                        .load(item.getPhoto())
                        .apply(imageOptions)
                        .transform(new CenterCrop())
                        .into((AppCompatImageView) holder.getView(R.id.userPhoto));
                // The first matching branch wins. A supporter gets both buttons clickable, even on
                // the current user's own song. The user's own song shows only the action button,
                // and it is clickable. A new star shows the action button with its click listener
                // cleared. Everyone else sees neither button.
                if (item.isSupporter()) {
                    holder.setVisible(R.id.supporterButton, true);
                    holder.setVisible(R.id.actionButton, true);
                    holder.addOnClickListener(R.id.supporterButton);
                    holder.addOnClickListener(R.id.actionButton);
                } else if(item.getUserId() == UserInfoCache.Companion.getCachedUserInfo().getUserId()){
                    holder.setVisible(R.id.supporterButton, false);
                    holder.setVisible(R.id.actionButton, true);
                    holder.addOnClickListener(R.id.actionButton);
                }else if (item.isNewStar()) {
                    holder.setVisible(R.id.supporterButton, false);
                    holder.setVisible(R.id.actionButton, true);
                    holder.getView(R.id.actionButton).setOnClickListener(null);
                } else {
                    holder.setVisible(R.id.supporterButton, false);
                    holder.setVisible(R.id.actionButton, false);
                }
            }
            break;
            default:
                break;
        }

    }
}
