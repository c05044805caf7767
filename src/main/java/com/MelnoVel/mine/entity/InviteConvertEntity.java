/*
 * Holds one invite-conversion record (amount, creation time, id, income) plus a type code. It
 * implements MultiItemEntity so a multi-type list adapter from the BaseRecyclerViewAdapterHelper
 * library can choose a row layout from that code.
 */
package com.melnovel.mine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class InviteConvertEntity implements MultiItemEntity, Serializable {
    private String amount;
    private String createAt;
    private long id;
    private String income;
    /**
     * This single value backs both getType and getItemType, so changing it changes which view type
     * the adapter picks for the row.
     */
    private int type;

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

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
