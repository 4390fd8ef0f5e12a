/*
 * Response whose data carries a version name, update link, update message and an integer update
 * type.
 */
package com.belbera.yb_game.bean

data class AppCheckBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val version_name: String,
        val update_url: String,
        val update_msg: String,
        val update_type: Int
    )
}
