/*
 * A response envelope carrying an amount and a balance, with all fields defaulted.
 */
package com.belbera.yb_game.bean

data class FreeclaimBean(
    val code: Int = 0,
    val msg: String = "",
    val `data`: Data = Data()
) {
    data class Data(
        val amount: Int = 0,
        val balance: Int = 0
    )
}
