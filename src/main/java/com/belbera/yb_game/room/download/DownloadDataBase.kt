/*
 * Holds one process-wide Room database, download_db, that stores DownloadInfoBean rows and hands
 * out its DownloadDao. Callers reach it only through getDataBase.
 */
package com.belbera.yb_game.room.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belbera.yb_game.bean.DownloadInfoBean

@Database(entities = [DownloadInfoBean::class], version = 1, exportSchema = false)
abstract class DownloadDataBase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    companion object {
        @Volatile
        private var INSTANCE: DownloadDataBase? = null
        fun getDataBase(context: Context): DownloadDataBase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, DownloadDataBase::class.java, "download_db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration() // 数据库版本号变更时清空并重建数据库
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
