/*
 * Tracks open activities in a list and handles sign-out and process exit. signOut clears stored
 * preferences and sends MainActivity to its home fragment if an instance exists. It then empties
 * the user, notice and download databases in turn.
 */
package com.belbera.yb_game.utils

import android.app.Activity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import kotlin.system.exitProcess

/**
 *activity管理器
 */
object ActivityManager {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        if (activities.contains(activity)) {
            activities.remove(activity)
        }
    }


    fun signOut(activity: Activity) {
        SPUtils.clear()

        // The ?. call skips navigation when getInstance returns null, and the database clears
        // below still run.
        MainActivity.getInstance()?.toHomeFragment()

        UserDataBase.getDataBase(activity).userDao().clearUserInfo()
        NoticeDataBase.getDataBase(activity).noticeDao().clearNotices()
        DownloadDataBase.getDataBase(activity).downloadDao().clearDownload()
    }

    fun exit() {
        // Ends the whole process with status 0 without finishing the tracked activities.
        exitProcess(0)
    }
}
