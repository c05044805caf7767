/*
 * Holds four long values for a timed state: next step time, current timestamp, start time and
 * status. It has accessors only and is not Serializable.
 */
package com.melnovel.room.beans;

public class MusicClubTemp {
    /**
     * No unit is fixed here, and nothing in this class compares it with currTimes or startTime.
     */
    private long nextStepTimes;
    //当前时间（时间戳）
    private long currTimes;
    private long startTime;
    /**
     * A long code whose values are not defined in this class.
     */
    private long status;

    public long getCurrTimes() {
        return currTimes;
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

    public void setCurrTimes(long currTimes) {
        this.currTimes = currTimes;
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
}
