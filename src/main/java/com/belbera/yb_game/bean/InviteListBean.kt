/*
 * Response whose data holds a max level, invite and share rewards and a list of invited users;
 * receive is a var, so an entry can be updated in place without copying.
 */
package com.belbera.yb_game.bean

data class InviteListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val max_level: Int,
        val invite_reward: Int,
        val share_reward: Int,
        val list: List<InviteUser>
    ) {
        data class InviteUser(
            val id: Int,
            val channel: String,
            var receive: Int,
            val user: User
        )

        data class User(
            val user_name: String,
            val user_avatar: String,
            val user_level: Int
        )
    }
}
