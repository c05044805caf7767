/*
 * Holds three lists: heartbeat entries and zendaVex entries, both of the nested ZendaVex type, and
 * intimate actions of the IntimateActionEntity type. Each ZendaVex pairs two IntimacyEntity
 * profiles, userBasicVO and remoteBasicVO, with one relation's summary fields, so the profile
 * shape is shared with IntimacyItemEntity and IntimateActionEntity. Every type reachable from here
 * implements Serializable, and each one must stay Serializable for the whole graph to serialize.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;
import java.util.List;

public class IntimacyListEntity implements Serializable {

    /**
     * heartbeatList and zendaVexList share the ZendaVex element type. All three lists are
     * returned by reference, not copied, and are null until set.
     */
    private List<ZendaVex> heartbeatList;

    /**
     * Each IntimateActionEntity in this list holds its own list of IntimacyEntity users.
     */
    private List<IntimateActionEntity> intimateActionList;

    private List<ZendaVex> zendaVexList;

    public List<ZendaVex> getHeartbeatList() {
        return heartbeatList;
    }

    public List<IntimateActionEntity> getIntimateActionList() {
        return intimateActionList;
    }

    public List<ZendaVex> getZendaVexList() {
        return zendaVexList;
    }

    public void setHeartbeatList(List<ZendaVex> heartbeatList) {
        this.heartbeatList = heartbeatList;
    }

    public void setIntimateActionList(List<IntimateActionEntity> intimateActionList) {
        this.intimateActionList = intimateActionList;
    }

    public void setZendaVexList(List<ZendaVex> zendaVexList) {
        this.zendaVexList = zendaVexList;
    }

    /**
     * Static nested, so it holds no reference to an enclosing IntimacyListEntity and serializes on
     * its own; it declares Serializable itself because nesting does not pass that on.
     */
    public static class ZendaVex implements Serializable {

        private double experiencePoints;

        private String frameIcon;

        /**
         * setHalf assigns this field without using this., which works only because the parameter
         * is named half; renaming the parameter to isHalf would make the assignment write the
         * parameter to itself.
         */
        private boolean isHalf;

        private int hideState;

        private boolean needUseHideCard;

        private String relationDayStr;

        private String relationHideDayStr;

        private String relationIcon;

        private int relationId;

        private String relationName;

        /**
         * Stored as given; it is not the size of any list here.
         */
        private int relationUserCount;

        /**
         * remoteBasicVO and userBasicVO are independent IntimacyEntity references, null until set;
         * nothing here checks that they refer to different users.
         */
        private IntimacyEntity remoteBasicVO;

        private IntimacyEntity userBasicVO;

        /**
         * userRelationId and relationId are separate ints, and neither is derived from the other.
         */
        private int userRelationId;

        public double getExperiencePoints() {
            return experiencePoints;
        }

        public String getFrameIcon() {
            return frameIcon;
        }

        public int getHideState() {
            return hideState;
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

        public IntimacyEntity getRemoteBasicVO() {
            return remoteBasicVO;
        }

        public IntimacyEntity getUserBasicVO() {
            return userBasicVO;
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

        public void setExperiencePoints(double experiencePoints) {
            this.experiencePoints = experiencePoints;
        }

        public void setFrameIcon(String frameIcon) {
            this.frameIcon = frameIcon;
        }

        public void setHalf(boolean half) {
            isHalf = half;
        }

        public void setHideState(int hideState) {
            this.hideState = hideState;
        }

        public void setNeedUseHideCard(boolean needUseHideCard) {
            this.needUseHideCard = needUseHideCard;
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

        public void setRemoteBasicVO(IntimacyEntity remoteBasicVO) {
            this.remoteBasicVO = remoteBasicVO;
        }

        public void setUserBasicVO(IntimacyEntity userBasicVO) {
            this.userBasicVO = userBasicVO;
        }

        public void setUserRelationId(int userRelationId) {
            this.userRelationId = userRelationId;
        }
    }
}
