package com.belbera.yb_game.utils

import android.content.Context
import android.content.SharedPreferences
import com.belbera.yb_game.base.MyAPP

/**
 * Key-value store over one SharedPreferences file of the application.
 */
object SPUtils {

    private const val FILE_NAME = "yb_game_sp"

    private val sp: SharedPreferences
        get() = MyAPP.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null): String? = sp.getString(key, default)

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    /**
     * Stores String, Int, Boolean, Long and Float values; any other value is stored as its
     * toString().
     */
    fun putValue(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun clear() {
        sp.edit().clear().apply()
    }
}
