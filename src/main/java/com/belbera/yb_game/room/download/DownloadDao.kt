/*
 * Room data-access methods for the download table of DownloadInfoBean rows, reached through
 * DownloadDataBase.
 */
package com.belbera.yb_game.room.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbera.yb_game.bean.DownloadInfoBean

@Dao
interface DownloadDao {
    @Query("SELECT * FROM download")
    fun getDownloads(): List<DownloadInfoBean>


    /**
     * REPLACE overwrites any row the new one conflicts with, so adding the same download again
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDownload(download: DownloadInfoBean)


    @Query("DELETE FROM download WHERE id = :gameId")
    fun deleteDownload(gameId: Int)

    @Query("DELETE FROM download")
    fun clearDownload()
}
