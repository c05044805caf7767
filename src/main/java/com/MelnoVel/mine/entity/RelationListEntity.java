/*
 * Holds one entry of a relation list as plain mutable fields with a getter and setter for each, so
 * values pass through unchanged with no validation, defaults or computed values. Unset numbers
 * read as 0 and unset strings as null. Implementing Serializable lets standard Java serialization
 * write every field, including the String ones.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

/**
 * 贴贴列表实例
 * userId	int	贴贴ID
 * userName	string	用户昵称
 * photo	string	图片地址
 * gender	int	性别
 * id	int	关系ID
 * weekHotValue	long	一周魅力值
 * todayContributionEarnings  int	 今日贡献值
 * avatarDecoration	String	头像装饰
 * bodyPrice	int	价格
 * expireTime	long	过期时间
 * online	int	在线状态
 * renewalNum	int	续费数
 * risingStarLevel	int	新星等级
 * risingStarLevelImage	String	新星等级图标(大)
 * risingStarLevelImageSmall	String	新星等级图标(小)
 * todayEarnings	long  今日收益
 * currentMonthContributionEarnings   int   本月贡献值
 */
public class RelationListEntity implements Serializable {

    /**
     * The numeric fields mix widths: expireTime, weekHotValue and todayEarnings are long while the
     * prices and contribution values are int, and each setter takes the same type as its getter
     * returns, so changing one width means changing the field, getter and setter together.
     */
    private int bodyPrice;
    private long expireTime;
    private long weekHotValue;
    private long todayEarnings;
    /**
     * All five names on this line are Strings, so each is null until its setter is called, and no
     * setter replaces null with an empty value.
     */
    private String photo, userName, avatarDecoration, risingStarLevelImage, risingStarLevelImageSmall;
    /**
     * id and userId are separate values, and getId() returns id, never userId, so code matching
     * list entries must pick the right one.
     */
    private int userId, gender, id, online, renewalNum, risingStarLevel;

    /**
     * These two contribution totals are int while todayEarnings is long, so a contribution above
     * Integer.MAX_VALUE (2147483647) cannot be held here.
     */
    private int todayContributionEarnings;
    private int currentMonthContributionEarnings;

    public String getAvatarDecoration() {
        return avatarDecoration;
    }

    public int getBodyPrice() {
        return bodyPrice;
    }

    public int getCurrentMonthContributionEarnings() {
        return currentMonthContributionEarnings;
    }

    /**
     * The expiry is returned as the raw long that was stored; no unit conversion or comparison
     * with the current time happens in this class.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    /**
     * Online state is an int, not a boolean, so every int value set here is returned unchanged,
     * including values other than 0 and 1.
     */
    public int getOnline() {
        return online;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRenewalNum() {
        return renewalNum;
    }

    public int getRisingStarLevel() {
        return risingStarLevel;
    }

    public String getRisingStarLevelImage() {
        return risingStarLevelImage;
    }

    public String getRisingStarLevelImageSmall() {
        return risingStarLevelImageSmall;
    }

    public int getTodayContributionEarnings() {
        return todayContributionEarnings;
    }

    public long getTodayEarnings() {
        return todayEarnings;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getWeekHotValue() {
        return weekHotValue;
    }

    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setBodyPrice(int bodyPrice) {
        this.bodyPrice = bodyPrice;
    }

    public void setCurrentMonthContributionEarnings(int currentMonthContributionEarnings) {
        this.currentMonthContributionEarnings = currentMonthContributionEarnings;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRenewalNum(int renewalNum) {
        this.renewalNum = renewalNum;
    }

    public void setRisingStarLevel(int risingStarLevel) {
        this.risingStarLevel = risingStarLevel;
    }

    public void setRisingStarLevelImage(String risingStarLevelImage) {
        this.risingStarLevelImage = risingStarLevelImage;
    }

    public void setRisingStarLevelImageSmall(String risingStarLevelImageSmall) {
        this.risingStarLevelImageSmall = risingStarLevelImageSmall;
    }

    public void setTodayContributionEarnings(int todayContributionEarnings) {
        this.todayContributionEarnings = todayContributionEarnings;
    }

    public void setTodayEarnings(long todayEarnings) {
        this.todayEarnings = todayEarnings;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeekHotValue(long weekHotValue) {
        this.weekHotValue = weekHotValue;
    }
}
