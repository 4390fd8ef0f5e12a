package com.belbera.yb_game.utils

/**
 * Toast this string. Null or empty strings show nothing.
 */
fun String?.toast() {
    toast(this)
}
