/*
 * A response envelope with a code and a message, whose data holds typed entries and a clock-in
 * flag.
 */
package com.belbera.yb_game.bean

data class DailyListBean(
    val code: Int,
    val msg: String,
    val `data`: Data
) {
    data class Data(
        val list: List<ListData>,
        val is_clock_in: Int
    ) {
        data class ListData(
            val type: Int,
            val num: Int,
            val status: Int
        )
    }
}
