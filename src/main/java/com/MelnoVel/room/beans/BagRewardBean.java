/*
 * Serializable record of one reward item inside a bag. It holds an image URL, a name, a BigDecimal
 * price, an integer type and count, a long item id and a number of valid days. It has getters and
 * setters only.
 */
package com.melnovel.room.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class BagRewardBean implements Serializable {
    private String imgUrl; //商品图片地址
    private String itemName;
    /**
     * BigDecimal keeps the item price as an exact decimal.
     */
    private java.math.BigDecimal itemPrice;
    /**
     * An int code whose values are not defined in this class.
     */
    private int itemType;
    private int itemNum;//数量
    private long itemId;//道具Id
    /**
     * A count of days as a long, and nothing here turns it into an expiry date.
     */
    private long expiredDays;//有效期天数

    public long getExpiredDays() {
        return expiredDays;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setExpiredDays(long expiredDays) {
        this.expiredDays = expiredDays;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
