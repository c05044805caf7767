/*
 * Describes one user within a relationship view: profile data such as age, gender, photo, hometown
 * and constellation, several levels and their images, and relation state such as icon, user
 * relation id, hide state, day strings and two flags. Each field has one getter and one setter
 * that pass the value straight through. IntimacyItemEntity holds it as mySelf, as otherUser and in
 * its actions list; IntimacyListEntity.ZendaVex holds two of them; and IntimateActionEntity keeps
 * a list of them. Because it is Serializable without a declared serialVersionUID, its field set is
 * part of the stored form of all those containers.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class IntimacyEntity implements Serializable {

    private int age;

    private String avatarDecoration;

    private int charmLevel;

    private String constellation;

    /**
     * A double, unlike the int level fields, so fractional points are kept; no code here ties it
     * to charmLevel, richLevel or any other level.
     */
    private double experiencePoints;

    private String frameIcon;

    private int gender;

    private String hometown;

    private String photo;

    private String relationIcon;

    private int richLevel;

    private int risingStarLevel;

    private String risingStarLevelImage;

    private String risingStarLevelImageSmall;

    /**
     * A String while the other levels are ints, so it is not ordered numerically: as text, "10"
     * sorts before "9".
     */
    private String singerLevel;

    private int userId;

    private String userName;

    private int userRelationId;

    /**
     * The field is named isHalf, but its accessors are isHalf() and setHalf(), so JavaBeans-style
     * tools see a property named half while field-based tools see isHalf; renaming either side
     * changes the name they map.
     */
    private boolean isHalf;

    /**
     * An int code with no constants or range check here; it is 0 when never set.
     */
    private int hideState;

    private boolean needUseHideCard;

    /**
     * relationDayStr and relationHideDayStr are ready-made strings; no day count is stored or
     * computed alongside them.
     */
    private String relationDayStr;

    private String relationHideDayStr;

    public int getAge() {
        return this.age;
    }

    public String getAvatarDecoration() {
        return this.avatarDecoration;
    }

    public int getCharmLevel() {
        return this.charmLevel;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public double getExperiencePoints() {
        return this.experiencePoints;
    }

    public String getFrameIcon() {
        return this.frameIcon;
    }

    public int getGender() {
        return this.gender;
    }

    public int getHideState() {
        return this.hideState;
    }

    public String getHometown() {
        return this.hometown;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getRelationDayStr() {
        return this.relationDayStr;
    }

    public String getRelationHideDayStr() {
        return this.relationHideDayStr;
    }

    public String getRelationIcon() {
        return this.relationIcon;
    }

    public int getRichLevel() {
        return this.richLevel;
    }

    public int getRisingStarLevel() {
        return this.risingStarLevel;
    }

    public String getRisingStarLevelImage() {
        return this.risingStarLevelImage;
    }

    public String getRisingStarLevelImageSmall() {
        return this.risingStarLevelImageSmall;
    }

    public String getSingerLevel() {
        return this.singerLevel;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getUserRelationId() {
        return this.userRelationId;
    }

    public boolean isHalf() {
        return this.isHalf;
    }

    public boolean isNeedUseHideCard() {
        return this.needUseHideCard;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarDecoration(String avatarDecoration) {
        this.avatarDecoration = avatarDecoration;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setNeedUseHideCard(boolean needUseHideCard) {
        this.needUseHideCard = needUseHideCard;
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

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setRisingStarLevel(int risingStarLevel) {
        this.risingStarLevel = risingStarLevel;
    }

    public void setRisingStarLevelImage(String risingStarLevelImage) {
        this.risingStarLevelImage = risingStarLevelImage;
    }

    public void setRisingStarLevelImageSmall(String risingStarLevelImageSmall) {
        this.risingStarLevelImageSmall = risingStarLevelImageSmall;
    }

    public void setSingerLevel(String singerLevel) {
        this.singerLevel = singerLevel;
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
