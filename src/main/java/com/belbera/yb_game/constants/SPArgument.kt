/*
 * String keys under which device, download and login values are stored and read.
 */
package com.belbera.yb_game.constants

object SPArgument {

    const val DEVICE_ID = "deviceId"
    const val DOWNLOAD_ID = "downloadId"
    const val LOGIN_PHONE = "loginPhone"
    const val LOGIN_TOKEN = "loginToken"

}
