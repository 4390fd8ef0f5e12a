package com.belbera.yb_game.bean

//游戏详情
data class GameDetailBean(
    val code: Int,
    val msg: String,
    val data: Data
) {
    /**
     * Only game_style, game_gift and game_privilege are declared nullable, so callers must
     * null-check those three.
     */
    data class Data(
        val game_id: Int, //游戏id
        val game_name: String, //游戏名称
        val game_desc: String, //游戏简介
        val game_style: String?, //游戏风格
        val game_type: String, //游戏类型
        val game_tag: List<String>, //特色tag
        val game_icon: String, //游戏icon
        val game_pic: MutableList<String>, //游戏截图
        val game_open_time: List<String>, //开服时间
        val game_video: List<GameVideo>, //游戏视频地址
        val game_hits: Int, //热度
        val game_system: Int,//游戏上架平台
        val game_version: String, //版本
        val game_version_num: String, //版本号
        val game_down_info: GameDownInfo, //游戏下载信息
        val game_update_log: String, //更新日志
        val game_update_time: Long, //更新时间
        val game_gift: GameGift?, //游戏礼包
        val game_intro: String, //游戏简介
        val game_score: Double, //游戏评分
        val game_recharge_type: Int,
        val game_privilege: List<String>?, //游戏特权列表
        val is_fav: Int,
        val is_new: Boolean,
        val stats: Stats
    ) {
        data class Stats(
            val run_count: Int, //开服次数
            val hits: Int, //热度
            val rank: Int //排名
        )
        data class GameVideo(
            val cover: String, //视频封面
            val url: String //视频地址
        )

        /**
         * android_down_url is the only var in these classes, so it can be replaced after parsing.
         * Data-class equals and hashCode include it, so changing it on an instance held in a
         * hash-based collection breaks lookups.
         */
        data class GameDownInfo(
            val windows_domain: String, //windows下载域名
            val android_package_name: String, //安卓包名
            val android_package_size: Long, //安卓包大小
            val android_version_name: String, //安卓版本名
            val android_version_number: Int, //安卓版本号
            var android_down_url: String, //下载地址
            val channel_id: String, //下载渠道id
            val ios_down_url: String
        )

        data class GameGift(
            val id: Int, //礼包id
            val desc: String, //礼包描述
            val last: Int, //剩余数量
            val total: Int, //总数量
            val count_down: Int, //是否有倒计时
            val cdkey: String //游戏兑换码
        )
    }
}
