/*
 * Carries one gift record between a sending user and a remote user. It holds both sides' ids,
 * names and head images, the gift's id, name, icon and count, the room and game ids, the payType
 * and packGift codes, two honor values and a total price. Every accessor reads or writes one field
 * directly and nothing is computed, so totalPrice is never checked against giftNum. The class is
 * Serializable without a declared serialVersionUID, so its field list is part of the serialized
 * form.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class HonorAcceptGiftEntity implements Serializable {

    /**
     * Kept as the text it was set with; nothing here parses it, so ordering or comparing records
     * by time needs parsing by the caller.
     */
    private String createTime;

    private int gameId;

    private String giftIcon;

    private int giftId;

    private String giftName;

    private int giftNum;

    private String id;

    private int packGift;

    private int payType;

    private String remoteHeadImgUrl;

    /**
     * remoteHonor is an int while userHonor below is a long, so the two honor values have
     * different ranges, and arithmetic that mixes them widens to long.
     */
    private int remoteHonor;

    private int remoteId;

    private String remoteName;

    private int remoteSociatyId;

    private int roomId;

    private String sendHeadImgUrl;

    private int sendId;

    private String sendName;

    /**
     * BigDecimal keeps the exact decimal amount. Compare amounts with compareTo, because equals
     * also compares scale: 1.0 and 1.00 are not equal, but compareTo returns 0 for them. The field
     * is null until set, so callers must check it before doing arithmetic.
     */
    private BigDecimal totalPrice;

    private long userHonor;

    public String getCreateTime() {
        return this.createTime;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getGiftIcon() {
        return this.giftIcon;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getGiftName() {
        return this.giftName;
    }

    public int getGiftNum() {
        return this.giftNum;
    }

    public String getId() {
        return this.id;
    }

    public int getPackGift() {
        return this.packGift;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getRemoteHeadImgUrl() {
        return this.remoteHeadImgUrl;
    }

    public int getRemoteHonor() {
        return this.remoteHonor;
    }

    public int getRemoteId() {
        return this.remoteId;
    }

    public String getRemoteName() {
        return this.remoteName;
    }

    public int getRemoteSociatyId() {
        return this.remoteSociatyId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getSendHeadImgUrl() {
        return this.sendHeadImgUrl;
    }

    public int getSendId() {
        return this.sendId;
    }

    public String getSendName() {
        return this.sendName;
    }

    public BigDecimal getTotalPrice() {
        return this.totalPrice;
    }

    public long getUserHonor() {
        return this.userHonor;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackGift(int packGift) {
        this.packGift = packGift;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemoteHeadImgUrl(String remoteHeadImgUrl) {
        this.remoteHeadImgUrl = remoteHeadImgUrl;
    }

    public void setRemoteHonor(int remoteHonor) {
        this.remoteHonor = remoteHonor;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setRemoteSociatyId(int remoteSociatyId) {
        this.remoteSociatyId = remoteSociatyId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSendHeadImgUrl(String sendHeadImgUrl) {
        this.sendHeadImgUrl = sendHeadImgUrl;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserHonor(long userHonor) {
        this.userHonor = userHonor;
    }
}
