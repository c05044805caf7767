/*
 * Serializable gift record holding the sender's name and avatar, the gift's icon, name, quantity
 * and type, when it was sent, and a lastId. It has plain fields and accessors with no validation.
 */
package com.melnovel.room.beans;

import java.io.Serializable;

public class MusicClubRecordEntity implements Serializable {
    //用户名
    private String userName;
    //用户头像
    private String userPhoto;
    //礼物图标
    private String giftIcon;
    //礼物名称
    private String giftName;
    //礼物数量
    private int giftQuantity;
    //礼物类型
    private int giftType;
    /**
     * An int carried on each record, which this bean gives no further meaning.
     */
    private int lastId;

    //送礼时间
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getLastId() {
        return lastId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftQuantity(int giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
