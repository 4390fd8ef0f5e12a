/*
 * Immutable holder for a balance response. A status code and message wrap one nested Data record
 * with the user's points, level, experience, VIP and balance figures.
 */
package com.belbera.yb_game.bean

data class BalanceInfoBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    /**
     * Every field is non-null, and all except user_vip_name are Int.
     */
    data class Data(
        val user_id: Int,
        val user_integral: Int,
        val user_level: Int,
        val user_now_exp: Int,
        val user_upgrade_exp: Int,
        val user_vip_name: String,
        val user_vip_level: Int,
        val user_vip_start_time:Int,
        val user_vip_end_time:Int,
        val user_recharge_balance:Int,
        val user_free_balance: Int,
        val today_available_free_balance: Int,
        val year_vip_expired_days:Int,
        val year_vip_price:Int,
        val user_vip_real_level:Int
    )
}
