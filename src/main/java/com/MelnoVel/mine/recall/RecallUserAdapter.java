package com.melnovel.mine.recall;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.RecallInviteUserEntity;

import app.res.Id;
import app.res.ResourceIdsPrimary;

import imageoptions.ImageOptions;

import java.util.List;

import imagetransform.CenterCropTransform;

public class RecallUserAdapter extends BaseAdapter<RecallInviteUserEntity> {

    public RecallUserAdapter(List<RecallInviteUserEntity> data) {
        super(ResourceIdsPrimary.itemRecallUser, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecallInviteUserEntity entity) {
        super.convert(holder, entity);

        // Options are created on every bind; loading uses the item view's context.
        ImageOptions options = ImageOptions.defaultOptions();//创建配置参数

        ((RequestBuilder) Glide.with(holder.itemView.getContext())
                .load(entity.getPhoto())   // 头像
                .c(options)
                .k(CenterCropTransform.instance))
                .into((ImageView) holder.getView(Id.userAvatarImage));

        holder.setText(Id.userNameText, entity.getUserName());
        holder.setText(Id.userBindTimeText, "绑定时间 " + entity.getRecallBindTime());
        // Visibility is set on every bind, so recycled rows never keep another user's online dot.
        // Only status 1 shows it.
        holder.setVisible(Id.userOnlineView, (entity.getOnlineStatus() == 1));
        holder.setText(Id.userRechargeText, entity.getRechargeConsumeNum() + "");
        holder.setText(Id.userRewardText, entity.getRewardDiamondNum() + "");
        holder.setText(Id.userSettleText, entity.getSettleDiamondNum() + "");

    }

}
