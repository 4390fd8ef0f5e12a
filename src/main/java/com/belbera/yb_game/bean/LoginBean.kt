/*
 * Response whose data holds a token and a first_login integer.
 */
package com.belbera.yb_game.bean

data class LoginBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val token: String,
        val first_login: Int
    )
}
