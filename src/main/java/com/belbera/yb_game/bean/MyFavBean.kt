/*
 * Response whose data holds a mutable list of GameInfoBean, so items can be removed in place.
 */
package com.belbera.yb_game.bean

data class MyFavBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: MutableList<GameInfoBean>
    )
}
