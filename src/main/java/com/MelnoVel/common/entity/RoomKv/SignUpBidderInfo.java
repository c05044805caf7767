/*
 * Carries one bidder's profile for display: id, name, photo, gender, a goods level with its
 * expiry, a nickname privilege, a mic flag, an avatar decoration, and a voiceprint with its own
 * level and expiry. All values are stored and returned unchanged. No expiry is compared against
 * the clock here, so an expiredTime in the past still reports its goodsLevel.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class SignUpBidderInfo implements Serializable {
    private int userId;
    private String name;
    private String photo;
    private int gender;

    /**
     * goodsLevel with expiredTime and vpGoodsLevel with vpExpiredTime form two separate
     * level-and-expiry pairs. Setting one pair leaves the other as it was.
     */
    private int goodsLevel;
    private long expiredTime;
    private int privilegeNickname;
    /**
     * isCloseMic is an int, not a boolean, so its values carry whatever meaning the writer gives
     * them, and an unset field reads 0.
     */
    private int isCloseMic;

    private String avatarDecoration;
    private int vpGoodsLevel;
    private long vpExpiredTime;
    private String voiceprint;

    public String getAvatarDecoration() {
        return avatarDecoration;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getGender() {
        return gender;
    }

    public int getGoodsLevel() {
        return goodsLevel;
    }

    public int getIsCloseMic() {
        return isCloseMic;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getPrivilegeNickname() {
        return privilegeNickname;
    }

    public int getUserId() {
        return userId;
    }

    public String getVoiceprint() {
        return voiceprint;
    }

    public long getVpExpiredTime() {
        return vpExpiredTime;
    }

    public int getVpGoodsLevel() {
        return vpGoodsLevel;
    }

    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoodsLevel(int goodsLevel) {
        this.goodsLevel = goodsLevel;
    }

    public void setIsCloseMic(int isCloseMic) {
        this.isCloseMic = isCloseMic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrivilegeNickname(int privilegeNickname) {
        this.privilegeNickname = privilegeNickname;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVoiceprint(String voiceprint) {
        this.voiceprint = voiceprint;
    }

    public void setVpExpiredTime(long vpExpiredTime) {
        this.vpExpiredTime = vpExpiredTime;
    }

    public void setVpGoodsLevel(int vpGoodsLevel) {
        this.vpGoodsLevel = vpGoodsLevel;
    }
}
