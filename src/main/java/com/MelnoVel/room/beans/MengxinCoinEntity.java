/*
 * Serializable balance snapshot with accessors only. Total income is a BigDecimal, gold and
 * diamond are long counts, and cash is a string.
 */
package com.melnovel.room.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class MengxinCoinEntity implements Serializable {
    private BigDecimal totalIncome; //总收益
    private long gold; //金币数
    private long diamond;
    /**
     * Cash is text rather than a number, so any arithmetic on it needs parsing first. Total income
     * keeps an exact decimal value.
     */
    private String cash; //现金数

    public String getCash() {
        return cash;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getGold() {
        return gold;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }
}
