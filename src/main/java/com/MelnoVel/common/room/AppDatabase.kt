/*
 * Provides one lazily built Room database per process, stored in a fixed file, and exposes its
 * ItemCollection DAO. Callers reach it through database, which builds the instance on first access
 * using the application context.
 */
package com.melnovel.common.room

import androidx.room.Room
import androidx.room.RoomDatabase
import core.AppContextHolder
import data.room.ItemCollection

abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): ItemCollection

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        val database: AppDatabase
            get() {
                return instance ?: synchronized(this) {
                    // 再次检查，避免并发时重复创建数据库实例
                    instance ?: run {
                        // AppContextHolder must already hold a context before first access, or the
                        // !! throws. The destructive fallback drops and recreates tables when the
                        // schema version changes without a migration, so stored rows are lost.
                        val roomDatabase = Room.databaseBuilder(
                            AppContextHolder.getContext()!!,
                            AppDatabase::class.java,
                            "SampleApp.app"
                        ).fallbackToDestructiveMigration().build()
                        val appDatabase = roomDatabase as AppDatabase
                        instance = appDatabase
                        appDatabase
                    }
                }
            }
    }
}
