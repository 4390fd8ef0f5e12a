/*
 * Holds one process-wide Room database, user_db, that stores UserInfoBean.User rows and exposes
 * UserDao. ActivityManager.signOut empties it through this accessor.
 */
package com.belbera.yb_game.room.userInfo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.belbera.yb_game.bean.UserInfoBean

@Database(entities = [UserInfoBean.User::class], version = 1, exportSchema = false)
abstract class UserDataBase : RoomDatabase() {

    abstract fun userDao(): UserDao

    companion object {
        @Volatile
        private var INSTANCE: UserDataBase? = null
        /**
         * Built at most once: the unlocked check avoids locking after creation, and the locked
         * recheck covers threads racing on first use. The !! holds because INSTANCE is set before
         * the block is left.
         */
        fun getDataBase(context: Context): UserDataBase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext, UserDataBase::class.java, "user_db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration() // 数据库版本号变更时清空并重建数据库
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
