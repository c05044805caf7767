/*
 * Groups one relation (id, name, user relation id, user count, hide state and flags) with the list
 * of IntimacyEntity users in it; IntimacyListEntity carries a list of these. Each accessor only
 * reads or writes its own field.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;
import java.util.List;

public class IntimateActionEntity implements Serializable {

    private int hideState;

    private boolean needUseHideCard;

    /**
     * Unlike ZendaVex and IntimacyEntity, this class has no relationDayStr, only the hidden-day
     * string.
     */
    private String relationHideDayStr;

    private int relationId;

    private String relationName;

    /**
     * Stored as given and not computed from userList, so it can differ from userList.size().
     */
    private int relationUserCount;

    /**
     * Null until set and returned by reference, so callers must check for null before iterating.
     */
    private List<IntimacyEntity> userList;

    private int userRelationId;

    public int getHideState() {
        return hideState;
    }

    public String getRelationHideDayStr() {
        return relationHideDayStr;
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

    public List<IntimacyEntity> getUserList() {
        return userList;
    }

    public int getUserRelationId() {
        return userRelationId;
    }

    public boolean isNeedUseHideCard() {
        return needUseHideCard;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public void setNeedUseHideCard(boolean needUseHideCard) {
        this.needUseHideCard = needUseHideCard;
    }

    public void setRelationHideDayStr(String relationHideDayStr) {
        this.relationHideDayStr = relationHideDayStr;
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

    public void setUserList(List<IntimacyEntity> userList) {
        this.userList = userList;
    }

    public void setUserRelationId(int userRelationId) {
        this.userRelationId = userRelationId;
    }
}
