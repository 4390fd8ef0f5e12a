/*
 * Lets HomeFragment.getUserBalanceInfo be passed as a no-argument callback.
 */
package com.belbera.yb_game.fragment

internal class CreateFragmentBalanceRefresh1(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.getUserBalanceInfo()
    }
}
