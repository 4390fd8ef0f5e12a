/*
 * Failure callback with an empty body, so errors passed to it are dropped.
 */
package com.belbera.yb_game.fragment

internal object GetBoxPayDataErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
    }
}
