/*
 * Reads the current user from JSON stored under "userInfo" in MmkvStore. When that yields no
 * entity, it asks UserApi to query the user by token and syncs RichLevelUpdater with the result.
 */
package com.melnovel.common.utils

import app.room.callback.FriendListCallback
import app.room.callback.UserApi
import com.melnovel.common.entity.UserInfoEntity
import core.AppContextHolder
import app.json.GsonProvider

class UserInfoCache {
    companion object {
        fun getCachedUserInfo(): UserInfoEntity? {
            var userInfo: UserInfoEntity? =
                GsonProvider.getGson().fromJson(MmkvStore.getString("userInfo"), UserInfoEntity::class.java)
            synchronized(UserInfoCache::class.java) {
                // The fetched entity reaches the return value only if the callback runs before the
                // return. A callback that arrives later still syncs the game states, but this call
                // returns null. AppContextHolder must hold a context, or the !! throws.
                if (userInfo == null) {
                    UserApi.getInstance()?.queryUserInfoByToken(AppContextHolder.getContext()!!, object : FriendListCallback {
                        override fun onUserInfo(userInfoEntity: UserInfoEntity) {
                            userInfo = userInfoEntity
                            RichLevelUpdater.syncGameStates(userInfoEntity)
                        }
                    })
                }
            }
            return userInfo
        }
    }
}
