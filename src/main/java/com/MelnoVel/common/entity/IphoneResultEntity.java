/*
 * Holds one result record as Serializable fields: cash sum, id, name, number, remaining times,
 * tadpoleBalance, total income, type and URL. Each field has a getter and setter that store the
 * value unchanged.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class IphoneResultEntity implements Serializable {
    /**
     * cashSum, num and totalIncome are doubles, so sums built from them carry binary
     * floating-point rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double cashSum;
    private long id;
    private String name;
    private double num;
    private int remainTimes;
    /**
     * tadpoleBalance is a long, so it holds values beyond the int range used by remainTimes and
     * type.
     */
    private long tadpoleBalance;
    private double totalIncome;
    private int type;
    private String url;

    public double getCashSum() {
        return cashSum;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getNum() {
        return num;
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

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCashSum(double cashSum) {
        this.cashSum = cashSum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(double num) {
        this.num = num;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
