/*
 * Only logs the error message at error level. Nothing is shown to the user.
 */
package com.belbera.yb_game.fragment

import com.dylanc.longan.logError

internal object ToGetBannerGamesErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        logError("++++++++++++++++" + e.message)
    }
}
