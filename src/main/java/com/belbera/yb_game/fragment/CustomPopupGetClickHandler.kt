/*
 * Exposes HomeFragment.onGetClickListener as a no-argument callback function.
 */
package com.belbera.yb_game.fragment

internal class CustomPopupGetClickHandler(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.onGetClickListener()
    }
}
