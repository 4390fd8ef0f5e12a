/*
 * Room data-access methods for the notice table of SystemNoticeBean.Notice rows, including a bulk
 * update of the read flag and a count.
 */
package com.belbera.yb_game.room.notice

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbera.yb_game.bean.SystemNoticeBean

@Dao
interface NoticeDao {
    @Query("SELECT * FROM notice")
    fun getNotices(): List<SystemNoticeBean.Notice>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNotice(notice: SystemNoticeBean.Notice)

    @Insert(onConflict = OnConflictStrategy.REPLACE)  // 如果有冲突，则替换原有数据
    fun addNotices(list: List<SystemNoticeBean.Notice>)

    @Query("DELETE FROM notice")
    fun clearNotices()

    @Query("DELETE FROM notice WHERE id = :id")
    fun deleteNotice(id: Int)

    /**
     * Writes 0 into isread on every row, since there is no WHERE clause. unreadCount counts rows
     * where isread is 1, so right after this call it returns 0.
     */
    @Query("UPDATE notice SET isread = 0 ")
    fun allNoticeRead()

    @Query("SELECT count(*) FROM notice WHERE isread = 1 ")
    fun unreadCount(): Int

}
