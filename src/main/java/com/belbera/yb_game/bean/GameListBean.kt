/*
 * Models a paged game-list response: a status code, a message, and one page of games with two
 * optional extra lists.
 */
package com.belbera.yb_game.bean

data class GameListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    /**
     * The two nullable var lists can be reassigned after construction.
     */
    data class Data(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: List<GameInfoBean>,
        var remove_soon_data: List<GameInfoBean>?,
        var coming_soon_data: List<GameInfoBean>?
    )
}
