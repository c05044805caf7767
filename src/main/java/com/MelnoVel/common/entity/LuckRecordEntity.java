/*
 * Holds one goods record as Serializable fields: icon, id, name, goods count, a separate num, a
 * timestamp and a use type. Each field has a getter and setter that pass the value through
 * unchanged.
 */
package com.melnovel.common.entity;

import java.io.Serializable;

public class LuckRecordEntity  implements Serializable {
    private String goodsIcon;
    private int goodsId;
    private String goodsName;
    /**
     * goodsNum and num are separate ints that the setters change independently; nothing here keeps
     * them in step.
     */
    private int goodsNum;
    private int num;
    /**
     * Held as a long; the class neither converts it nor fixes its unit.
     */
    private long timeStamp;
    private int useType;

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getNum() {
        return num;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getUseType() {
        return useType;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
