/*
 * Holds one income line: a createTime string, an earnings amount and the sending user's id, name
 * and photo. Unlike most entities here it does not implement Serializable, and neither does
 * IncomeDetailEntity, which lists it, so neither can go through Java serialization.
 */
package com.melnovel.mine.entity;

import java.math.BigDecimal;

/**
 * 收益明细
 */
public class IncomeDetailDataEntity {

    private String createTime;

    /**
     * Null until set, so any sum over a list of these must skip or reject null entries.
     */
    private BigDecimal earnings;

    private int sendUserId;

    private String sendUserName;

    private String sendUserPhoto;

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getEarnings() {
        return earnings;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getSendUserPhoto() {
        return sendUserPhoto;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEarnings(BigDecimal earnings) {
        this.earnings = earnings;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setSendUserPhoto(String sendUserPhoto) {
        this.sendUserPhoto = sendUserPhoto;
    }
}
