/*
 * A code and message wrap the daily result: points, level, experience, an Int upgrade flag and
 * points given.
 */
package com.belbera.yb_game.bean

data class DailyBean(val code: Int, val msg: String, val data: Data) {
    data class Data(val user_integral: Int, val user_level: Int, val user_now_exp: Int, val user_upgrade_exp: Int, val is_upgrade: Int, val give_integral: Int)
}
