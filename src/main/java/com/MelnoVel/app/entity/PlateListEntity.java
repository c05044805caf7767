/*
 * Serializable wrapper that holds a single list of PlateInfoEntity goods.
 */
package com.MelnoVel.app.entity;

import com.melnovel.common.entity.PlateInfoEntity;

import java.io.Serializable;
import java.util.List;

public class PlateListEntity implements Serializable {
    /**
     * The list is returned by reference, not copied.
     */
    private List<PlateInfoEntity> goodsList;

    public List<PlateInfoEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PlateInfoEntity> goodsList) {
        this.goodsList = goodsList;
    }
}
