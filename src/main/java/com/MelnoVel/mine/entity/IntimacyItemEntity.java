/*
 * Forms one row of a multi-type list through MultiItemEntity. getItemType returns the same type
 * field that getType and setType use, so the value given to setType decides which row layout a
 * multi-type adapter picks. A row can carry a relation summary (id, name, icon, user count, day
 * strings, hide state and flags), one user's profile fields, the two parties as mySelf and
 * otherUser, and a list of IntimacyEntity actions. Nothing ties these groups together; each
 * accessor only reads or writes its own field.
 */
package com.melnovel.mine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class IntimacyItemEntity implements MultiItemEntity, Serializable {

    /**
     * Held by reference and null until set; its elements are IntimacyEntity values, not
     * IntimateActionEntity.
     */
    private List<IntimacyEntity> actions;

    private int age;

    private String avatarDecoration;

    private double experiencePoints;

    private String frameIcon;

    private int gender;

    /**
     * An int code separate from type; it has no effect on getItemType.
     */
    private int heartBeatType;

    /**
     * Follows the same isHalf()/setHalf() pairing as IntimacyEntity, so bean-style tools see a
     * property named half.
     */
    private boolean isHalf;

    private int hideState;

    private boolean needUseHideCard;

    /**
     * mySelf and otherUser are separate references that may be null; nothing here checks that they
     * differ or that either matches userId.
     */
    private IntimacyEntity mySelf;

    private IntimacyEntity otherUser;

    private String photo;

    private String relationDayStr;

    private String relationHideDayStr;

    private String relationIcon;

    private int relationId;

    private String relationName;

    private int relationUserCount;

    /**
     * A plain flag with no logic attached here; it stays false until setShowMore(true) is called.
     */
    private boolean showMore;

    /**
     * Defaults to 0, so a row whose type is never set reports item type 0 to the adapter.
     */
    private int type;

    private int userId;

    private String userName;

    private int userRelationId;

    public List<IntimacyEntity> getActions() {
        return actions;
    }

    public int getAge() {
        return age;
    }

    public String getAvatarDecoration() {
        return avatarDecoration;
    }

    public double getExperiencePoints() {
        return experiencePoints;
    }

    public String getFrameIcon() {
        return frameIcon;
    }

    public int getGender() {
        return gender;
    }

    public int getHeartBeatType() {
        return heartBeatType;
    }

    public int getHideState() {
        return hideState;
    }

    /**
     * Required by MultiItemEntity. It returns type unchanged, with no mapping or range check, so
     * any int, including an unknown one, reaches the adapter.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public IntimacyEntity getMySelf() {
        return mySelf;
    }

    public IntimacyEntity getOtherUser() {
        return otherUser;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRelationDayStr() {
        return relationDayStr;
    }

    public String getRelationHideDayStr() {
        return relationHideDayStr;
    }

    public String getRelationIcon() {
        return relationIcon;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public int getRelationUserCount() {
        return relationUserCount;
    }

    /**
     * Reads the same field as getItemType, so the two always return the same value.
     */
    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRelationId() {
        return userRelationId;
    }

    public boolean isHalf() {
        return isHalf;
    }

    public boolean isNeedUseHideCard() {
        return needUseHideCard;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setActions(List<IntimacyEntity> actions) {
        this.actions = actions;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setExperiencePoints(double experiencePoints) {
        this.experiencePoints = experiencePoints;
    }

    public void setFrameIcon(String frameIcon) {
        this.frameIcon = frameIcon;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHalf(boolean half) {
        this.isHalf = half;
    }

    public void setHeartBeatType(int heartBeatType) {
        this.heartBeatType = heartBeatType;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public void setMySelf(IntimacyEntity mySelf) {
        this.mySelf = mySelf;
    }

    public void setNeedUseHideCard(boolean needUseHideCard) {
        this.needUseHideCard = needUseHideCard;
    }

    public void setOtherUser(IntimacyEntity otherUser) {
        this.otherUser = otherUser;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRelationDayStr(String relationDayStr) {
        this.relationDayStr = relationDayStr;
    }

    public void setRelationHideDayStr(String relationHideDayStr) {
        this.relationHideDayStr = relationHideDayStr;
    }

    public void setRelationIcon(String relationIcon) {
        this.relationIcon = relationIcon;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationUserCount(int relationUserCount) {
        this.relationUserCount = relationUserCount;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    /**
     * Also changes what getItemType returns, since both use this one field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRelationId(int userRelationId) {
        this.userRelationId = userRelationId;
    }
}
