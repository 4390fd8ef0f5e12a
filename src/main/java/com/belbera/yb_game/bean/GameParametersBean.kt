/*
 * Response whose optional data maps parameter names to string values.
 */
package com.belbera.yb_game.bean

data class GameParametersBean(
    val code: Int,
    val msg: String,
    val data: Data?
) {
    data class Data(
        val parameters: Map<String, String>
    )
}
