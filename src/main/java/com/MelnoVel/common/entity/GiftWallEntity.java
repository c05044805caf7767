/*
 * Holds one gift wall entry as Serializable fields: gift count, icon, id and name, plus the
 * sender's id and photo. Each field has a getter and setter that pass the value through.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class GiftWallEntity  implements Serializable {
    private int giftCount;
    private String giftIcon;
    /**
     * giftId is a long, while sendId is an int; keep these widths when mapping data into this
     * class.
     */
    private long giftId;
    private String giftName;
    private int sendId;
    private String sendPhoto;

    public int getGiftCount() {
        return giftCount;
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

    public int getSendId() {
        return sendId;
    }

    public String getSendPhoto() {
        return sendPhoto;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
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

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setSendPhoto(String sendPhoto) {
        this.sendPhoto = sendPhoto;
    }
}
