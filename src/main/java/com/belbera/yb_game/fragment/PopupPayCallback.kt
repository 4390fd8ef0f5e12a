/*
 * Passes a chosen index and value from a two-argument callback to HomeFragment.pay.
 */
package com.belbera.yb_game.fragment

internal class PopupPayCallback(
    private val fragment: HomeFragment,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        fragment.pay(index, value)
    }
}
