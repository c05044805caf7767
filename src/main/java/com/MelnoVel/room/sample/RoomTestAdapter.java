/*
 * Binds VersionEntity rows through the base adapter and registers btn_item for child clicks, so
 * taps on it reach the adapter's item-child click listener.
 */
package com.melnovel.room.sample;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.VersionEntity;

import java.util.List;

import com.MelnoVel.app.R;

/**
 * 测试适配器
 */
public class RoomTestAdapter extends BaseAdapter<VersionEntity> {
    public RoomTestAdapter(int layoutResId, List<VersionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VersionEntity item) {
        super.convert(helper, item);
        helper.addOnClickListener(R.id.btn_item);
    }
}
