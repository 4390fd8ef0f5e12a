/*
 * Bare response with only a status code and a non-null message, and no payload.
 */
package com.belbera.yb_game.bean

data class BaseBean(val code: Int, val msg: String)
