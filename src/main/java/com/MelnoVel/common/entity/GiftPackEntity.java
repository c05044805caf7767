/*
 * Holds one gift pack record as Serializable fields: id, price, end time, image URL, item list and
 * type. Its plain getters and setters store and return values unchanged.
 */
package com.melnovel.common.entity;

import java.io.Serializable;
import java.util.List;

public class GiftPackEntity implements Serializable {
    private int bagId;
    private int bagPrice;
    private long endTime;
    private String imgUrl;
    /**
     * The getter hands back this same list, not a copy, so edits through it change the pack; for
     * Java serialization every element must itself be serializable.
     */
    private List<GiftPackItemEntity> rechargeBagVOList;
    private int type;

    public int getBagId() {
        return bagId;
    }

    public int getBagPrice() {
        return bagPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<GiftPackItemEntity> getRechargeBagVOList() {
        return rechargeBagVOList;
    }

    public int getType() {
        return type;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setBagPrice(int bagPrice) {
        this.bagPrice = bagPrice;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRechargeBagVOList(List<GiftPackItemEntity> rechargeBagVOList) {
        this.rechargeBagVOList = rechargeBagVOList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
