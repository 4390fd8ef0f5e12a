/*
 * Callback pair that reports a percentage and speed with time left.
 */
package com.belbera.yb_game.http

interface RetrofitProgressUploadListener {
    fun progress(progress: Int)
    fun speedAndTimeLeft(speed: String, timeLeft: String)
}
