package com.belbera.yb_game.utils

import android.content.Context
import android.provider.Settings
import com.belbera.yb_game.constants.SPArgument
import java.util.UUID

object GetDeviceId {

    /**
     * Made once and kept under SPArgument.DEVICE_ID: the ANDROID_ID when there is one, else a
     * random UUID. Later calls return the stored id.
     */
    fun getDeviceId(context: Context): String {
        val stored = SPUtils.getString(SPArgument.DEVICE_ID)
        if (!stored.isNullOrEmpty()) {
            return stored
        }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId
        SPUtils.putValue(SPArgument.DEVICE_ID, deviceId)
        return deviceId
    }
}
