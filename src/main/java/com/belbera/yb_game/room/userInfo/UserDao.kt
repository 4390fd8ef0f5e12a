/*
 * Room data-access methods for the User table: read one user, save, look up the phone and wipe the
 * table.
 */
package com.belbera.yb_game.room.userInfo

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbera.yb_game.bean.UserInfoBean

@Dao
interface UserDao {
    /**
     * LIMIT 1 returns only the first row, and null when the table is empty.
     */
    @Query("SELECT * FROM User LIMIT 1")
    fun getUserInfo(): UserInfoBean.User?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUserInfo(user: UserInfoBean.User)

    @Query("SELECT phone FROM User")
    fun getPhone(): String

    @Query("DELETE FROM User")
    fun clearUserInfo()
}
