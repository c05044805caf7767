package com.MelnoVel.app.entity;

/**
 * Posted by the wheel pages while a draw runs (false) and after it (true); LuckyDialog enables its tabs by it.
 */
public class RadioGroupBean {
    private final boolean enable;

    public RadioGroupBean(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
