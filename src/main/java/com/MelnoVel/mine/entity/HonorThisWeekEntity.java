/*
 * Groups three independent int honor values, for master, room and user; none is derived from the
 * others.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

/**
 * 本周荣誉值
 */
public class HonorThisWeekEntity implements Serializable {

    private int masterHonor;

    private int roomHonor;

    /**
     * 用户获得荣誉值
     */
    private int userHonor;

    public int getMasterHonor() {
        return masterHonor;
    }

    public int getRoomHonor() {
        return roomHonor;
    }

    /**
     * Returned as an int, so a long honor value such as HonorAcceptGiftEntity's userHonor needs a
     * narrowing cast before it can be stored here.
     */
    public int getUserHonor() {
        return userHonor;
    }

    public void setMasterHonor(int masterHonor) {
        this.masterHonor = masterHonor;
    }

    public void setRoomHonor(int roomHonor) {
        this.roomHonor = roomHonor;
    }

    public void setUserHonor(int userHonor) {
        this.userHonor = userHonor;
    }
}
