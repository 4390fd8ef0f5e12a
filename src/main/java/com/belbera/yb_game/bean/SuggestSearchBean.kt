/*
 * Response wrapper whose data is a mutable list of suggestion strings.
 */
package com.belbera.yb_game.bean

data class SuggestSearchBean(
    val code: Int,
    val msg: String,
    val data: MutableList<String>,
)
