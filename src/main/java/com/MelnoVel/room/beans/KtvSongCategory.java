/*
 * Holds one song category as a type string and a display name, with accessors only. Unlike most
 * beans in this package, it does not implement Serializable.
 */
package com.melnovel.room.beans;

public class KtvSongCategory {
    private String hotType;
    private String hotName;

    public String getHotName() {
        return hotName;
    }

    public String getHotType() {
        return hotType;
    }

    public void setHotName(String hotName) {
        this.hotName = hotName;
    }

    public void setHotType(String hotType) {
        this.hotType = hotType;
    }
}
