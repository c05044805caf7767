/*
 * Multi-type list of income entries: rows of view type 1 use a simple layout and are left as the
 * layout defines them, while type 2 rows are records filled with a date and a plainly formatted
 * amount.
 */
package com.melnovel.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.mine.entity.InviteConvertEntity;

import com.MelnoVel.app.R;

import formatting.NumberFormatUtils;

import java.util.List;

/**
 * Description 我的收入明细adapter
 */
public class MyIncomeDetailAdapter extends BaseMultiAdapter<InviteConvertEntity> {

    public MyIncomeDetailAdapter(List<InviteConvertEntity> data) {
        super(data);
        // Each entity's item type must be one of these numbers for its layout to be chosen.
        addItemType(1, R.layout.item_income_detail_simple);
        addItemType(2, R.layout.item_income_detail_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteConvertEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:
                helper.setText(R.id.tv_date, item.getCreateAt());
                helper.setText(R.id.tv_income_amount, NumberFormatUtils.formatAmountPlain(item.getAmount()));
                break;
            default:
                break;
        }
    }
}
