/*
 * A response envelope whose data is a list of game entries.
 */
package com.belbera.yb_game.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ExclusiveBean(
    val code: Int = 0,
    val msg: String = "",
    val `data`: List<Data> = emptyList()
) {
    data class Data(
        val game_id: Int = 0,
        val game_name: String = "",
        val game_cover: String = "",
        val game_first_pic: String = ""
    )
}
