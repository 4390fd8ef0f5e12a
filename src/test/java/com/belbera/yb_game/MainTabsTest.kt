/*
 * Drives MainActivity's bottom tab bar under Robolectric. Logged out, the VIP and playing tabs
 * start LoginActivity instead of showing their fragments, the first Back closes the popup over the
 * home tab, and two more Backs are needed to exit. Logged in, each tab shows its own fragment, and
 * recreating the activity leaves one visible HomeFragment. Both tests use tap, which clicks and
 * then pumps, and shown, which reads the fragment manager directly.
 */
package com.belbera.yb_game

import android.view.ViewGroup
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.fragment.HomeFragment
import com.belbera.yb_game.fragment.MineFragment
import com.belbera.yb_game.fragment.NewVipFragment
import com.belbera.yb_game.fragment.PlayingFragment
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainTabsTest : AppTest() {

    /**
     * Every tap is followed by the same 300 ms pump, so the assertions after it see the tab switch
     * already applied. The !! fails the test at once if [id] is not in the current layout.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<android.view.View>(id)!!.performClick()
        pump(300)
    }

    /**
     * True when any fragment of type T is attached and not hidden; reified T lets the is-check
     * happen at runtime. Tabs are hidden rather than removed when another is chosen, so isAdded
     * alone would also count tabs shown earlier.
     */
    private inline fun <reified T> MainActivity.shown(): Boolean =
        supportFragmentManager.fragments.any { it is T && it.isAdded && !it.isHidden }

    @Test
    fun loggedOutVipAndPlayingAskForLoginAndBackTwiceExits() {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.ll_tabBar_vip)
        // nextStartedActivity removes the oldest queued start, so each check consumes the login
        // start made by the tap just before it.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        main.tap(R.id.ll_tabBar_playing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        // Neither gated tab becomes visible, even though both taps started LoginActivity.
        assertFalse(main.shown<NewVipFragment>() || main.shown<PlayingFragment>())

        main.tap(R.id.ll_tabBar_mine)
        assertTrue(main.shown<MineFragment>())

        // The home tab's activity popup is on top: Back closes it first.
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        // Looks for a showing BasePopupView among the direct children of the content view, where
        // this test expects the home popup to sit.
        assertTrue((0 until content.childCount).any { (content.getChildAt(it) as? BasePopupView)?.isShow == true })
        main.onBackPressedDispatcher.onBackPressed()
        pump()
        assertFalse((0 until content.childCount).any { (content.getChildAt(it) as? BasePopupView)?.isShow == true })
        // With no popup left, this Back only shows the exit toast, and the activity must still be
        // running; the next Back finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun loggedInTabsSwitchFragments() {
        login()
        // Built through a controller rather than launch so that recreate() can be called later on
        // this same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get().also { pump() }
        main.tap(R.id.ll_tabBar_vip)
        // Logged in, the VIP tab starts nothing, so the start queue stays empty.
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.shown<NewVipFragment>())
        main.tap(R.id.ll_tabBar_playing)
        assertTrue(main.shown<PlayingFragment>() && !main.shown<NewVipFragment>())
        main.tap(R.id.ll_tabBar_home)
        assertFalse(main.shown<PlayingFragment>())

        // Recreated (e.g. turned) on the mine tab: the restored tabs are taken up and home shows alone.
        main.tap(R.id.ll_tabBar_mine)
        // recreate() goes through saved-state restoration. The restored fragment manager must hold
        // exactly one HomeFragment, and the mine tab chosen before is not shown again.
        val again = controller.recreate().get().also { pump() }
        assertEquals(1, again.supportFragmentManager.fragments.count { it is HomeFragment })
        assertTrue(again.shown<HomeFragment>() && !again.shown<MineFragment>())
    }
}
