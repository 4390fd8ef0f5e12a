/*
 * Error handler that accepts a Throwable and discards it.
 */
package com.belbera.yb_game.fragment

internal object GetGameTypesErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
    }
}
