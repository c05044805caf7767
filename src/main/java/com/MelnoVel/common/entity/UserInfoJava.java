/*
 * Holds a user's profile, level, status and ban fields as a plain mutable bean whose getters and
 * setters only read and write without checks. It implements Serializable, so default Java
 * serialization writes every field. Renaming a field or changing its type changes the serialized
 * form that previously stored instances depend on. Numeric fields default to 0 and String fields
 * to null until set.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and every value must be
 * supplied through setters.
 */
public class UserInfoJava implements Serializable {

    private String avatar;
    private String birthday;
    /**
     * Level and value are separate fields with no link in this code: setCharmLevel does not change
     * charmValue, nor the reverse, and the same holds for richLevel and richValue.
     */
    private int charmLevel;
    private long charmValue;
    private String constellation;
    private int gender;
    private String hometown;
    private int isOnline;
    private String name;
    private long potential;
    private int richLevel;
    private long richValue;
    private String sign;
    /**
     * A long, so an id outside the int range fits; 0 is indistinguishable from an id that was
     * never set.
     */
    private long userId;
    private String decoration;
    private String mobile;
    /**
     * Stored next to isBanChatEndTime, but nothing here keeps the two consistent; each setter
     * changes only its own field.
     */
    private int isBanChat;
    private long isBanChatEndTime;
    private int alipayBindStatus;
    private int isRoomManagement;
    private int isCloseMic;
    /**
     * Kept as a String rather than a number, so any leading characters or zeros survive unchanged.
     */
    private String goodNumber;
    private long vipTime;
    private String gameName;

    public int getAlipayBindStatus() {
        return alipayBindStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public long getCharmValue() {
        return charmValue;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGender() {
        return gender;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public String getHometown() {
        return hometown;
    }

    public int getIsBanChat() {
        return isBanChat;
    }

    public long getIsBanChatEndTime() {
        return isBanChatEndTime;
    }

    public int getIsCloseMic() {
        return isCloseMic;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsRoomManagement() {
        return isRoomManagement;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getPotential() {
        return potential;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public long getRichValue() {
        return richValue;
    }

    public String getSign() {
        return sign;
    }

    public long getUserId() {
        return userId;
    }

    public long getVipTime() {
        return vipTime;
    }

    public void setAlipayBindStatus(int alipayBindStatus) {
        this.alipayBindStatus = alipayBindStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCharmValue(long charmValue) {
        this.charmValue = charmValue;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setIsBanChat(int isBanChat) {
        this.isBanChat = isBanChat;
    }

    public void setIsBanChatEndTime(long isBanChatEndTime) {
        this.isBanChatEndTime = isBanChatEndTime;
    }

    public void setIsCloseMic(int isCloseMic) {
        this.isCloseMic = isCloseMic;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsRoomManagement(int isRoomManagement) {
        this.isRoomManagement = isRoomManagement;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPotential(long potential) {
        this.potential = potential;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setRichValue(long richValue) {
        this.richValue = richValue;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }
}
