/*
 * On failure, calls DialogUtils.dismissDialog first and then toasts the error message.
 */
package com.belbera.yb_game.fragment

import com.belbera.yb_game.utils.DialogUtils
import com.belbera.yb_game.utils.toast

internal object GetNoticesErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        DialogUtils.dismissDialog()
        toast(e.message)
    }
}
