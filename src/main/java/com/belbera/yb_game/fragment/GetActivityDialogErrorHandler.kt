/*
 * Error callback that takes no action on any Throwable it receives.
 */
package com.belbera.yb_game.fragment

internal object GetActivityDialogErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
    }
}
