/*
 * Forwards a no string straight to HomeFragment.payBoxListener.
 */
package com.belbera.yb_game.fragment

internal class PayBoxListenerFunction(
    private val fragment: HomeFragment
) : (String) -> Unit {

    override fun invoke(no: String) {
        fragment.payBoxListener(no)
    }
}
