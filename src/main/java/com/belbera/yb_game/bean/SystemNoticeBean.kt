package com.belbera.yb_game.bean

data class SystemNoticeBean(
    val code: Int,
    val msg: String,
    val data: List<Notice>
) {
    /**
     * is_read is the only var and defaults to 0, so read state can change on a loaded notice.
     */
    data class Notice(
        val id: Int,
        val title: String,
        val message: String,
        val create_time: String,
        var is_read: Int = 0
    )
}
