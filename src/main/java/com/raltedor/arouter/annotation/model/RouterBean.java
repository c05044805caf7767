/*
 * A fixed route entry. create passes its four values to the private constructor unchanged, all
 * four fields are final, and only type and clazz can be read from outside.
 */
package com.raltedor.arouter.annotation.model;

/**
 * 路由表中的一项：类型、目标类、路由地址与分组
 */
public final class RouterBean {

    public enum Type {
        ACTIVITY,
        CALL
    }

    private final Type type;
    private final Class<?> clazz;
    private final String path;
    private final String group;

    private RouterBean(Type type, Class<?> clazz, String path, String group) {
        this.type = type;
        this.clazz = clazz;
        this.path = path;
        this.group = group;
    }

    /**
     * No check is made here; a null or mismatched path or group is stored as given.
     */
    public static RouterBean create(Type type, Class<?> clazz, String path, String group) {
        return new RouterBean(type, clazz, path, group);
    }

    public Type getType() {
        return type;
    }

    public Class<?> getClazz() {
        return clazz;
    }
}
