/*
 * Response wrapper whose list of Notice rows also serves as the Room table notice, keyed by id.
 */
package com.belbera.yb_game.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

data class SystemNoticeBean(
    val code: Int,
    val msg: String,
    val data: List<Notice>
) {
    @Entity(tableName = "notice")
    data class Notice(
        @PrimaryKey
        val id: Int,
        val title: String,
        val message: String,
        val create_time: String,
        @ColumnInfo(name = "isread")
        var is_read: Int = 0
    )
}
