/*
 * Serializable bean of four ints: level, exp and the expStart/expEnd pair. It computes nothing
 * from them; each getter returns its field as stored, and an unset field reads 0.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class MyLevelEntity implements Serializable {
    private int exp;
    private int expEnd;
    private int expStart;
    private int level;

    public int getExp() {
        return exp;
    }

    public int getExpEnd() {
        return expEnd;
    }

    public int getExpStart() {
        return expStart;
    }

    public int getLevel() {
        return level;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setExpEnd(int expEnd) {
        this.expEnd = expEnd;
    }

    public void setExpStart(int expStart) {
        this.expStart = expStart;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
