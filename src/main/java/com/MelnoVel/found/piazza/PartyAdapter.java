/*
 * Binds one party list entry to its row view: Glide loads the cover, room cover and game icon,
 * ImageLoader2 loads the avatar, and the holder sets the text fields. A background image is drawn
 * only when ScreenUtils reports a screen height under 3000. The delete view's visibility follows
 * isDel(), and the action button's label and background follow getState(). Clicks on the delete
 * view and the action button are registered as child clicks, so whoever owns the adapter decides
 * what they do.
 */
package com.melnovel.found.piazza;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.PartyListEntity;

import io.rong.imkit.picture.tools.ScreenUtils;

import com.MelnoVel.app.R;
import app.image.ImageLoader2;

import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PartyAdapter extends BaseAdapter<PartyListEntity> {
    @Override
    protected void convert(BaseViewHolder helper, PartyListEntity item) {
        // 加载封面图片
        Glide.with(mContext).load(item.getCoverImage())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(60)))
                .placeholder(R.drawable.loadingPlaceholder)
                .into((ImageView) helper.getView(R.id.coverImage));
        
        // 屏幕高度小于3000时加载背景图片
        if (ScreenUtils.getScreenHeight(mContext) < 3000) {
            // MultiTransformation applies its transformations in the order given, so the vr.b_2
            // transformation runs first and the 60-pixel corner rounding is applied to its result.
            Glide.with(mContext).load(R.drawable.defaultCover)
                    .transform(new MultiTransformation<>(new vr.b_2(10, 2), new RoundedCorners(60)))
                    .into((ImageView) helper.getView(R.id.backgroundImage));
        }

        // 加载房间封面
        Glide.with(mContext).load(item.getRoomCoverImage())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(30)))
                .into((ImageView) helper.getView(R.id.roomCoverImage));

        // 加载头像
        ImageLoader2.loader.load(mContext, item.getPhoto(),
                (ImageView) helper.getView(R.id.avatarImage));

        // 加载游戏图标
        Glide.with(mContext).load(item.getGameSecondIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.gameIcon));

        // 设置文本内容
        helper.setText(R.id.roomNameText, item.getRoomName())
                .setText(R.id.timeText, item.getStartTime() + "   " + item.getEndHour() + "小时")
                .setText(R.id.userNameText, item.getUserName());

        // 设置公告（选中后可滚动显示）
        TextView announcementView = helper.getView(R.id.announcementText);
        // The TextView is fetched first so that it can be marked selected once its text is set;
        // TextView runs marquee scrolling only while the view is selected.
        helper.setText(R.id.announcementText, item.getAnnouncement());
        announcementView.setSelected(true);

        // 设置删除按钮
        helper.setGone(R.id.deleteView, item.isDel() == 1);

        // 设置操作按钮状态
        helper.setGone(R.id.actionButton, true);
        // State 1 shows 参与, 2 shows 已参与 with the joined color, and 3 shows 进入. Any other value
        // leaves whatever label and background the recycled row had before.
        switch (item.getState()) {
            case 1:
                helper.setText(R.id.actionButton, "参与").setBackgroundRes(R.id.actionButton, R.color.enterBackground);
                break;
            case 2:
                helper.setText(R.id.actionButton, "已参与").setBackgroundRes(R.id.actionButton, R.color.joinedBackground);
                break;
            case 3:
                helper.setText(R.id.actionButton, "进入").setBackgroundRes(R.id.actionButton, R.color.enterBackground);
                break;
        }

        // 添加点击事件
        helper.addOnClickListener(R.id.deleteView);
        // After these registrations, taps on the two views go to the adapter's item-child-click
        // listener along with the row position, not to the item click listener.
        helper.addOnClickListener(R.id.actionButton);
    }

    /**
     * Protected, so only code in this package or in subclasses can create the adapter.
     */
    protected PartyAdapter() {
        super(0);
    }
}
