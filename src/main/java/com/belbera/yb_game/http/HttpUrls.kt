/*
 * Holds the two server roots and the endpoint paths for the app's HTTP calls as const strings,
 * which the compiler inlines wherever they are read. Nothing here chooses between REAL_URL and
 * TEST_URL or joins a root to a path; that happens where the constants are used. Every path begins
 * with the android segment. Most are grouped by a second segment such as game, user, login, order
 * or an activity.* feature name.
 */
package com.belbera.yb_game.http

object HttpUrls {
    /**
     * 正服地址
     */
    const val REAL_URL: String = "https://www.app-host.example/"

    /**
     * 测试地址
     */
    const val TEST_URL: String = "http://test-host.example/"

    /**
     * 首页弹窗
     */
    const val ACTIVITY_DIA: String = "/android/app/activityList"

    /**
     * 升级检查
     */
    const val APP_CHECK: String = "/android/update/check"

    /**
     * 获取应用信息
     */
    const val APP_INFO: String = "/android/app/info"

    /**
     * 获取余额信息
     */
    const val BALANCE_INFO: String = "/android/user/balanceInfo"

    /**
     * 轮播图
     */
    const val BANNER: String = "/android/game/banner"

    /**
     * DAILY and DAILY_LIST share one prefix and differ only in the last segment, submit against
     * list.
     */
    const val DAILY: String = "/android/activity.dailyClockIn/submit"
    const val DAILY_LIST: String = "/android/activity.dailyClockIn/list"

    /**
     * Sits under its own download segment, apart from the game and user groups.
     */
    const val DOWNLOAD_STATS: String = "/android/download/stats"

    /**
     * 独家专区
     */
    const val EXCLUSIVE_GAME: String = "/android/game/exclusiveZoneList"
    /**
     * Pairs with SELECT_FREE_CLAIM below: both sit under FreeClaim, the only segment here written
     * with a capital letter, and end in claim and checkClaim.
     */
    const val FREE_CLAIM: String = "/android/FreeClaim/claim"

    /**
     * 游戏详情
     */
    const val GAME_DETAIL: String = "/android/game/read"

    /**
     * 游戏收藏
     */
    const val GAME_FAV: String = "/android/game/fav"

    /**
     * 游戏列表
     */
    const val GAME_LIST: String = "/android/game/list"

    /**
     * 游戏开始
     */
    const val GAME_PLAY: String = "/android/game/play"

    /**
     * 充值获取角色接口
     */
    const val GAME_ROLE: String = "/android/recharge/getGameCharacters"

    /**
     * 获取游戏分类标签
     */
    const val GAME_TYPE: String = "/android/game/getGameTypeList"

    /**
     * 领取充值礼包
     */
    const val GIFT_RECEIVE: String = "/android/game/giftReceiveV2"

    /**
     * 获取热门搜索数据
     */
    const val HOT_SEARCH: String = "/android/game/hotSearch"

    /**
     * 实名验证
     */
    const val IDENTIFICATION: String = "/android/user/identification"

    /**
     * The invite feature spans INVITE_LIST, INVITE_RECEIVE, SHARE_FINISH and SHARE_URL, all under
     * activity.invite.
     */
    const val INVITE_LIST: String = "/android/activity.invite/list"
    const val INVITE_RECEIVE: String = "/android/activity.invite/receive"
    /**
     * LIMIT_LIST and LIMIT share the activity.limitTime prefix; despite its short name, LIMIT is
     * the receive path.
     */
    const val LIMIT_LIST: String = "/android/activity.limitTime/list"
    const val LIMIT: String = "/android/activity.limitTime/receive"

    /**
     * Shares the login segment with LOGIN_ONE_CLICK and SEND_CODE, while SEND_CODE2 uses the user
     * segment instead.
     */
    const val LOGIN: String = "/android/login/login"

    /**
     * 一键登陆
     */
    const val LOGIN_ONE_CLICK: String = "/android/login/aliyunOneClick"

    /**
     * 已收藏游戏列表
     */
    const val MY_FAV: String = "/android/game/myFav"

    /**
     * 已玩游戏列表
     */
    const val MY_PLAY: String = "/android/game/playList"

    /**
     * 创建订单
     */
    const val PAY_BOX: String = "/android/order/create"

    /**
     * 支付列表
     */
    const val PAY_BOX_LIST: String = "/android/order/payList"

    /**
     * 检测支付状态
     */
    const val PAY_LISTEN: String = "/android/order/orderStatus"

    /**
     * 游戏充值接口
     */
    const val RECHARGE_GAME: String = "/android/recharge/gamePay"

    /**
     * 充值档位
     */
    const val RECHARGE_LIST: String = "/android/recharge/getRechargeList"
    /**
     * Sits under game, like SEARCH_SUGGEST and HOT_SEARCH.
     */
    const val SEARCH: String = "/android/game/search"

    /**
     * 搜索建议词
     */
    const val SEARCH_SUGGEST: String = "/android/game/sugrec"
    const val SELECT_FREE_CLAIM: String = "/android/FreeClaim/checkClaim"

    /**
     * 发送验证码
     */
    const val SEND_CODE: String = "/android/login/sendCode"

    /**
     * 发送验证码
     */
    const val SEND_CODE2: String = "/android/user/sendCode"

    /**
     * Ends in shareFinish, while SHARE_URL below ends in getShareUrl.
     */
    const val SHARE_FINISH: String = "/android/activity.invite/shareFinish"

    const val SHARE_URL: String = "/android/activity.invite/getShareUrl"

    /**
     * 注销账号
     */
    const val SIGN_OUT: String = "/android/user/cancel"

    /**
     * 开服表
     */
    const val START_PARAMETERS: String = "/android/games"

    /**
     * 系统公告
     */
    const val SYSTEM_NOTICE: String = "/android/app/messageList"

    /**
     * 跳转登陆游戏调用接口
     */
    const val TO_GAME_STARTED: String = "/android/game/started"

    /**
     * One of several user-segment paths, alongside USER_INFO, UPDATE_USER_INFO and UPLOAD_AVATAR.
     */
    const val UPDATE_PHONE: String = "/android/user/updatePhone"

    /**
     * 修改用户信息
     */
    const val UPDATE_USER_INFO: String = "/android/user/update"

    const val UPLOAD_AVATAR: String = "/android/user/uploadAvatar"
    const val USER_INFO: String = "/android/user/info"

    /**
     * vip用户特权列表
     */
    const val VIP_CONFIG: String = "/android/vip/configs"

    /**
     * vip用户信息
     */
    const val VIP_INFO: String = "/android/vip/cdk"

    /**
     * vip开通
     */
    const val VIP_OPEN: String = "/android/vip/activateVip"
}
