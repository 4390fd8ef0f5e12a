/*
 * Initialises the Umeng analytics SDK for a phone device type and turns on its logging and event
 * processing.
 */
package com.belbera.yb_game.utils

import android.content.Context
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UMtils {

    fun init(context: Context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "100ux", UMConfigure.DEVICE_TYPE_PHONE,"")
        Log.i("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "init:111111111111111111111111+ 100ux")
        UMConfigure.setLogEnabled(true)
        // Page collection is set to manual, so page views are recorded only when the app reports
        // them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
        UMConfigure.setProcessEvent(true)
    }
}
