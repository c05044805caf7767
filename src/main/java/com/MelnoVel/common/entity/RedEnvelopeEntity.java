/*
 * Serializable holder for one red-envelope item: its id, names, URL, counts, reward, type and user
 * id. It is read and set only through plain accessors, with no validation or derived values.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class RedEnvelopeEntity implements Serializable {
    private int itemId;
    private String itemName;
    private String itemTypeName;
    private String itemUrl;
    private int receiveNum;
    private int redNum;
    /**
     * rewardNum is a String while receiveNum and redNum are ints, so it is null rather than 0 when
     * unset.
     */
    private String rewardNum;
    /**
     * type and typeName are set separately, and nothing here keeps them in step.
     */
    private int type;
    private String typeName;
    private int userId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(int receiveNum) {
        this.receiveNum = receiveNum;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
