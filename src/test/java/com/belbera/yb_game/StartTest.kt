/*
 * Launches SplashActivity and checks that it stores a non-empty device id through SPUtils and then
 * starts MainActivity, with no update dialog in between.
 */
package com.belbera.yb_game

import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.activity.SplashActivity
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun splashStoresDeviceIdAndOpensMainWithoutUpdate() {
        val splash = launch(SplashActivity::class.java)
        assertTrue(!SPUtils.getString(SPArgument.DEVICE_ID).isNullOrEmpty())
        assertEquals(MainActivity::class.java.name, nextStarted(splash)?.component?.className)
    }
}
