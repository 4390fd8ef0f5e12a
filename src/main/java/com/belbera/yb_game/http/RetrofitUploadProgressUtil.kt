/*
 * Wraps a request body in a ProgressRequestBody that is given a new listener. That listener
 * forwards each progress and speedAndTimeLeft call, arguments unchanged, to the caller's listener.
 */
package com.belbera.yb_game.http

import okhttp3.RequestBody

object RetrofitUploadProgressUtil {
    fun getProgressRequestBody(
        requestBody: RequestBody,
        retrofitProgressUploadListener: RetrofitProgressUploadListener
    ): ProgressRequestBody {
        return ProgressRequestBody(object : RetrofitProgressUploadListener {
            override fun progress(progress: Int) {
                retrofitProgressUploadListener.progress(progress)
            }

            override fun speedAndTimeLeft(speed: String, timeLeft: String) {
                retrofitProgressUploadListener.speedAndTimeLeft(speed, timeLeft)
            }
        }, requestBody)
    }
}
