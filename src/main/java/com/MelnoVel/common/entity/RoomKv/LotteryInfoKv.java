/*
 * Holds a snapshot of a lottery round as plain values: the current and next lucky and main gifts
 * (name, icon, price, quantity), round counters, time values, a status, user counts, and the
 * current user's name and photo. Every number is a long and every text value is a String. Getters
 * return fields unchanged and setters assign without checks, so no field is derived from another.
 * No toString, equals or hashCode is defined, so logging shows Object's default text and equality
 * is by identity.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

/**
 * No field is transient, so default Java serialization writes all of them. Renaming or retyping a
 * field changes the serialized form.
 */
public class LotteryInfoKv implements Serializable {
    private long luckyGiftPrice;
    /**
     * currTimes and nextStepTimes are plain counters; nothing in this class increments them or
     * compares one with the other.
     */
    private long currTimes;
    private String luckyGiftIcon;

    /**
     * countDown, startTime and cutoffTime are stored separately and never computed from one
     * another here, so a caller changing one has to update the others itself.
     */
    private long countDown;
    /**
     * Each current gift value has a next-gift twin, such as nextLuckyGiftQuantity or
     * nextMainGiftQuantity. Setting one never touches its twin, so the two sets can disagree until
     * both are written.
     */
    private long luckyGiftQuantity;
    private long nextMainGiftQuantity;

    /**
     * luckyUserQuantity and totalUser are independent counters, and no check keeps the first at or
     * below the second.
     */
    private long luckyUserQuantity;
    private long totalUser;
    private String nextMainGiftName;

    /**
     * String fields such as currUserName are null until set, and their getters pass that null
     * through.
     */
    private String currUserName;
    private String giftName;
    private String mainGiftIcon;

    private String mainGiftName;
    private long startTime;
    private long nextLuckyGiftQuantity;

    /**
     * hasNext4Main and hasNext4Lucky are longs rather than booleans. Any meaning of a value such
     * as 0 or 1 comes from whoever writes it, and an unset field reads 0.
     */
    private long hasNext4Main;
    private long nextLuckyGiftPrice;
    private String currUserPhoto;

    private String nextLuckyGiftIcon;
    /**
     * status starts at 0 on a new instance, like every unset number here, so reading 0 cannot tell
     * "never set" from a written zero.
     */
    private long status;
    private long nextStepTimes;

    private long mainGiftQuantity;
    private long hasNext4Lucky;

    private String luckyGiftName;
    private long cutoffTime;
    private String nextMainGiftIcon;

    private long mainGiftPrice;
    private String nextLuckyGiftName;
    private long nextMainGiftPrice;


    public long getCountDown() {
        return countDown;
    }

    public long getCurrTimes() {
        return currTimes;
    }

    public String getCurrUserName() {
        return currUserName;
    }

    public String getCurrUserPhoto() {
        return currUserPhoto;
    }

    public long getCutoffTime() {
        return cutoffTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getHasNext4Lucky() {
        return hasNext4Lucky;
    }

    public long getHasNext4Main() {
        return hasNext4Main;
    }

    public String getLuckyGiftIcon() {
        return luckyGiftIcon;
    }

    public String getLuckyGiftName() {
        return luckyGiftName;
    }

    public long getLuckyGiftPrice() {
        return luckyGiftPrice;
    }

    public long getLuckyGiftQuantity() {
        return luckyGiftQuantity;
    }

    public long getLuckyUserQuantity() {
        return luckyUserQuantity;
    }

    public String getMainGiftIcon() {
        return mainGiftIcon;
    }

    public String getMainGiftName() {
        return mainGiftName;
    }

    public long getMainGiftPrice() {
        return mainGiftPrice;
    }

    public long getMainGiftQuantity() {
        return mainGiftQuantity;
    }

    public String getNextLuckyGiftIcon() {
        return nextLuckyGiftIcon;
    }

    public String getNextLuckyGiftName() {
        return nextLuckyGiftName;
    }

    public long getNextLuckyGiftPrice() {
        return nextLuckyGiftPrice;
    }

    public long getNextLuckyGiftQuantity() {
        return nextLuckyGiftQuantity;
    }

    public String getNextMainGiftIcon() {
        return nextMainGiftIcon;
    }

    public String getNextMainGiftName() {
        return nextMainGiftName;
    }

    public long getNextMainGiftPrice() {
        return nextMainGiftPrice;
    }

    public long getNextMainGiftQuantity() {
        return nextMainGiftQuantity;
    }

    public long getNextStepTimes() {
        return nextStepTimes;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStatus() {
        return status;
    }

    public long getTotalUser() {
        return totalUser;
    }

    /**
     * Only stores the value. No timer runs in this class, so countDown stays fixed until it is set
     * again.
     */
    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public void setCurrTimes(long currTimes) {
        this.currTimes = currTimes;
    }

    public void setCurrUserName(String currUserName) {
        this.currUserName = currUserName;
    }

    public void setCurrUserPhoto(String currUserPhoto) {
        this.currUserPhoto = currUserPhoto;
    }

    public void setCutoffTime(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHasNext4Lucky(long hasNext4Lucky) {
        this.hasNext4Lucky = hasNext4Lucky;
    }

    public void setHasNext4Main(long hasNext4Main) {
        this.hasNext4Main = hasNext4Main;
    }

    public void setLuckyGiftIcon(String luckyGiftIcon) {
        this.luckyGiftIcon = luckyGiftIcon;
    }

    public void setLuckyGiftName(String luckyGiftName) {
        this.luckyGiftName = luckyGiftName;
    }

    public void setLuckyGiftPrice(long luckyGiftPrice) {
        this.luckyGiftPrice = luckyGiftPrice;
    }

    public void setLuckyGiftQuantity(long luckyGiftQuantity) {
        this.luckyGiftQuantity = luckyGiftQuantity;
    }

    public void setLuckyUserQuantity(long luckyUserQuantity) {
        this.luckyUserQuantity = luckyUserQuantity;
    }

    public void setMainGiftIcon(String mainGiftIcon) {
        this.mainGiftIcon = mainGiftIcon;
    }

    public void setMainGiftName(String mainGiftName) {
        this.mainGiftName = mainGiftName;
    }

    public void setMainGiftPrice(long mainGiftPrice) {
        this.mainGiftPrice = mainGiftPrice;
    }

    public void setMainGiftQuantity(long mainGiftQuantity) {
        this.mainGiftQuantity = mainGiftQuantity;
    }

    public void setNextLuckyGiftIcon(String nextLuckyGiftIcon) {
        this.nextLuckyGiftIcon = nextLuckyGiftIcon;
    }

    public void setNextLuckyGiftName(String nextLuckyGiftName) {
        this.nextLuckyGiftName = nextLuckyGiftName;
    }

    public void setNextLuckyGiftPrice(long nextLuckyGiftPrice) {
        this.nextLuckyGiftPrice = nextLuckyGiftPrice;
    }

    public void setNextLuckyGiftQuantity(long nextLuckyGiftQuantity) {
        this.nextLuckyGiftQuantity = nextLuckyGiftQuantity;
    }

    public void setNextMainGiftIcon(String nextMainGiftIcon) {
        this.nextMainGiftIcon = nextMainGiftIcon;
    }

    public void setNextMainGiftName(String nextMainGiftName) {
        this.nextMainGiftName = nextMainGiftName;
    }

    public void setNextMainGiftPrice(long nextMainGiftPrice) {
        this.nextMainGiftPrice = nextMainGiftPrice;
    }

    public void setNextMainGiftQuantity(long nextMainGiftQuantity) {
        this.nextMainGiftQuantity = nextMainGiftQuantity;
    }

    public void setNextStepTimes(long nextStepTimes) {
        this.nextStepTimes = nextStepTimes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setTotalUser(long totalUser) {
        this.totalUser = totalUser;
    }
}
