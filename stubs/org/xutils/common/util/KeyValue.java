package org.xutils.common.util;

/** Stand-in for xUtils' name/value pair (headers and query parameters). */
public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
