/*
 * Binds one reward record per row: recharge time, recharge amount, reward rate as a whole
 * percentage, reward and settled amounts, and a divider under every row but the last.
 */
package com.melnovel.mine.recall;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.RecallIncomeEntity;

import com.MelnoVel.app.R;

import java.math.BigDecimal;
import java.util.List;

public class RecallIncomeAdapter extends BaseAdapter<RecallIncomeEntity> {

    public RecallIncomeAdapter(List<RecallIncomeEntity> data) {
        super(R.layout.itemRecallIncome, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecallIncomeEntity entity) {
        super.convert(holder, entity);

        holder.setText(R.id.recordTimeText, "充值时间 " + entity.getCreatedAt());
        holder.setText(R.id.recordRechargeText, (entity.getRechargeConsumeNum() + ""));
        // Example: a rate of 0.15 becomes "0.15", moves to 15 and shows "15%"; 0.125 gives 12.5,
        // which intValue truncates to 12.
        holder.setText(R.id.recordRateText, (new BigDecimal(String.valueOf(entity.getRewardRate())).movePointRight(2).intValue() + "%"));
        holder.setText(R.id.recordRewardText, (entity.getRewardDiamondNum() + ""));
        holder.setText(R.id.recordSettleText, (entity.getSettleDiamondNum() + ""));

        // Both branches set the divider because row holders are reused.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            // 隐藏底部分割线
            holder.setVisible(R.id.recordDivider, false);
        } else {
            // 显示底部分割线
            holder.setVisible(R.id.recordDivider, true);
        }

    }

}
