/*
 * On failure, calls DialogUtils.dismissDialog, toasts the error message, then logs it at debug
 * level.
 */
package com.belbera.yb_game.fragment

import com.dylanc.longan.logDebug
import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast

internal object UserInfoErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        DialogUtils.dismissDialog()
        toast(e.message)
        logDebug(e.message)
    }

}
