/*
 * Room database exposing UserSyncDao; getInstance returns the volatile companion field as it
 * stands, or null if it is unset.
 */
package com.melnovel.module_moment.db

import androidx.room.RoomDatabase
import app.moment.dao.UserSyncDao

abstract class FriendDatabase : RoomDatabase() {
    abstract fun getFriendDao(): UserSyncDao

    companion object {
        @Volatile
        private var instance: FriendDatabase? = null

        fun getInstance(): FriendDatabase? {
            return instance
        }
    }
}
