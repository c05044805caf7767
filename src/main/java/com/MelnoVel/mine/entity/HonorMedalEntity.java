/*
 * Holds one medal entry: the gift's id, name, icon and count, the sender's id and photo, and a
 * date string, each stored and returned exactly as set.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

/**
 * 获得的勋章数据
 */
public class HonorMedalEntity implements Serializable {

    /**
     * Plain text; no date format or parsing is applied here.
     */
    private String date;

    /**
     * An int that stays 0 when never set, which is the same value as an explicit zero count.
     */
    private int giftCount;

    private String giftIcon;

    private int giftId;

    private String giftName;

    private int sendId;

    private String sendPhoto;

    public String getDate() {
        return this.date;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public String getGiftIcon() {
        return this.giftIcon;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public int getSendId() {
        return this.sendId;
    }

    public String getSendPhoto() {
        return this.sendPhoto;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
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
