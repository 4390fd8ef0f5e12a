/*
 * A Room entity stored in the table named download, which records a game's details and when it was
 * downloaded.
 */
package com.belbera.yb_game.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download")
data class DownloadInfoBean(
    @PrimaryKey @ColumnInfo(name = "id")
    val game_id: Int,
    val game_name: String,
    val game_icon: String,
    val game_score: Double,
    val game_size: Long,
    val game_version: String,
    val game_des: String,
    val game_package_name: String,
    var download_time: Long
)
