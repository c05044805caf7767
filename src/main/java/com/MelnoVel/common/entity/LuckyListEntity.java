/*
 * Groups a list of LuckyInfoEntity items with a gift id and three long counters named hot,
 * remainTime and weightTimes, as a Serializable bean.
 */
package com.melnovel.common.entity;

import java.io.Serializable;
import java.util.List;

public class LuckyListEntity implements Serializable {
    private long giftId;
    private long hot;
    private long remainTime;
    private long weightTimes;
    /**
     * Returned and stored by reference, so the list can be null and edits through getGifts change
     * this object.
     */
    private List<LuckyInfoEntity> gifts;

    public long getGiftId() {
        return giftId;
    }

    public List<LuckyInfoEntity> getGifts() {
        return gifts;
    }

    public long getHot() {
        return hot;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public long getWeightTimes() {
        return weightTimes;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGifts(List<LuckyInfoEntity> gifts) {
        this.gifts = gifts;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setWeightTimes(long weightTimes) {
        this.weightTimes = weightTimes;
    }
}
