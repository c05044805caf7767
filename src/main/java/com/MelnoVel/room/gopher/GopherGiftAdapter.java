/*
 * Binds lucky-gift rows: each row loads a gift icon, shows a count badge, and forwards icon taps
 * to an optional listener. The adapter owns one listener, set through setOnGiftClickListener and
 * called with the row's current position and its entity.
 */
package com.melnovel.room.gopher;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.LuckyInfoEntity;

import java.util.List;

import options.ImageOptions;
import com.MelnoVel.app.R;

//礼物列表
public class GopherGiftAdapter extends BaseAdapter<LuckyInfoEntity> {

    public GopherGiftAdapter(List<LuckyInfoEntity> data) {
        super(R.layout.item_gopher_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LuckyInfoEntity entity) {
        super.convert(helper, entity);
        //礼物图标
        ImageView giftImgView = helper.getView(R.id.iv_gift);
        Glide.with(helper.itemView.getContext()).load(entity.getGiftIcon())
                .apply(ImageOptions.create())
                .into(giftImgView);
        //礼物数量
        if (entity.getGiftNum() > 1) {
            //显示
            helper.setVisible(R.id.tv_gift_num, true);
            helper.setText(R.id.tv_gift_num, "x" + entity.getGiftNum());
        } else {
            //隐藏
            helper.setVisible(R.id.tv_gift_num, false);
            helper.setText(R.id.tv_gift_num, "");
        }

        giftImgView.setOnClickListener(v -> notifyGiftClick(helper, entity, v));

    }


    /**
     * 礼物点击事件
     */
    private void notifyGiftClick(BaseViewHolder helper, final LuckyInfoEntity entity, final View v) {
        // With no listener set, a tap is ignored.
        if (giftClickListener != null) {
            // The position is read at click time rather than bind time, so it stays correct after
            // rows are inserted or moved.
            giftClickListener.onGiftClick(helper.getAdapterPosition(), entity);
        }
    }

    private OnGiftClickListener giftClickListener;

    public void setOnGiftClickListener(final OnGiftClickListener listener) {
        giftClickListener = listener;
    }

    interface OnGiftClickListener {
        void onGiftClick(final int position, final LuckyInfoEntity entity);
    }
}
