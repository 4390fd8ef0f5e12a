/*
 * Ignores the Long tick and calls payBoxListener with the no fixed at construction.
 */
package com.belbera.yb_game.fragment

internal class PayBoxListenerCallback(
    private val fragment: HomeFragment,
    private val no: String
) : (Long) -> Unit {

    override fun invoke(tick: Long) {
        fragment.payBoxListener(no)
    }
}
