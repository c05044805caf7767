/*
 * Holds one gift slot as Serializable fields (background, gift icon, id, name, count and type,
 * plus id, index, price and type), with getters and setters that store values unchanged.
 * LuckyListEntity keeps a list of these.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class LuckyInfoEntity implements Serializable {
    private int backGround;
    private String giftIcon;
    private long giftId;
    private String giftName;
    private int giftNum;
    private int giftType;
    private long id;
    /**
     * index is a plain int with no range check; the setter accepts any value, including negatives.
     */
    private int index;
    /**
     * price is a long while giftNum is an int, so a product such as price times giftNum is done in
     * long arithmetic; for example, 2,000,000,000 times 3 gives 6,000,000,000 without overflow.
     */
    private long price;
    private int type;

    public int getBackGround() {
        return backGround;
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

    public int getGiftType() {
        return giftType;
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

    public void setBackGround(int backGround) {
        this.backGround = backGround;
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

    public void setGiftType(int giftType) {
        this.giftType = giftType;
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
