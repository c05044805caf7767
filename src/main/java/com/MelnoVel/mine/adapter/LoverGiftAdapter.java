/*
 * Shows each VictoryGiftInfoVOEntity as a gift tile whose look depends on its show flag. A lit
 * tile has a full-opacity icon, the 已点亮 label, the lit badge and background, and the main text
 * color. An unlit tile dims the icon to 30% and uses the unlit label, badge, background and color.
 * Both branches set the same six view properties, so a recycled tile never keeps the previous
 * gift's lit state.
 */
package com.melnovel.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.VictoryGiftInfoVOEntity;

import com.MelnoVel.app.R;

import java.util.List;

/**
 * 情侣勋章
 */
public class LoverGiftAdapter extends BaseAdapter<VictoryGiftInfoVOEntity> {

    public LoverGiftAdapter(List<VictoryGiftInfoVOEntity> data) {
        super(R.layout.item_lover_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VictoryGiftInfoVOEntity item) {
        super.convert(helper, item);
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed icon on disk, so a
        // tile that scrolls back into view can reuse it.
        Glide.with(helper.itemView.getContext()).load(item.getGiftIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_gift_icon));
        helper.setText(R.id.tv_gift_name, item.getGiftName());

        // When unlit, the gift name and the state label share one color, text_unlit; when lit they
        // differ.
        if (item.isShow()) {
            helper.setAlpha(R.id.iv_gift_icon, 1f);
            helper.setText(R.id.tv_light_state, "已点亮");
            helper.setImageResource(R.id.iv_gift_badge, R.mipmap.ic_gift_lit);
            helper.setBackgroundRes(R.id.layout_light_state, R.mipmap.bg_gift_lit);
            helper.setTextColor(R.id.tv_gift_name, helper.itemView.getContext().getResources().getColor(R.color.text_main));
            helper.setTextColor(R.id.tv_light_state, helper.itemView.getContext().getResources().getColor(R.color.text_lit));
        } else {
            helper.setAlpha(R.id.iv_gift_icon, 0.3f);
            helper.setText(R.id.tv_light_state, "未点亮");
            helper.setImageResource(R.id.iv_gift_badge, R.mipmap.ic_gift_unlit);
            helper.setBackgroundRes(R.id.layout_light_state, R.mipmap.bg_gift_unlit);
            helper.setTextColor(R.id.tv_gift_name, helper.itemView.getContext().getResources().getColor(R.color.text_unlit));
            helper.setTextColor(R.id.tv_light_state, helper.itemView.getContext().getResources().getColor(R.color.text_unlit));
        }

    }
}
