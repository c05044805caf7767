/*
 * Carries a countdown's end time, current time and an integer type as a serializable value.
 * Nothing is computed from them, so a remaining time such as 100 − 40 = 60 is left to callers.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class CoupleCountdownEntity implements Serializable {

    private long endTime;
    private long currTime;
    private int type;

    public long getCurrTime() {
        return currTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // With endTime 100, currTime 40 and type 1, this yields CoupleCountdownEntity{endTime=100,
        // currTime=40, type=1}.
        return "CoupleCountdownEntity{" +
                "endTime=" + endTime +
                ", currTime=" + currTime +
                ", type=" + type +
                '}';
    }
}
