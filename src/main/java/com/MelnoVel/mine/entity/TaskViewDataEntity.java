/*
 * Carries a gold limit, the gold gained today and a red envelope amount for a task view, as plain
 * mutable fields with no computation.
 */
package com.melnovel.mine.entity;

import java.math.BigDecimal;

public class TaskViewDataEntity {
    private int goldLimit;
    /**
     * BigDecimal holds the amount as an exact decimal, but the field is null until its setter is
     * called.
     */
    private BigDecimal redEnvelopeAmount;
    private int todayGainGoldNum;

    public int getGoldLimit() {
        return goldLimit;
    }

    public BigDecimal getRedEnvelopeAmount() {
        return redEnvelopeAmount;
    }

    public int getTodayGainGoldNum() {
        return todayGainGoldNum;
    }

    public void setGoldLimit(int goldLimit) {
        this.goldLimit = goldLimit;
    }

    public void setRedEnvelopeAmount(BigDecimal redEnvelopeAmount) {
        this.redEnvelopeAmount = redEnvelopeAmount;
    }

    public void setTodayGainGoldNum(int todayGainGoldNum) {
        this.todayGainGoldNum = todayGainGoldNum;
    }
}
