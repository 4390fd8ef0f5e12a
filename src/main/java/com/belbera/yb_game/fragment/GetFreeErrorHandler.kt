/*
 * Error callback that shows the throwable's message to the user as a toast.
 */
package com.belbera.yb_game.fragment

import com.belbera.yb_game.utils.toast

internal object GetFreeErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        toast(e.message)
    }
}
