/*
 * Models a server response carrying a status code, a message and one user record; the nested user
 * class is also a Room entity, so a parsed user can be stored directly in the local "User" table.
 */
package com.belbera.yb_game.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

data class UserInfoBean(
    val code: Int,
    val msg: String,
    val data: User
) {
    /**
     * Rows are keyed by user_id alone, and the phone property is stored under the column name
     * "phone", so SQL queries must use that name.
     */
    @Entity(tableName = "User")
    data class User(
        @PrimaryKey
        var user_id: Int,
        var user_id_hash: String?,
        var user_name: String,
        var user_desc: String,
        var user_sex: Int,
        var user_birthday: String?,
        var user_avatar: String,
        var avatar_path: String,
        @ColumnInfo(name = "phone")
        var user_phone: String,
        var user_integral: Int,
        var user_level: Int,
        var user_now_exp: Int,
        var user_upgrade_exp: Int,
        var user_fans: Int,
        var user_follow: Int,
        var user_video_like: Int,
        var user_real_name_verify: Boolean,
        var user_vip_level: Int,
        var user_vip_start_time: Int,
        var user_vip_end_time: Int,
        var user_real_name: String?,
        var user_identity_card: String?,
        var user_vip_name: String,
        var user_free_balance: String,
        var today_available_free_balance: String
    )
}
