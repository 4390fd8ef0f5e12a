/*
 * Throwable handler whose body is empty, leaving the error unhandled.
 */
package com.belbera.yb_game.fragment

internal object GetFreeConditionErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
    }
}
