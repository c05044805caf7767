/*
 * Holds a channel string, a category int, a list of type ids and an int value. Its accessors drop
 * the underscores used in the field names, and unlike most of its neighbours the class is not
 * Serializable.
 */
package com.melnovel.common.entity.RoomKv;

import java.util.List;

public class HorseCateGory {
    private String activate_channel;
    private int horse_category;
    private List<Integer> horse_type;
    private int value;

    public String getActivate_channel() {
        return activate_channel;
    }

    public int getHorseCategory() {
        return horse_category;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<Integer> getHorseType() {
        return horse_type;
    }

    public int getValue() {
        return value;
    }

    public void setActivate_channel(String activate_channel) {
        this.activate_channel = activate_channel;
    }

    public void setHorseCategory(int horse_category) {
        this.horse_category = horse_category;
    }

    public void setHorseType(List<Integer> horse_type) {
        this.horse_type = horse_type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
