/*
 * Fills one row per AchvConvertListEntity with its type text, its amount shown with a leading
 * minus sign, and its creation time, in a layout the caller chooses.
 */
package com.melnovel.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.AchvConvertListEntity;

import com.MelnoVel.app.R;

import java.util.List;

/**
 * Description 荣誉转余额列表
 */
public class HonorExchangeRecordAdapter extends BaseAdapter<AchvConvertListEntity> {


    /**
     * The layout passed in must contain tv_type, tv_amount and tv_create_time, since convert
     * writes to all three.
     */
    public HonorExchangeRecordAdapter(int layoutId, List<AchvConvertListEntity> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchvConvertListEntity item) {
        super.convert(helper, item);

        helper.setText(R.id.tv_type, item.getTypeStr());

        // The minus sign and unit are added around the raw value: an achvVal of 50 is shown as
        // -50金额.
        helper.setText(R.id.tv_amount, "-" + item.getAchvVal() + "金额");

        helper.setText(R.id.tv_create_time, item.getCreateTime());
    }
}
