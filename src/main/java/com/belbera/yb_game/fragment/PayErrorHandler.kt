/*
 * Any failure shows the same fixed toast text, and the exception's message is ignored.
 */
package com.belbera.yb_game.fragment

import com.belbera.yb_game.utils.toast

internal object PayErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        toast("支付失败")
    }
}
