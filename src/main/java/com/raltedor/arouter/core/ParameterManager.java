/*
 * Fills parameters into an object by reflection. It creates the class named after the object's
 * class plus "$$Parameter" and calls its loadParameter. Loaders are cached by class name in an LRU
 * cache of at most 163 entries, so each class is looked up by reflection once unless it is
 * evicted. Any exception, such as a missing class or a failed cast, is printed and swallowed.
 */
package com.raltedor.arouter.core;

import android.util.LruCache;

import com.raltedor.arouter.core.listener.ParameterLoad;

/**
 * 对ParameterLoad接口实例的管理类，作用于加载目标类中的目标参数
 */
public final class ParameterManager {
    /**
     * 对ParameterLoad接口实例的缓存
     */
    private LruCache<String, ParameterLoad> cache;
    private static ParameterManager instance;

    private ParameterManager() {
        cache = new LruCache<>(163);
    }

    public static ParameterManager getInstance() {
        if (instance == null) {
            synchronized (ParameterManager.class) {
                if (instance == null)
                    instance = new ParameterManager();
            }
        }
        return instance;
    }

    /**
     * 加载目标类中的目标参数
     *
     * @param object 目标类目标参数宿主
     */
    public void loadParameter(Object object) {
        // Uses the runtime class, so a subclass looks up its own $$Parameter class, not its
        // parent's.
        String className = object.getClass().getName();
        ParameterLoad load = cache.get(className);
        try {
            if (load == null) {
                load = (ParameterLoad) (Class.forName(className + "$$Parameter").newInstance());
                cache.put(className, load);
            }
            load.loadParameter(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
