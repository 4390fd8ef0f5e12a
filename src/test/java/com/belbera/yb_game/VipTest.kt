/*
 * Covers MainActivity's VIP tab (NewVipFragment) and its payment popups against the in-memory test
 * server. The helpers reach into that server by reflection: setVip rewrites a user's vipLevel and
 * vipEnd, and order reads an order's channel, amount and description by its number. A test can
 * therefore set a card state and then check exactly which order a tap created. openVip logs in,
 * starts Main through a controller kept in mainController and waits for the card to fill; pay taps
 * pay and returns the single DialogPayPopup. Poll timing runs on an RxJava TestScheduler installed
 * as the computation scheduler, which resetSchedulers removes after each test.
 */
package com.belbera.yb_game

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.fragment.NewVipFragment
import com.belbera.yb_game.widget.popup.DialogPayPopup
import com.belbera.yb_game.widget.popup.DialogQrcodePopup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

class VipTest : AppTest() {

    /**
     * RxJavaPlugins.reset() also clears the error handler installed by
     * leavingMidPaymentLeavesNoCallbackBehind, so neither handler carries into the next test.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Reflective access to a private field declared by [o]'s own class; getDeclaredField does not
     * find inherited fields.
     */
    private fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
    /**
     * Reads a Map-typed field of server; the cast fails if the field holds anything else.
     */
    private fun serverMap(name: String) = field(server, name).get(server) as Map<*, *>

    /** Test-only: gives the server's in-memory user of [phone] a VIP level ending at [end] (seconds). */
    private fun setVip(phone: String, level: Int, end: Long) = synchronized(server) {
        // Holds the server's lock, as order does, while touching its maps. first throws if no user
        // has [phone] yet, which is why openVip calls login before setVip.
        val u = serverMap("users").values.first { field(it!!, "phone").get(it) == phone }!!
        field(u, "vipLevel").setInt(u, level)
        // [end] is in seconds, the unit now() returns.
        field(u, "vipEnd").setLong(u, end)
    }

    /**
     * Looks the order up by number under the same lock and returns [channel, amount, what] in that
     * order, e.g. [2, 80.0, 开通VIP LV2] for the season card paid by Alipay QR.
     */
    private fun order(no: String) = synchronized(server) { serverMap("orders")[no]!! }.let { o ->
        listOf("channel", "amount", "what").map { field(o, it).get(o) }
    }

    /**
     * VIP end times are handled in seconds, so milliseconds are divided by 1000.
     */
    private fun now() = System.currentTimeMillis() / 1000

    /** The last Main that openVip started, so a test can end it. */
    private lateinit var mainController: ActivityController<MainActivity>

    /** Logs [phone] in with [level] (ending [end]), starts Main and opens the VIP tab ([filled]: once its card is filled). */
    private fun openVip(phone: String, level: Int = 0, end: Long = 0, filled: Boolean = true): Pair<MainActivity, NewVipFragment> {
        // Login comes first so that the user exists when setVip looks it up.
        login(phone)
        setVip(phone, level, end)
        // Kept in mainController so that a test can later pause, stop and destroy this Main.
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup().also { pump() }
        val main = mainController.get()
        main.findViewById<View>(R.id.ll_tabBar_vip)!!.performClick()
        var vip: NewVipFragment? = null
        // When [filled] is true, the wait also requires the card description to start with 当前,
        // which it does only once the card is filled. When it is false, openVip returns as soon as
        // the fragment has a view.
        assertTrue(waitFor {
            vip = main.supportFragmentManager.fragments.filterIsInstance<NewVipFragment>().firstOrNull()
            vip?.view != null && (!filled || vip!!.binding.tvVipCardDesc.text.startsWith("当前"))
        })
        return main to vip!!
    }

    /**
     * All direct children of the content view that are of type T. Returning a list lets tests
     * check for none, exactly one or two.
     */
    private inline fun <reified T> popups(main: MainActivity) =
        main.findViewById<ViewGroup>(android.R.id.content)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<T>() }

    /** Taps pay: exactly one pay popup opens; returns it. */
    private fun pay(main: MainActivity, vip: NewVipFragment): DialogPayPopup {
        // Drains the start queue so that later nextStarted checks see only starts caused after
        // this call.
        while (shadowOf(main).nextStartedActivity != null) Unit
        vip.binding.tvPay.performClick()
        pump()
        // single() fails if there is no pay popup, or more than one, on screen.
        return popups<DialogPayPopup>(main).single()
    }

    /**
     * An icon counts as selected when its drawable was created from bg_new_vip_selected_true.
     */
    private fun selected(iv: ImageView) = shadowOf(iv.drawable).createdFromResId == R.drawable.bg_new_vip_selected_true

    @Test
    fun noVipUserBuysSeasonCardByQrAndStatusStaysUnpaid() {
        // A user at level 0 with no end date.
        val (main, vip) = openVip("13800000901")
        with(vip.binding) {
            assertEquals("初级卡", tvVipCardTitle.text.toString())
            assertEquals("当前每天可免费领取10元充值", tvVipCardDesc.text.toString())
            assertEquals(View.GONE, llPayLevelup.visibility)
            assertEquals(View.GONE, tvVipDatetime.visibility)
            // Prices are listed as month, season, year.
            assertEquals(listOf("￥30", "￥80", "￥298"), listOf(tvVipTypeMonthPrice, tvVipTypeSeasonPrice, tvVipTypeYearPrice).map { it.text.toString() })
            assertTrue(!selected(ivMonthSelected) && !selected(ivYearSelected))
            // previews wrap around: previous from the first shows the year card, next goes back
            ivPrevious.performClick()
            assertEquals("年卡会员" to "每日可领取30元免费额度，单日最高使用120元", tvVipLevel.text.toString() to tvLevelDesc.text.toString())
            ivNext.performClick(); ivNext.performClick()
            assertEquals("月卡会员" to "每日可领取15元免费额度，单日最高使用50元", tvVipLevel.text.toString() to tvLevelDesc.text.toString())
            llVipTypeSeason.performClick()
        }
        pump()
        // The season card's 80 carries into the pay popup.
        val popup = pay(main, vip)
        assertEquals("需付金额：80元", popup.binding.tvDesc.text.toString())

        // Installed before the QR flow so that the poll's delays run on this clock and advance
        // only when the test moves it.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        popup.binding.llPayAlipayQrcode.performClick()
        // Choosing a QR channel replaces the pay popup with the QR popup.
        assertTrue(waitFor { popups<DialogQrcodePopup>(main).isNotEmpty() })
        val qr = popups<DialogQrcodePopup>(main).single()
        assertTrue(popups<DialogPayPopup>(main).isEmpty())
        assertEquals("支付宝扫码支付", qr.binding.tvDialogPayQrcodeType.text.toString())
        // The order records channel 2 for Alipay QR, amount 80.0 and LV2 in its description.
        assertEquals(listOf(2, 80.0, "开通VIP LV2"), order(qr.no))
        // The QR shows a URL ending in pay/ followed by the order number.
        assertTrue(qr.url.endsWith("pay/${qr.no}"))

        // the QR's sure button polls the order: 1 request and 3 more, 5 s apart, then gives up unpaid
        qr.binding.tvDialogPayQrcodeSure.performClick()
        assertPollingGivesUpUnpaid(clock)
        // The title stays at the entry card, because the order was never paid.
        assertEquals("初级卡", vip.binding.tvVipCardTitle.text.toString())
    }

    @Test
    fun cardStatesForMonthYearUpgradeAndTopLevel() {
        val phone = "13800000902"
        // Thirty days ahead in seconds: 30 × 86400 = 2,592,000.
        val end = now() + 30 * 86400
        val (main, vip) = openVip(phone, 1, end)
        val b = vip.binding
        assertEquals("月卡", b.tvVipCardTitle.text.toString())
        assertEquals("当前每天可免费领取15元充值", b.tvVipCardDesc.text.toString())
        assertEquals(View.VISIBLE, b.llPay.visibility)
        assertEquals(View.GONE, b.llPayLevelup.visibility)
        assertEquals(View.VISIBLE, b.tvVipDatetime.visibility)
        assertTrue(b.tvVipDatetime.text.startsWith("有效截至日期20"))
        // A month card at level 1 selects only the month icon.
        assertEquals(listOf(true, false, false), listOf(b.ivMonthSelected, b.ivSeasonSelected, b.ivYearSelected).map(::selected))

        // a year card at LV5: the upgrade panel offers LV6; paying opens one popup for it
        setVip(phone, 5, end)
        // setVip changes only the server; the year type is tapped after it, and the waits below
        // allow for the fragment to pick up LV5.
        b.llVipTypeYear.performClick()
        assertTrue(waitFor { b.llPayLevelup.visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, b.llPay.visibility)
        // The upgrade ladder starts at the current level, LV5, and runs to LV8.
        assertEquals(listOf("LV5", "LV6", "LV7", "LV8"), listOf(b.tvSelectone, b.tvSelectTwo, b.tvSelectThree, b.tvSelectFour).map { it.text.toString() })
        // The upgrade from LV5 to LV6 costs 150.
        assertEquals("150", b.tvVipTypeLevelupYearPrice.text.toString())
        assertEquals("LV6", b.tvVipLevelupLv.text.toString())
        assertEquals("当前每天可免费领取40元充值", b.tvVipCardDesc.text.toString())
        // At a year level, all three icons show as selected.
        assertEquals(listOf(true, true, true), listOf(b.ivMonthSelected, b.ivSeasonSelected, b.ivYearSelected).map(::selected))
        val popup = pay(main, vip)
        assertEquals("需付金额：150元", popup.binding.tvDesc.text.toString())
        // a pay app channel opens the pay URL in whatever can view it
        val viewer = ComponentName("com.example.browser", "com.example.browser.View")
        // Registers an activity that handles http VIEW intents, so the pay URL opened by the
        // WeChat app channel resolves and is recorded as a start.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        }
        popup.binding.llPayWechat.performClick()
        // Read right after the tap; pay has already drained any older starts.
        val open = nextStarted(main)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The order number is the last path segment of the pay URL.
        val no = open.data!!.lastPathSegment!!
        // Channel 4, amount 150.0, LV6; this channel opens a URL, so no QR popup appears.
        assertEquals(listOf(4, 150.0, "开通VIP LV6"), order(no))
        assertTrue(popups<DialogQrcodePopup>(main).isEmpty())

        // top level: nothing more to buy
        setVip(phone, 10, end)
        // At level 10 the upgrade price reads 满级, and the pay button is gone.
        b.llVipTypeLevelupYear.performClick()
        assertTrue(waitFor { b.tvVipTypeLevelupYearPrice.text.toString() == "满级" })
        assertEquals(View.GONE, b.tvPay.visibility)
        assertEquals("您的年卡等级已达到最高", b.tvVipLevelupType.text.toString())
        assertEquals("当前每天可免费领取80元充值", b.tvVipCardDesc.text.toString())
    }

    @Test
    fun expiredYearCardRenewsAtYearPrice() {
        val phone = "13800000903"
        // A year card at LV4 that ended three days ago.
        val (main, vip) = openVip(phone, 4, now() - 3 * 86400)
        assertEquals("年卡LV4（已过期）", vip.binding.tvVipCardTitle.text.toString())
        assertTrue(vip.binding.tvVipLevelupType.text.endsWith("您的会员赎回期还剩6天"))
        val popup = pay(main, vip)
        // An expired card renews at the full year price, 298.
        assertEquals("需付金额：298元", popup.binding.tvDesc.text.toString())
        popup.binding.llPayWechatQrcode.performClick()
        assertTrue(waitFor { popups<DialogQrcodePopup>(main).isNotEmpty() })
        // Channel 1 for the WeChat QR, with the description marked as a renewal.
        assertEquals(listOf(1, 298.0, "开通VIP LV3（续费）"), order(popups<DialogQrcodePopup>(main).single().no))

        // renewed and now at LV5: the upgrade is one order, not a renewal
        setVip(phone, 5, now() + 30 * 86400)
        vip.binding.llVipTypeYear.performClick()
        assertTrue(waitFor { vip.binding.llPayLevelup.visibility == View.VISIBLE && vip.binding.tvVipLevelupLv.text.toString() == "LV6" })
        val upgrade = pay(main, vip)
        assertEquals("需付金额：150元", upgrade.binding.tvDesc.text.toString())
        upgrade.binding.llPayWechatQrcode.performClick()
        // The first QR popup is still open, so the upgrade's popup makes two and last() is the new
        // one.
        assertTrue(waitFor { popups<DialogQrcodePopup>(main).size == 2 })
        assertEquals(listOf(1, 150.0, "开通VIP LV6"), order(popups<DialogQrcodePopup>(main).last().no))
    }

    @Test
    fun cardFilledAndPayOpenWhenConfigAnswersLate() {
        val (main, vip) = answeringLate("/android/vip/configs") {
            // filled = false lets openVip return while the request to /android/vip/configs is
            // still unanswered.
            openVip("13800000904", 2, now() + 86400, filled = false).also { (main, vip) ->
                // before the config: the previews and pay have nothing to show yet
                vip.binding.ivNext.performClick()
                vip.binding.tvPay.performClick()
                pump()
                // Before the config arrives, pay opens nothing.
                assertTrue(popups<DialogPayPopup>(main).isEmpty())
                assertTrue(waitFor { vip.binding.tvVipCardDesc.text.startsWith("当前") })
            }
        }
        // Level 2 values once the config has arrived: a season card with 20 a day.
        assertEquals("当前每天可免费领取20元充值", vip.binding.tvVipCardDesc.text.toString())
        assertEquals("季卡", vip.binding.tvVipCardTitle.text.toString())
        vip.binding.ivNext.performClick()
        // One next from this card shows the month preview.
        assertEquals("月卡会员", vip.binding.tvVipLevel.text.toString())
        assertEquals("需付金额：298元", pay(main, vip).binding.tvDesc.text.toString())
    }

    @Test
    fun leavingMidPaymentLeavesNoCallbackBehind() {
        val phone = "13800000905"
        // Gathers RxJava errors routed to the global handler; the test ends by requiring this list
        // to be empty.
        val errors = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        // the order is still being made when Main ends: its answer reaches no one
        val popup = openVip(phone).let { (main, vip) -> pay(main, vip) }
        // Cleared so that a toast caused by the late order answer would be the latest one.
        ShadowToast.reset()
        answeringLate("/android/vip/activateVip") {
            popup.binding.llPayAlipayQrcode.performClick()
            pump(100)
            // Main is destroyed while the order request is still unanswered; pump(2000) then gives
            // that answer time to arrive.
            mainController.pause().stop().destroy()
            pump(2000)
        }
        // No toast means the answer reached nothing on screen.
        assertNull(ShadowToast.getTextOfLatestToast())

        // the status poll waits for its next try when Main ends: the try never runs
        val (main, vip) = openVip(phone)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        pay(main, vip).binding.llPayAlipayQrcode.performClick()
        assertTrue(waitFor { popups<DialogQrcodePopup>(main).isNotEmpty() })
        popups<DialogQrcodePopup>(main).single().binding.tvDialogPayQrcodeSure.performClick()
        pump(500)
        mainController.pause().stop().destroy()
        // Moves the test clock past the 5 s wait between tries. With Main destroyed, no try may
        // run and no error may reach the handler.
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        pump()
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
