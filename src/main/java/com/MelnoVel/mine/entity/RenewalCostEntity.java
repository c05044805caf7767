/*
 * Pairs a renewal price, held as a String, with a day count. A caller must parse the price before
 * doing any arithmetic with it.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

/**
 * 续期费用实例
 */
public class RenewalCostEntity implements Serializable {
    private String price;  //金额
    private int renewal;   //天数

    public String getPrice() {
        return price;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }
}
