/*
 * Holds three string fields, an id, a name and an equity, none with a default.
 */
package com.belbera.yb_game.bean

data class EquityBean(
    val id: String,
    val name: String,
    val equity: String
)
