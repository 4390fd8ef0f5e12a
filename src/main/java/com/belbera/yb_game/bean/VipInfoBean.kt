/*
 * Models a response of code and message wrapping a level config with its privileges, a string code
 * and the VIP end time.
 */
package com.belbera.yb_game.bean

data class VipInfoBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val config: Config,
        val cdk_code: String,
        val vip_info: VipInfo
    ) {
        data class Config(
            val level: Int,
            val name: String,
            val activation_level: Int,
            val activation_coins: Int,
            val privilege: List<Privilege>
        ) {
            data class Privilege(
                val name: String,
                val description: String
            )
        }

        /**
         * The end time stays a String; nothing here parses it into a date.
         */
        data class VipInfo(
            val user_vip_end_time: String
        )
    }
}
