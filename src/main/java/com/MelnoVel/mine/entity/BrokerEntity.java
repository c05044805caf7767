/*
 * Holds one broker record as plain mutable state: each private field has one getter and one setter
 * that read or write it directly, with no checks, defaults or derived values. Numeric fields stay
 * 0 and string fields stay null until a setter runs, so a missing value can't be told apart from a
 * real zero. The class implements Serializable without a declared serialVersionUID, so the runtime
 * derives one from the class shape, and adding, removing or retyping a field stops older
 * serialized copies from loading.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

/**
 * 经纪人
 */
public class BrokerEntity implements Serializable {

    private int age;

    private int allSignCount;

    private String avatarDecoration;

    private int gender;

    private String groupId;

    private int normalSignCount;

    private int onlineCount;

    private String photo;

    private String topSingerPhoto;

    /**
     * Held as a long rather than an int, so totals above 2147483647 still fit; getTotalEarnings
     * and setTotalEarnings keep that width.
     */
    private long totalEarnings;

    private int userId;

    private String userName;

    public int getAge() {
        return this.age;
    }

    public int getAllSignCount() {
        return this.allSignCount;
    }

    public String getAvatarDecoration() {
        return this.avatarDecoration;
    }

    public int getGender() {
        return this.gender;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getNormalSignCount() {
        return this.normalSignCount;
    }

    public int getOnlineCount() {
        return this.onlineCount;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getTopSingerPhoto() {
        return this.topSingerPhoto;
    }

    public long getTotalEarnings() {
        return this.totalEarnings;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAllSignCount(int allSignCount) {
        this.allSignCount = allSignCount;
    }

    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNormalSignCount(int normalSignCount) {
        this.normalSignCount = normalSignCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTopSingerPhoto(String topSingerPhoto) {
        this.topSingerPhoto = topSingerPhoto;
    }

    public void setTotalEarnings(long totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
