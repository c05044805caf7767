/*
 * Holds one result item as Serializable fields that mirror LuckyInfoEntity's gift fields, without
 * backGround or giftType but with an extra businessStr. Getters and setters pass values through
 * unchanged.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class LuckyResultEntity implements Serializable {
    /**
     * Starts as an empty string rather than null when built with new, so getBusinessStr returns
     * non-null until setBusinessStr stores null; every other String field starts null.
     */
    private String businessStr = "";
    private String giftIcon;
    private long giftId;
    private String giftName;
    private int giftNum;
    private long id;
    /**
     * index is stored as given, with no range check.
     */
    private int index;
    private long price;
    private int type;

    public String getBusinessStr() {
        return businessStr;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public long getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setBusinessStr(String businessStr) {
        this.businessStr = businessStr;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }
}
