/*
 * Response wrapper with a status code, a message and a nested Data holding one url.
 */
package com.belbera.yb_game.bean

data class ShareUrlBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val url: String
    )
}
