/*
 * Serializable record of one invite detail entry: amount, income and creation time as strings, and
 * a numeric id. It has the same four fields as InviteConvertEntity but no type code, so it cannot
 * drive a multi-type list.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class InviteDetailEntity implements Serializable {
    private String amount;
    private String createAt;
    private long id;
    private String income;

    public String getAmount() {
        return amount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public long getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
