/*
 * Response whose data is a plain list of strings.
 */
package com.belbera.yb_game.bean

data class GameTypeBean(
    val code: Int,
    val msg: String,
    val data: List<String>
)
