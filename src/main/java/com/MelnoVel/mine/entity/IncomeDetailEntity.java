/*
 * Pairs three BigDecimal totals (allSum, mouthSum and todaySum) with the list of
 * IncomeDetailDataEntity rows they head. The totals are set separately and never recomputed from
 * details, so they can disagree with the list.
 */
package com.melnovel.mine.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 收益明细的头部数据
 */
public class IncomeDetailEntity {

    private BigDecimal allSum;

    /**
     * Returned by reference and null until set, so changes made through the getter's list affect
     * this object.
     */
    private List<IncomeDetailDataEntity> details;

    private BigDecimal mouthSum;

    private BigDecimal todaySum;

    public BigDecimal getAllSum() {
        return allSum;
    }

    public List<IncomeDetailDataEntity> getDetails() {
        return details;
    }

    public BigDecimal getMouthSum() {
        return mouthSum;
    }

    public BigDecimal getTodaySum() {
        return todaySum;
    }

    public void setAllSum(BigDecimal allSum) {
        this.allSum = allSum;
    }

    public void setDetails(List<IncomeDetailDataEntity> details) {
        this.details = details;
    }

    public void setMouthSum(BigDecimal mouthSum) {
        this.mouthSum = mouthSum;
    }

    public void setTodaySum(BigDecimal todaySum) {
        this.todaySum = todaySum;
    }
}
