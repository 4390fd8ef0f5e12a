/*
 * Holds one process-wide Room database, notice_db, for notice rows and hands out its NoticeDao.
 * The database is built lazily on the first getDataBase call.
 */
package com.belbera.yb_game.room.notice

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belbera.yb_game.bean.SystemNoticeBean

@Database(entities = [SystemNoticeBean.Notice::class], version = 1, exportSchema = false)
abstract class NoticeDataBase : RoomDatabase() {

    abstract fun noticeDao(): NoticeDao

    companion object {
        @Volatile
        private var INSTANCE: NoticeDataBase? = null
        /**
         * Uses the same double-checked locking as the other databases: the inner null check under
         * the lock keeps concurrent first callers from building a second instance. The builder is
         * given the application context.
         */
        fun getDataBase(context: Context): NoticeDataBase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, NoticeDataBase::class.java, "notice_db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration() // 数据库版本号变更时清空并重建数据库
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
