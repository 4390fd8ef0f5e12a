/*
 * Shows msg as a toast and ignores null or empty messages.
 */
package com.belbera.yb_game.utils

/**
 * Toast
 */
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) {
        return
    }
    ToastUtils.show(msg)
}
