/*
 * Serializable bean for one user in an invite list. It holds identifiers (id, userId, inviterId),
 * profile data (userName, userPhoto, mobile), times kept as strings (createAt, registerTime), and
 * numeric status and reward fields. Each getter returns its field unchanged and each setter
 * overwrites it, so the object is only as complete as the code that fills it.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class InviteUserListEntity implements Serializable {
    /**
     * This is the only BigDecimal field, so the amount keeps exact decimal digits. It is also the
     * only numeric field that can be null; the primitive fields default to 0.
     */
    private BigDecimal amount;
    private String createAt;
    private long id;
    private long inviterId;
    private String mobile;
    private int onlineStatus;
    private String registerTime;
    /**
     * rewardDiamond is an int here, while InviteTotalEntity keeps a same-named value as a long. A
     * per-user value above 2,147,483,647 therefore cannot be held.
     */
    private int rewardDiamond;
    private int settleIndex;
    /**
     * status is a long and onlineStatus is an int. Both are plain codes whose meanings this class
     * does not define.
     */
    private long status;
    private long userId;
    private String userName;
    private String userPhoto;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public long getId() {
        return id;
    }

    public long getInviterId() {
        return inviterId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getRewardDiamond() {
        return rewardDiamond;
    }

    public int getSettleIndex() {
        return settleIndex;
    }

    public long getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInviterId(long inviterId) {
        this.inviterId = inviterId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRewardDiamond(int rewardDiamond) {
        this.rewardDiamond = rewardDiamond;
    }

    public void setSettleIndex(int settleIndex) {
        this.settleIndex = settleIndex;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }
}
