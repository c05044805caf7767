package com.melnovel.mine.recall;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.RecallIncomeEntity;

import app.res.Id;
import app.res.ResourceIdsPrimary;

import java.util.List;

public class RecallIncomeAdapter extends BaseAdapter<RecallIncomeEntity> {

    public RecallIncomeAdapter(List<RecallIncomeEntity> data) {
        super(ResourceIdsPrimary.itemRecallIncome, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecallIncomeEntity entity) {
        super.convert(holder, entity);

        holder.setText(Id.recordTimeText, "充值时间 " + entity.getCreatedAt());
        holder.setText(Id.recordRechargeText, (entity.getRechargeConsumeNum() + ""));
        // The rate is truncated, not rounded: 0.125 shows as "12%", 0.999 as "99%".
        holder.setText(Id.recordRateText, ((int) (entity.getRewardRate() * 100.0) + "%"));
        holder.setText(Id.recordRewardText, (entity.getRewardDiamondNum() + ""));
        holder.setText(Id.recordSettleText, (entity.getSettleDiamondNum() + ""));

        // Set in both branches because holders are recycled; the last row hides its divider.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            // 隐藏底部分割线
            holder.setVisible(Id.recordDivider, false);
        } else {
            // 显示底部分割线
            holder.setVisible(Id.recordDivider, true);
        }

    }

}
