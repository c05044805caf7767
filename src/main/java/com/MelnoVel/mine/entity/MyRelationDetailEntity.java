/*
 * Serializable aggregate describing one relation. It holds a day count, an icon and experience
 * points, two IntimacyEntity objects named for the user and the remote side, and two lists of
 * nested entities. The getters return the stored list and object references themselves, so a
 * change made through them is seen by every holder of this instance.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;
import java.util.List;

public class MyRelationDetailEntity implements Serializable {
    /**
     * Kept as a double, matching the double experience fields of RelationLevelListEntity.
     */
    private double experiencePoints;
    private long relationDay;
    private String relationIcon;
    /**
     * For Java serialization of this object to succeed, every element in this list must itself be
     * serializable. RelationLevelListEntity implements Serializable.
     */
    private List<RelationLevelListEntity> relationLevelList;
    private IntimacyEntity remoteBasicVO;
    private IntimacyEntity userBasicVO;
    private List<VictoryGiftInfoVOEntity> victoryGiftInfoVOS;

    public double getExperiencePoints() {
        return experiencePoints;
    }

    public long getRelationDay() {
        return relationDay;
    }

    public String getRelationIcon() {
        return relationIcon;
    }

    public List<RelationLevelListEntity> getRelationLevelList() {
        return relationLevelList;
    }

    public IntimacyEntity getRemoteBasicVO() {
        return remoteBasicVO;
    }

    public IntimacyEntity getUserBasicVO() {
        return userBasicVO;
    }

    public List<VictoryGiftInfoVOEntity> getVictoryGiftInfoVOS() {
        return victoryGiftInfoVOS;
    }

    public void setExperiencePoints(double experiencePoints) {
        this.experiencePoints = experiencePoints;
    }

    public void setRelationDay(long relationDay) {
        this.relationDay = relationDay;
    }

    public void setRelationIcon(String relationIcon) {
        this.relationIcon = relationIcon;
    }

    public void setRelationLevelList(List<RelationLevelListEntity> relationLevelList) {
        this.relationLevelList = relationLevelList;
    }

    public void setRemoteBasicVO(IntimacyEntity remoteBasicVO) {
        this.remoteBasicVO = remoteBasicVO;
    }

    public void setUserBasicVO(IntimacyEntity userBasicVO) {
        this.userBasicVO = userBasicVO;
    }

    public void setVictoryGiftInfoVOS(List<VictoryGiftInfoVOEntity> victoryGiftInfoVOS) {
        this.victoryGiftInfoVOS = victoryGiftInfoVOS;
    }
}
