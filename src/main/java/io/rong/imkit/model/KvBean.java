/*
 * Mutable pair of a string key and a Class; both can be reset after construction and are stored as
 * given, without checks.
 */
package io.rong.imkit.model;

public class KvBean {
    private String key;

    private Class<?> clazz;

    public KvBean(String key, Class<?> clazz) {
        this.key = key;
        this.clazz = clazz;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getKey() {
        return key;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
