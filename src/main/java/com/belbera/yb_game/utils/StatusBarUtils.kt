package com.belbera.yb_game.utils

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtils {

    /**
     * Dark status bar text and icons for light backgrounds when isDark, light ones otherwise.
     */
    fun setTextDark(activity: Activity, isDark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isDark
    }
}
