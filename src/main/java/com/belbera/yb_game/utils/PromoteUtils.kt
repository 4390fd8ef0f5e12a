package com.belbera.yb_game.utils

import com.belbera.yb_game.base.MyAPP
import com.umeng.analytics.MobclickAgent

object PromoteUtils {

    /**
     * Reports a new account (first login) to UMeng statistics as the "register" event.
     */
    fun register() {
        MobclickAgent.onEvent(MyAPP.instance, "register")
    }
}
