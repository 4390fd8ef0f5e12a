/*
 * Response whose data lists entries with exp, integral, string start and end times and a status
 * that can be changed in place.
 */
package com.belbera.yb_game.bean

data class LimitListBean(
    val code: Int,
    val msg: String,
    val data: List<Data>
) {
    data class Data(
        val id: Int,
        val exp: Int,
        val integral: Int,
        val start_time: String,
        val end_time: String,
        var status: Int
    )
}
