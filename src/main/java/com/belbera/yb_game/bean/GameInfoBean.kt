package com.belbera.yb_game.bean

/**
 * Flags are Ints using 1/0, except game_show, which uses 1/2. count and total are nullable, so
 * callers must handle null.
 */
data class GameInfoBean(
    val game_id: Int,//游戏ID号
    val game_name: String,//游戏名称
    val game_desc: String,//游戏描述
    val game_type: String,//游戏类型 1横 2竖 3模拟器
    val game_tag: List<String>,//游戏标签
    val game_icon: String,//游戏图标
    val game_cover: String,//游戏封面
    val game_read: Int,//游戏是否为试玩或公告游戏1是 0否
    val game_top: Int,//游戏是否置顶1是 0否
    val game_system: Int,//支持系统 1安卓 2苹果
    val game_badge: String,//角标图片
    val game_gift_status: Int,//是否有礼包码 1有 0无
    val game_update_time: Long,//游戏最近更新时间
    val game_first_pass_time: Int,//首次过审时间
    val game_score_total: String,//游戏总评分权重
    val count: Int?,//游戏总下载人数
    val total: Int?,//点赞总数
    val sort_order: Int,//综合排序
    val popularity: Int,//游戏热度
    val is_new: Boolean,//是否是新游戏
    val game_show_date: String,//游戏上线时间
    val game_user_hide_date: String?,//游戏下架日期
    val game_show: Int//是否显示在用户列表中 1显示 2消失
)
