/*
 * Response envelope holding a code, a message and one nested record, with every field defaulting
 * to zero or empty.
 */
package com.belbera.yb_game.bean

data class VipBean(
    val code: Int = 0,
    val msg: String = "",
    val data:Data = Data()
) {
    data  class Data(
        val no: String = "",
        val channel: Int = 0,
        val url: String = ""
    )
}
