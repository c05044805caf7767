/*
 * Exposes UserInfoCache's cached user as a no-argument function, usable as a lazy initializer.
 */
package com.melnovel.room.activities

import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.UserInfoCache

internal object UserInfoSupplier : () -> UserInfoEntity? {
    override fun invoke(): UserInfoEntity? {
        return UserInfoCache.getCachedUserInfo()
    }
}
