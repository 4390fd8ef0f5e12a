/*
 * Response whose data lists prices, each with an id, a money amount and an arrival amount, all
 * kept as strings.
 */
package com.belbera.yb_game.bean

data class GamePayListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val pricelist: List<Price>
    ) {
        data class Price(
            val id: String,
            val money: String,
            val arrival_money: String
        )
    }
}
