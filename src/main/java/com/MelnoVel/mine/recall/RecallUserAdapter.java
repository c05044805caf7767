/*
 * Binds one invited user per row of the user list: an avatar loaded with Glide and center-cropped,
 * name, bind time, online dot, and the recharge, reward and settled amounts.
 */
package com.melnovel.mine.recall;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.RecallInviteUserEntity;

import com.MelnoVel.app.R;

import options.ImageOptions;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RecallUserAdapter extends BaseAdapter<RecallInviteUserEntity> {

    public RecallUserAdapter(List<RecallInviteUserEntity> data) {
        super(R.layout.itemRecallUser, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecallInviteUserEntity entity) {
        super.convert(holder, entity);

        ImageOptions options = ImageOptions.create();//创建配置参数

        ((RequestBuilder) Glide.with(holder.itemView.getContext())
                .load(entity.getPhoto())   // 头像
                .apply(options)
                .transform(new CenterCrop()))
                .into((ImageView) holder.getView(R.id.userAvatarImage));

        holder.setText(R.id.userNameText, entity.getUserName());
        holder.setText(R.id.userBindTimeText, "绑定时间 " + entity.getRecallBindTime());
        // Only status 1 shows the dot; since holders are reused, visibility is set on every bind.
        holder.setVisible(R.id.userOnlineView, (entity.getOnlineStatus() == 1));
        // Appending an empty string passes text, not an int that setText would read as a resource
        // id.
        holder.setText(R.id.userRechargeText, entity.getRechargeConsumeNum() + "");
        holder.setText(R.id.userRewardText, entity.getRewardDiamondNum() + "");
        holder.setText(R.id.userSettleText, entity.getSettleDiamondNum() + "");

    }

}
