/*
 * Holds one gift's display and progress data: two coefficient strings, a name, icon, id and
 * multiple, a hot value, current and full lucky values, a next flag, a duration and an expiry
 * time. Values are only stored and returned; no progress, ratio or remaining time is computed
 * here.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class NormalPrizeWheelHotCopy implements Serializable {

    /**
     * The two coefficients are kept as Strings, so callers that parse them as numbers must handle
     * null and non-numeric text themselves.
     */
    private String hundredCoefficient;
    private String tenCoefficient;
    private String giftName;
    private int hotPerVal;

    private int isNext;
    /**
     * currLuckyVal and fullLuckyVal are independent ints. A progress ratio such as 30 of 120 = 25%
     * is left to callers, and a fullLuckyVal of 0 would throw ArithmeticException in integer
     * division.
     */
    private int currLuckyVal;
    private int fullLuckyVal;
    private String giftIcon;

    private long giftId;
    private int giftMultiple;
    /**
     * duration and expireTime are stored separately; neither is recomputed when the other changes.
     */
    private long duration;
    private long expireTime;

    public int getCurrLuckyVal() {
        return currLuckyVal;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getFullLuckyVal() {
        return fullLuckyVal;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public long getGiftId() {
        return giftId;
    }

    public int getGiftMultiple() {
        return giftMultiple;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getHotPerVal() {
        return hotPerVal;
    }

    public String getHundredCoefficient() {
        return hundredCoefficient;
    }

    public int getIsNext() {
        return isNext;
    }

    public String getTenCoefficient() {
        return tenCoefficient;
    }

    public void setCurrLuckyVal(int currLuckyVal) {
        this.currLuckyVal = currLuckyVal;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFullLuckyVal(int fullLuckyVal) {
        this.fullLuckyVal = fullLuckyVal;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftMultiple(int giftMultiple) {
        this.giftMultiple = giftMultiple;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHotPerVal(int hotPerVal) {
        this.hotPerVal = hotPerVal;
    }

    public void setHundredCoefficient(String hundredCoefficient) {
        this.hundredCoefficient = hundredCoefficient;
    }

    public void setIsNext(int isNext) {
        this.isNext = isNext;
    }

    public void setTenCoefficient(String tenCoefficient) {
        this.tenCoefficient = tenCoefficient;
    }
}
