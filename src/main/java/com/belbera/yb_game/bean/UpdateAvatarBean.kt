/*
 * Response wrapper whose Data carries an avatar's path and url.
 */
package com.belbera.yb_game.bean

data class UpdateAvatarBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val avatar_path: String,
        val avatar_url: String
    )
}
