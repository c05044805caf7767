/*
 * Pairs a Type constant with a public entrys list; the constructor sets only the type, leaving
 * entrys null until assigned.
 */
package com.melnovel.common.entity;

import java.util.List;

public class LrcData {
    public Type type;
    public List<LrcEntryData> entrys;

    public enum Type {
        Default,
        Migu,
    }

    public LrcData(Type type) {
        this.type = type;
    }
}
