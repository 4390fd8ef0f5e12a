/*
 * Holds one payment amount entry with a mutable selection flag.
 */
package com.belbera.yb_game.bean

data class PayAmountBean(
    val id: String,
    val amount: String,
    val arrival_money: String = "",
    var isSelected: Boolean = false
)
