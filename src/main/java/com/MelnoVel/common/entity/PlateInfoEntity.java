package com.melnovel.common.entity;

import java.io.Serializable;

/**
 * One prize on the lucky plate: the goods shown, how many of them (goodsNum, counted in days when
 * useType is 1 and in pieces when it is 2) and how many times it was won (num).
 */
public class PlateInfoEntity implements Serializable {
    private long id;
    private String goodsIcon;
    private String goodsName;
    private int goodsNum;
    private int num;
    private int useType;

    public long getId() {
        return id;
    }

    public String getGoodsIcon() {
        return goodsIcon;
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

    public int getUseType() {
        return useType;
    }
}
