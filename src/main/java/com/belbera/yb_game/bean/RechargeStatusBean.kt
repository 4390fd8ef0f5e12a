/*
 * Models a recharge status response: the recharge data fields plus an integer status.
 */
package com.belbera.yb_game.bean

/**
 * 充值状态查询接口数据模型
 */
data class RechargeStatusBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val no: String,
        val channel: Int,
        val url: String,
        val status: Int
    )
}
