/*
 * Keeps the activity configuration as JSON in MmkvStore under one key and serves it through a
 * process-wide singleton that also holds a weakly referenced in-memory copy. setConfig writes
 * storage and the cache together. getConfig returns the cached object while it is still reachable.
 * Otherwise it parses storage again without refilling the cache, and it falls back to a default
 * entity when nothing is stored.
 */
package com.melnovel.common.utils

import android.text.TextUtils
import com.melnovel.common.entity.ActivityConfigEntity
import app.json.GsonProvider
import java.lang.ref.WeakReference
import com.melnovel.common.utils.MmkvStore

/**
 * 活动配置管理类，提供统一的配置读取和缓存
 */
class ActivityConfigManager private constructor() {
    // 内存缓存
    private var cachedConfig:WeakReference<ActivityConfigEntity?>? = null

    /**
     * 获取活动配置信息
     */
    fun getConfig(): ActivityConfigEntity? {
        // 先检查内存缓存
        if (cachedConfig == null || cachedConfig!!.get() == null) {
            // 内存缓存无数据，从本地存储获取
            val json = MmkvStore.getString("activityConfig")
            if (!TextUtils.isEmpty(json)) {
                return GsonProvider.getGson()
                    .fromJson(json, ActivityConfigEntity::class.java)
            } else {
                // 无数据时返回默认配置
                return ActivityConfigEntity()
            }
        }
        return cachedConfig!!.get()
    }

    /**
     * 设置活动配置信息
     */
    fun setConfig(config: ActivityConfigEntity?) {
        // A null config still writes a default entity's JSON, but the weak reference then wraps
        // null. The next getConfig therefore reads storage and returns a freshly parsed default.
        val configToSave = config ?: ActivityConfigEntity()

        // 保存到本地存储
        MmkvStore.putString("activityConfig", GsonProvider.getGson().toJson(configToSave))
        // 更新内存缓存
        cachedConfig = WeakReference(config)
    }

    /**
     * 单例实现
     */
    private object Holder {
        val INSTANCE: ActivityConfigManager = ActivityConfigManager()
    }

    companion object {
        fun getInstance(): ActivityConfigManager {
            return Holder.INSTANCE
        }
    }
}
