/*
 * Response with a code, a message and optional data holding an id and content.
 */
package com.belbera.yb_game.bean

data class ActivityDialogBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val id: String,
        val content: String
    )
}
