/*
 * Models a response whose data is a list of entries, each with a price, level and required level,
 * daily free and maximum counts, a duration and a status. Each entry also holds a list of children
 * of nearly the same shape.
 */
package com.belbera.yb_game.bean

data class VipConfigBean(
    val code: Int = 0,
    val msg: String = "",
    val `data`: List<Data> = listOf()
) {
    data class Data(
        val status_cname: String = "",
        val id: Int = 0,
        val name: String = "",
        val price: Int = 0,
        val level: Int = 0,
        val required_level: Int = 0,
        val day_free: Int = 0,
        val day_max: Int = 0,
        val effect: String = "",
        val duration: Int = 0,
        val status: Int = 0,
        val createTime: String = "",
        val updateTime: String = "",
        val children: List<Children> = listOf()
    ) {
        /**
         * Repeats the parent's fields except children, so nesting stops at two levels.
         */
        data class Children(
            val status_cname: String = "",
            val id: Int = 0,
            val name: String = "",
            val price: Int = 0,
            val level: Int = 0,
            val required_level: Int = 0,
            val day_free: Int = 0,
            val day_max: Int = 0,
            val effect: String = "",
            val duration: Int = 0,
            val status: Int = 0,
            val createTime: String = "",
            val updateTime: String = ""
        )
    }
}
