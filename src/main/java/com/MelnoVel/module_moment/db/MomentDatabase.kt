/*
 * Room database for moment records, kept as one volatile companion instance that init builds and
 * getInstance returns.
 */
package com.melnovel.module_moment.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.moment.dao.MomentDao

abstract class MomentDatabase : RoomDatabase() {
    abstract fun getMomentDao(): MomentDao

    companion object {
        @Volatile
        private var instance: MomentDatabase? = null

        fun getInstance(): MomentDatabase? {
            return instance
        }

        /**
         * Must run before getInstance, which returns null until then, and each call replaces the
         * instance. The destructive fallback drops the stored data when a schema migration is
         * missing. Main-thread queries let DAO calls run on the UI thread.
         */
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                    context,
                    MomentDatabase::class.java,
                    "com.melnovel.module_moment"
            ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
        }
    }
}
