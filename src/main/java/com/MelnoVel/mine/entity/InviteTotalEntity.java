/*
 * Serializable bean of three long counters: rewardDiamond, settleCount and totalCount. They are
 * primitive longs, so each reads 0 rather than null until it is set.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class InviteTotalEntity implements Serializable {
    private long rewardDiamond;
    private long settleCount;
    private long totalCount;

    public long getRewardDiamond() {
        return rewardDiamond;
    }

    public long getSettleCount() {
        return settleCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setRewardDiamond(long rewardDiamond) {
        this.rewardDiamond = rewardDiamond;
    }

    public void setSettleCount(long settleCount) {
        this.settleCount = settleCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
