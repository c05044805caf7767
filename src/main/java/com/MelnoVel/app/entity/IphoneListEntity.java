/*
 * Serializable mutable bean that carries a balance, remaining count, income figures and a list of
 * IphoneInfoEntity items. That list is the same element type that LuckyIphoneAdapter renders.
 */
package com.MelnoVel.app.entity;

import java.io.Serializable;
import java.util.List;

public class IphoneListEntity implements Serializable {
    private long tadpoleBalance;     // 小蝌蚪余额
    /**
     * Stored as a plain int with no range check.
     */
    private int remainTimes;
    private double totalIncome;     // 累计收益
    /**
     * Kept separate from totalIncome and not derived from it here.
     */
    private double cashSum;
    /**
     * The getter returns this same list reference, so changes made by callers show up in the
     * entity.
     */
    private List<IphoneInfoEntity> awardVOList;

    public List<IphoneInfoEntity> getAwardVOList() {
        return awardVOList;
    }

    public double getCashSum() {
        return cashSum;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public long getTadpoleBalance() {
        return tadpoleBalance;
    }

    public double getTotalIncome() {
        return totalIncome;
    }

    public void setAwardVOList(List<IphoneInfoEntity> awardVOList) {
        this.awardVOList = awardVOList;
    }

    public void setCashSum(double cashSum) {
        this.cashSum = cashSum;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setTadpoleBalance(long tadpoleBalance) {
        this.tadpoleBalance = tadpoleBalance;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }
}
