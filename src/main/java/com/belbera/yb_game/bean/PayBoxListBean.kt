/*
 * Models a list of purchase and received amounts, and formats nullable doubles for display as
 * whole numbers or trimmed two-decimal strings.
 */
package com.belbera.yb_game.bean

/**
 * 支付列表数据模型
 */
data class PayBoxListBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    data class Data(
        val list: List<Amount>
    ) {
        data class Amount(
            val purchaseAmt: Double,
            val receivedAmt: Double
        )
    }
}

/**
 * Double? 类型的扩展函数，用于格式化金额显示
 * 如果值是整数，则显示整数（如：1000.0 -> "1000"）
 * 如果有小数部分，则去除末尾的零（如：1000.50 -> "1000.5"）
 * 如果为null，返回"0"
 */
fun Double?.formatMoney(): String {
    // Non-integer values round to two decimals before trimming, so 99.999 becomes 100.00 and then
    // 100.
    if (this == null) return "0"
    
    // 如果值是整数，直接显示整数
    if (this == this.toLong().toDouble()) {
        return String.format("%.0f", this)
    } else {
        // 如果有小数部分，保留必要的小数位（去掉末尾的0）
        return String.format("%.2f", this).trimEnd('0').trimEnd('.')
    }
}
