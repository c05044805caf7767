/*
 * Groups HorseCateGory entries under an integer type. getData returns the stored list itself, so
 * edits made through it change this object.
 */
package com.melnovel.common.entity.RoomKv;

import java.util.List;

public class MinPrizeWheelRichLevel {
    private int type;
    private List<HorseCateGory> data;

    public List<HorseCateGory> getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(List<HorseCateGory> data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
