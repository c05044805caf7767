/*
 * Holds the data for one gift template: gift identity and display strings, a count, a BigDecimal
 * price, a diamond value, a flag to skip the prompt, relation days, and the count and value after
 * upgrade. Each field is read and written on its own through a getter and setter with no checks.
 * Nothing ties newGiftNum to gitfNum or price to diamondNum, so callers keep them consistent.
 * toString prints all twelve fields in declaration order.
 */
package com.melnovel.common.entity.RoomKv;

import java.io.Serializable;
import java.math.BigDecimal;

public class CoupleTemplateEntity implements Serializable {
    //礼物id
    private int giftId;
    //礼物名称
    private String giftName;
    //礼物icon
    private String giftIcon;
    //礼物右上角标
    private String giftCorner;
    //礼物特效
    private String giftEffect;
    //礼物数量
    private int gitfNum;
    //礼物价格
    private BigDecimal price;
    //礼物金币值
    private int diamondNum;
    //是否无需弹询问框
    private boolean isNoAsk;
    //情侣关系天数
    private int relationDays;
    //升级后礼物数量
    private int newGiftNum;
    //升级后礼物价格
    private int newDiamondNum;

    public int getDiamondNum() {
        return diamondNum;
    }

    public String getGiftCorner() {
        return giftCorner;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGitfNum() {
        return gitfNum;
    }

    public int getNewDiamondNum() {
        return newDiamondNum;
    }

    public int getNewGiftNum() {
        return newGiftNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getRelationDays() {
        return relationDays;
    }

    /**
     * The field is named isNoAsk, but the accessors are isNoAsk() and setNoAsk, so bean-style
     * tools see the property as noAsk.
     */
    public boolean isNoAsk() {
        return isNoAsk;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public void setGiftCorner(String giftCorner) {
        this.giftCorner = giftCorner;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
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

    public void setGitfNum(int gitfNum) {
        this.gitfNum = gitfNum;
    }

    public void setNewDiamondNum(int newDiamondNum) {
        this.newDiamondNum = newDiamondNum;
    }

    public void setNewGiftNum(int newGiftNum) {
        this.newGiftNum = newGiftNum;
    }

    public void setNoAsk(boolean noAsk) {
        isNoAsk = noAsk;
    }

    /**
     * Stores the reference exactly as passed. A null leaves price null, and toString then prints
     * price=null through string concatenation.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setRelationDays(int relationDays) {
        this.relationDays = relationDays;
    }

    @Override
    public String toString() {
        // giftName is printed without quotes, while the icon, corner and effect strings are
        // quoted, giving output such as giftName=Rose, giftIcon='a.png'.
        return "CoupleTemplateEntity{" +
                "giftId=" + giftId +
                ", giftName=" + giftName +
                ", giftIcon='" + giftIcon + '\'' +
                ", giftCorner='" + giftCorner + '\'' +
                ", giftEffect='" + giftEffect + '\'' +
                ", gitfNum=" + gitfNum +
                ", price=" + price +
                ", diamondNum=" + diamondNum +
                ", isNoAsk=" + isNoAsk +
                ", relationDays=" + relationDays +
                ", newGiftNum=" + newGiftNum +
                ", newDiamondNum=" + newDiamondNum +
                '}';
    }
}
