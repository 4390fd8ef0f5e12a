/*
 * Response whose data holds a single qq string.
 */
package com.belbera.yb_game.bean

data class AppInfoBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val qq: String
    )
}
