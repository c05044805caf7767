/*
 * Binds each EcardInfoEntity to one item_ecard row: the icon is loaded through ImageLoader2 into
 * iv_ecard_icon, and the created-at value and title are set as text, once per bound row.
 */
package com.melnovel.mine.adapter;

import android.widget.ImageView;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.EcardInfoEntity;

import com.MelnoVel.app.R;

import java.util.List;

/**
 * 我的名片列表
 */
public class EcardAdapter extends BaseAdapter<EcardInfoEntity> {

    /**
     * Fixes the row layout to item_ecard, so callers supply only the entity list.
     */
    public EcardAdapter(List<EcardInfoEntity> data) {
        super(R.layout.item_ecard, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcardInfoEntity item) {
        // 名片头像
        ImageLoader2.INSTANCE.load(helper.itemView.getContext(), item.getEcardIcon(), (ImageView) helper.getView(R.id.iv_ecard_icon));
        // 名片时间
        helper.setText(R.id.tv_ecard_time, item.getCreatedAt());
        // 名片标题
        helper.setText(R.id.tv_ecard_title, item.getTitle());
    }

}
