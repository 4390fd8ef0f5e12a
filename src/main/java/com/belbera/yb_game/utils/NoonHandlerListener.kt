package com.belbera.yb_game.utils

/**
 * Called by unnamed.NoonHandler on the main thread at the daily refresh time.
 */
interface NoonHandlerListener {
    fun onDailyRefresh()
}
