/*
 * Models the free-claim check response; every field has a default, so both constructors work
 * without arguments.
 */
package com.belbera.yb_game.bean

/**
 * 查看是否可领取救济金数据模型
 */
data class SelectFreeclaimBean(
    val code: Int = 0,
    val msg: String = "",
    val data: Data = Data()
) {
    data class Data(
        val can_claim: Int = 0,
        val available_amount: Int = 0,
        val vip_level: Int = 0
    )
}
