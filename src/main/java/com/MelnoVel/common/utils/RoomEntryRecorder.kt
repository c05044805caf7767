/*
 * Gates room entry per user behind a cooldown. It loads a JSON list of user, room and time records
 * from MmkvStore and looks for the current user's record for the target room. It returns true when
 * the interval from AppContextHolder has passed or no such record exists. The list, with any
 * refreshed or added record, is written back on every call.
 */
package com.melnovel.common.utils

import com.melnovel.common.entity.LocalIntoRoomEntity
import com.melnovel.common.entity.UserInfoEntity
import core.AppContextHolder
import app.json.GsonProvider

object RoomEntryRecorder {
    /**
     * 判断用户是否满足冷却间隔后进入目标房间，并更新冷却时间戳
     *
     * @param targetRoomId 目标房间id
     * @return 用户上次进入目标房间和当前时间是否达到冷却间隔，true=已达到  false=未达到
     */
    fun tryRecordRoomEntry(targetRoomId: Int): Boolean {
        // 1. 从存储中获取历史进入记录数据字符串
        val storedJson = MmkvStore
            .getStringOrDefault("_goRoomIntoData", "")
        // 初始化可变列表，用于存放所有进入记录
        var roomEntries = mutableListOf<LocalIntoRoomEntity?>()
        // 使用 Gson 工具，把 JSON 字符串反序列化回 List<LocalIntoRoomEntity?>
        val typeToken = LocalIntoRoomTypeToken()
        val gson = GsonProvider.getGson()
        // An empty string or "[]" keeps the fresh empty list. Otherwise the cast relies on Gson
        // building an ArrayList, so add works later.
        if (storedJson != "" && storedJson != "[]") roomEntries = gson.fromJson(
            storedJson,
            typeToken.type
        ) as ArrayList<LocalIntoRoomEntity?>
        // 3.获取当前登录用户的 ID
        val cachedUserInfo: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
        // No cached user, or no user id, maps to 0, so those entries are recorded under user 0.
        val currentUserId = cachedUserInfo?.userId?.toInt() ?: 0
        val now = System.currentTimeMillis()
        // 4.标记用户和房间是否存在
        var userFound = false
        var roomFound = false
        // 5. 判断用户上次进入该房间距离现在是否超过冷却间隔
        var shouldEnter = false
        //6.遍历存储的所有进入记录，检查是否匹配当前用户和目标房间
        for (i in roomEntries.indices) {
            val entry = roomEntries[i]
            val recordTimestamp = entry!!.gotoTime
            val entryUserId = entry.userId
            val entryRoomId: Int = entry.roomId
            // 检查是否是同一个用户
            if (currentUserId == entryUserId) {
                userFound = true
                // 检查是否是同一个房间
                if (entryRoomId == targetRoomId) {
                    roomFound = true
                    // With an interval of 60000, a stored time of 1000 and now at 50000, the gap
                    // is 49000, so entry is refused and the stored time is unchanged. At now 61000
                    // the check passes and the time is refreshed.
                    if (now - recordTimestamp >= AppContextHolder.getIntervalMillis()) {
                        // 用户允许进入房间，更新本地项目上次的进入时间
                        entry.gotoTime = now
                        shouldEnter = true
                    } else {
                        // 间隔不足，暂不允许进入
                        shouldEnter = false
                    }
                }
            }
        }
        // 7. 如果用户或目标房间的记录不存在，说明可以进入，并添加新的进入记录
        if (!userFound || !roomFound) {
            val newEntry = LocalIntoRoomEntity()
            newEntry.gotoTime = now
            newEntry.userId = currentUserId
            newEntry.roomId = targetRoomId
            roomEntries.add(newEntry)
            shouldEnter = true
        }
        // 8.将最新的整个记录列表序列化为 JSON 字符串
        val newJson = GsonProvider.getGson().toJson(roomEntries)
        // 9.将序列化后的 JSON 字符串保存回存储
        MmkvStore.putString("_goRoomIntoData", newJson)
        return shouldEnter
    }
}
