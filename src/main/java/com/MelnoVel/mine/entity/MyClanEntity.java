/*
 * Serializable bean of clan summary values: name and header as strings, hot as a long counter, and
 * seven int fields such as level, myCoin, surplusDay and the gift and gather counters. It holds no
 * logic: getters return fields as stored and setters replace them.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class MyClanEntity implements Serializable {
    private int free;
    private String header;
    /**
     * hot is the only long among the counters, so only it can exceed Integer.MAX_VALUE
     * (2,147,483,647).
     */
    private long hot;
    private int level;
    /**
     * The property is spelled mouthGift in both the field and its accessors. Any name-based
     * mapping must use that exact spelling for the value to be filled.
     */
    private int mouthGift;
    private int myCoin;
    private String name;
    private int surplusDay;
    private int todayGather;
    private int todayGift;

    public int getFree() {
        return free;
    }

    public String getHeader() {
        return header;
    }

    public long getHot() {
        return hot;
    }

    public int getLevel() {
        return level;
    }

    public int getMouthGift() {
        return mouthGift;
    }

    public int getMyCoin() {
        return myCoin;
    }

    public String getName() {
        return name;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public int getTodayGather() {
        return todayGather;
    }

    public int getTodayGift() {
        return todayGift;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMouthGift(int mouthGift) {
        this.mouthGift = mouthGift;
    }

    public void setMyCoin(int myCoin) {
        this.myCoin = myCoin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public void setTodayGather(int todayGather) {
        this.todayGather = todayGather;
    }

    public void setTodayGift(int todayGift) {
        this.todayGift = todayGift;
    }
}
