/*
 * Models a recharge response whose data holds no, channel and url.
 */
package com.belbera.yb_game.bean

/**
 * 充值接口数据模型
 */
data class RechargeBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val no: String,
        val channel: Int,
        val url: String
    )
}
