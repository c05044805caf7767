/*
 * Holds one sign-up entry: every profile field of SignUpBidderInfo plus a sign-day string and a
 * mic status int. The two classes share no supertype, so copying between them means setting each
 * field by hand, and a field added to one does not appear in the other. Values are stored and
 * returned without checks.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;

public class SignUpKvInfo implements Serializable {
    /**
     * signDay is kept as a String, so no date format is enforced, and sorting by it is textual:
     * "10" sorts before "9".
     */
    private String signDay;
    private int userId;
    private String photo;

    private String name;
    /**
     * micStatus and isCloseMic are separate ints that never update each other, so they can
     * disagree unless both are written.
     */
    private int micStatus;
    private int gender;
    private int goodsLevel;

    private long expiredTime;
    private int privilegeNickname;
    private int isCloseMic;
    private String avatarDecoration;

    /**
     * vpGoodsLevel and vpExpiredTime form a pair apart from goodsLevel and expiredTime. Neither
     * expiry is checked against the clock.
     */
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

    public int getMicStatus() {
        return micStatus;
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

    public String getSignDay() {
        return signDay;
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

    public void setMicStatus(int micStatus) {
        this.micStatus = micStatus;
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

    public void setSignDay(String signDay) {
        this.signDay = signDay;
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
