/*
 * Checks the game recharge screen reached from the detail's pay entry, with its role picker,
 * amount list, balance checks and payment polling. payScreen goes through GameDetailActivity to
 * capture the intent the pay entry really sends, then builds GamePayActivity from it. pickRole
 * runs the picker as its own activity and hands its result back to the pay screen by hand, as the
 * system would. One test swaps RxJava's computation scheduler for a TestScheduler, so polling
 * timers fire only when the test advances them.
 */
package com.belbera.yb_game

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.GamePayActivity
import com.belbera.yb_game.activity.GamePaySelectionRoleActivity
import com.belbera.yb_game.bean.SelectionRoleBean
import com.belbera.yb_game.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** J13: game recharge with the role picker. */
class GamePayTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun Activity.v(id: Int): View = findViewById(id)!!
    /**
     * Unlike the detail test's tap, nothing idles first; the 250 ms pump afterwards settles the
     * click's work.
     */
    private fun Activity.tap(id: Int) { v(id).performClick(); pump(250) }
    /**
     * Polls, idling the main looper 20 ms each time, until row i is laid out; if it never is, the
     * return line throws.
     */
    private fun RecyclerView.row(i: Int): View {
        waitFor { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Null when no toast has been shown since the last reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The recharge screen as the detail's pay entry opens it. */
    private fun payScreen(gameId: Int): ActivityController<GamePayActivity> {
        val d = launch(GameDetailActivity::class.java, Intent(app, GameDetailActivity::class.java).putExtra("gameId", gameId))
        // The pay entry stays hidden until the detail knows the game offers recharge.
        waitFor { d.v(R.id.new_tv_pay).visibility == View.VISIBLE }
        d.tap(R.id.new_tv_pay)
        // setup runs create, start and resume; the controller is returned so a test can drive the
        // rest of the lifecycle.
        return Robolectric.buildActivity(GamePayActivity::class.java, shadowOf(d).nextStartedActivity).setup().also { pump() }
    }

    /** Picks role [i] in the picker the screen opens, and hands its answer back. */
    private fun pickRole(pay: GamePayActivity, i: Int): SelectionRoleBean {
        pay.tap(R.id.ll_selection)
        val ask = shadowOf(pay).nextStartedActivity
        val picker = launch(GamePaySelectionRoleActivity::class.java, ask)
        picker.findViewById<RecyclerView>(R.id.rv)!!.row(i).performClick()
        // Choosing a row both sets the result and finishes the picker.
        assertTrue(picker.isFinishing)
        val back = shadowOf(picker).resultIntent
        // receiveResult delivers the picker's code and intent to the pay screen for the request
        // made with ask.
        shadowOf(pay).receiveResult(ask, shadowOf(picker).resultCode, back)
        pump()
        // getParcelableExtra(String) is deprecated on newer platforms, hence the suppression.
        @Suppress("DEPRECATION")
        return back.getParcelableExtra("data")!!
    }

    @Test
    fun picksRoleLoadsListAndRechargesWithTheServersAnswer() {
        login("13800000401")
        val pay = payScreen(101).get()
        assertEquals("星陨传说", (pay.v(R.id.tv_game_title) as TextView).text)
        // Before a role and an amount are chosen, paying only asks for an amount.
        pay.tap(R.id.tv_pay_game)
        assertEquals("请选择充值金额", toast())

        val role = pickRole(pay, 1)
        assertEquals("白虎", role.serverDetail)
        assertEquals("1.3.2", role.version)
        assertTrue((pay.v(R.id.tv_server) as TextView).text.contains("白虎"))
        val amounts = pay.findViewById<RecyclerView>(R.id.rv_amount)!!
        // The amount list loads only once a role is chosen; this game offers 5 amounts, the first
        // of them ¥6.
        assertTrue(waitFor { amounts.adapter?.itemCount == 5 })
        amounts.row(0).performClick(); pump()
        assertEquals("¥6  确认充值", (pay.v(R.id.tv_pay_game) as TextView).text)
        pay.tap(R.id.tv_pay_game)
        // With no balance the server refuses, a toast asks for a top-up and the screen stays open.
        assertTrue(waitFor { toast() == "余额不足，请先充值" })
        assertTrue(!pay.isFinishing)

        // Claiming the free credit gives the balance the recharge then uses.
        RetrofitUtils.builder().free_claim().blockingFirst()
        pay.tap(R.id.tv_pay_game)
        assertTrue(waitFor { toast() == "充值成功" })
        assertTrue(pay.isFinishing)
        // The free balance left after the ¥6 recharge.
        assertEquals(4, RetrofitUtils.builder().balanceInfo().blockingFirst().data.user_free_balance)
    }

    @Test
    fun topUpPollingEndsWithTheScreen() {
        login("13800000402")
        val rx = TestScheduler()
        // From here every computation-scheduler timer waits for rx.advanceTimeBy instead of real
        // time.
        RxJavaPlugins.setComputationSchedulerHandler { rx }
        try {
            val screen = payScreen(102)
            val pay = screen.get()
            pay.tap(R.id.tv_pay)
            val content = pay.findViewById<ViewGroup>(android.R.id.content)!!
            // The amount popup is the newest child of the content view.
            val popup = content.getChildAt(content.childCount - 1)
            popup.findViewById<EditText>(R.id.et_amount)!!.setText("30")
            popup.findViewById<View>(R.id.tv_pay)!!.performClick(); pump()
            pay.tap(R.id.ll_pay_wechat_qrcode)
            assertTrue(waitFor { pay.findViewById<View>(R.id.tv_dialog_payQrcode_sure) != null })
            pay.tap(R.id.tv_dialog_payQrcode_sure)
            pump(1000) // unpaid: the next look waits 5 s
            // The screen is destroyed while its payment check is waiting on the 5 s timer.
            screen.pause().stop().destroy()
            ShadowToast.reset()
            // Four 5 s steps, 20 s in all, with no toast afterwards show the polling ended with
            // the screen.
            repeat(4) { rx.advanceTimeBy(5, TimeUnit.SECONDS); pump(500) }
            assertNull(toast())
        } finally {
            // Restoring RxJava's default schedulers keeps the TestScheduler from leaking into
            // other tests.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun pickerWithoutLoginClosesWithNoRole() {
        // No user is logged in, so fetching roles fails: the picker shows a toast saying the role
        // list could not be fetched, and closes cancelled with no result intent.
        val picker = launch(GamePaySelectionRoleActivity::class.java,
            Intent(app, GamePaySelectionRoleActivity::class.java).putExtra("gameId", "101"))
        assertTrue(waitFor { picker.isFinishing })
        assertEquals("获取角色列表失败", toast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertNull(shadowOf(picker).resultIntent)
    }
}
