package com.MelnoVel.app.entity;

import java.io.Serializable;

/**
 * One award of the sweet-date draw (IphoneDialog): its id, name and picture.
 */
public class IphoneInfoEntity implements Serializable {
    private long id;
    private String name;
    private String url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
