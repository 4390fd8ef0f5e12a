/*
 * Exercises MainActivity's home fragment and the search and notice screens: the user cached in
 * Room, balance, VIP name, banner and activity popup, the type filter and PC list, the free credit
 * claim, top-up channels and payment polling, paging with refresh, the exclusive and local game
 * entries, the notice dot, search suggestions and a timed re-run of the home setup. Popups are
 * found among the content view's children as the last showing one of a type; list rows are
 * scrolled into view before they are clicked. Each test starts with new databases and a cleared
 * JumpUtils.lastLaunch, so cached users, notices and launch records never carry over.
 */
package com.belbera.yb_game

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.adapter.GamesAdapter
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.activity.SearchActivity
import com.belbera.yb_game.activity.SystemNoticeActivity
import com.belbera.yb_game.bean.SystemNoticeBean
import com.belbera.yb_game.fragment.GamesFragment
import com.belbera.yb_game.fragment.HomeFragment
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.widget.popup.DialogGetActivityPopup
import com.belbera.yb_game.widget.popup.DialogGetFreePopup
import com.belbera.yb_game.widget.popup.DialogPayAmountPopup
import com.belbera.yb_game.widget.popup.DialogPayPopup
import com.belbera.yb_game.widget.popup.DialogQrcodePopup
import com.belbera.yb_game.widget.popup.GameVersionSelectPopup
import com.belbera.yb_game.widget.popup.NormalDialogPopupView
import com.belbera.yb_game.widget.popup.SearchAssociationPopupView
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.unity3d.player.JumpUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.youth.banner.holder.BannerImageHolder
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class HomeTest : AppTest() {

    @Before
    fun freshDatabases() {
        newDatabases()
        JumpUtils.lastLaunch = null
    }

    private fun frames(ms: Long = 300) {
        // Moves the main looper's clock on by ms, then pumps 50 ms more for the work that
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        pump(50)
    }

    /**
     * Throws if no HomeFragment is attached yet.
     */
    private fun home(a: MainActivity) = a.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    /**
     * Null when no popup of type T is showing; when several are, the topmost wins.
     */
    private inline fun <reified T : BasePopupView> popup(a: Activity): T? =
        a.v<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map(c::getChildAt) }
            .filterIsInstance<T>().lastOrNull { it.isShow }

    private fun <T : View> BasePopupView.v(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * The row is scrolled in and laid out before its view holder is read; otherwise the holder may
     * be null.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position); frames()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        pump()
    }

    /**
     * A list without an adapter yet counts as empty.
     */
    private fun count(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    /** The home's all-games page, once its first page is listed. */
    private fun allGames(a: MainActivity): GamesFragment {
        frames()
        // FragmentStateAdapter tags pages "f" plus the item id, so with default ids f0 is the
        // first tab; its first page lists 5 games.
        val all = home(a).childFragmentManager.findFragmentByTag("f0") as GamesFragment
        assertTrue(waitFor { count(all.binding.rvPlaying) == 5 })
        return all
    }

    /**
     * Waits up to 3000 ms for the next started activity; null if none comes.
     */
    private fun started(a: Activity): Intent? = nextStarted(a, 3000)

    @Test
    fun homeCachesUserAndShowsBalanceActivityBannerAndTypes() {
        login("13800000601")
        val a = launch(MainActivity::class.java)
        val h = home(a)
        // Opening home caches the logged-in user in Room.
        assertTrue(waitFor { UserDataBase.getDataBase(a).userDao().getUserInfo()?.user_phone == "13800000601" })
        assertTrue(waitFor { h.binding.tvVipname.text == "初级卡" })
        assertEquals("¥0", h.binding.tvAmount.text.toString())
        assertEquals("0", h.binding.tvFreeamount.text.toString())
        assertTrue(waitFor { popup<DialogGetActivityPopup>(a) != null })
        assertEquals("夏日活动：每日登录领取免费额度，VIP 月卡限时八折！",
            popup<DialogGetActivityPopup>(a)!!.v<TextView>(R.id.tv_lin).text.toString())
        assertTrue(waitFor { h.binding.bannerHome.realCount == 3 })
        // viewPager2's first child is its RecyclerView; clicking the image of the current page
        // opens game 106's detail.
        val pages = h.binding.bannerHome.viewPager2.getChildAt(0) as RecyclerView
        (pages.findViewHolderForAdapterPosition(h.binding.bannerHome.currentItem) as BannerImageHolder).imageView.performClick()
        assertEquals(106, started(a)?.getIntExtra("gameId", 0))
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")   // a phone's height: the popup under 版本选择 shows all its rows
    fun versionSelectFiltersTheShownListAndPcGameListSwitchesToPcGames() {
        val a = launch(MainActivity::class.java)
        val h = home(a)
        frames()
        // The all-games tab, whose list the version filter and PC switch act on.
        val rv = (h.childFragmentManager.findFragmentByTag("f0") as GamesFragment).binding.rvPlaying
        fun shown() = (rv.adapter as GamesAdapter).items
        assertTrue(waitFor { count(rv) == 5 })
        h.binding.llHomeVersionSelect.performClick(); pump()
        val types = popup<GameVersionSelectPopup>(a)!!.v<RecyclerView>(R.id.rv_gameVersionSelect)
        assertEquals(5, count(types))   // the header entry, then the four fetched types
        // Row 3 is a fetched type; choosing it puts its name in the title and leaves the 2 games
        // of that type.
        types.tap(3)
        assertEquals("策略经营", h.binding.tvHomeVersionSelect.text.toString())
        assertTrue(waitFor { count(rv) == 2 })
        assertTrue(shown().all { it.game_type == "策略经营" })
        // The header entry clears the filter: every type again.
        h.binding.llHomeVersionSelect.performClick(); pump()
        // Row 0, the header entry, brings back the default label and the 5 mixed games.
        popup<GameVersionSelectPopup>(a)!!.v<RecyclerView>(R.id.rv_gameVersionSelect).tap(0)
        assertEquals("版本选择", h.binding.tvHomeVersionSelect.text.toString())
        assertTrue(waitFor { count(rv) == 5 && shown().map { it.game_type }.distinct().size > 1 })
        // The PC switch lists only game 112 and relabels itself to go back to the mobile game
        // list.
        h.binding.llHomePcGameList.performClick()
        assertTrue(waitFor { shown().map { it.game_id } == listOf(112) })
        assertEquals("手游列表", h.binding.tvHomePcGameList.text.toString())
    }

    @Test
    fun freeCreditIsClaimedOnceAndTheBalanceFollows() {
        // Logged out, the home's vip tab asks for a login; the login starts MainActivity as its launch mode says.
        val old = Robolectric.buildActivity(MainActivity::class.java).setup().also { pump() }
        old.get().v<View>(R.id.ll_tabBar_vip).performClick(); pump()
        val login = launch(LoginActivity::class.java, started(old.get())!!)
        login.binding.etLoginPhone.setText("13800000602")
        login.binding.tvLoginSendCode.performClick(); pump()
        // The test server keeps the last code it sent to each phone.
        login.binding.etLoginCode.setText(server.lastCode("13800000602"))
        login.binding.cbLoginPrivacy.isChecked = true
        login.binding.tvLoginLogin.performClick()
        val next = started(login)!!
        // For a singleTask MainActivity the system hands the login's intent to the existing
        // instance through onNewIntent, so the old controller takes it; otherwise a new activity
        // is launched.
        val a = if (login.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)
            old.newIntent(next).get() else launch(MainActivity::class.java, next)
        val h = home(a)
        assertTrue(waitFor { h.binding.tvReceiveNote.visibility == View.VISIBLE })
        h.binding.tvReceive.performClick(); pump()
        val free = popup<DialogGetFreePopup>(a)!!
        // The claim popup offers a free credit of 10, which the balance then shows.
        assertEquals("10", free.v<TextView>(R.id.tv_code).text.toString())
        free.v<View>(R.id.btn_getfree).performClick()
        assertTrue(waitFor { h.binding.tvFreeamount.text == "10" })
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, h.binding.tvReceiveNote.visibility)
        // A second claim the same day is refused by the server (code 500) and credits nothing.
        h.binding.tvReceive.performClick(); pump()
        popup<DialogGetFreePopup>(a)!!.v<View>(R.id.btn_getfree).performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "您今天已经领取过了！明天再来试试吧！" })
        // Gives a wrongly applied credit time to show before the balance is checked.
        pump(500)
        assertEquals("10", h.binding.tvFreeamount.text.toString())
    }

    @Test
    fun topUpOpensThePayUrlOrTheQrCodeAndPollingStopsUnpaid() {
        login("13800000603")
        val rx = TestScheduler()
        // Payment polling timers now wait for rx.advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { rx }
        try {
            val c = Robolectric.buildActivity(MainActivity::class.java).setup().also { pump() }
            val a = c.get()
            val h = home(a)
            // Registers a browser that handles http ACTION_VIEW intents, so opening the pay url
            // has an activity to go to.
            shadowOf(a.packageManager).apply {
                val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
                addActivityIfNotPresent(browser)
                addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
            }
            h.binding.tvPay.performClick(); pump()
            val amount = popup<DialogPayAmountPopup>(a)!!
            val presets = amount.v<RecyclerView>(R.id.rv_amount)
            // Six preset amounts, the first of them ¥10.
            assertTrue(waitFor { count(presets) == 6 })
            presets.tap(0)
            assertEquals("¥10  立即支付", amount.v<TextView>(R.id.tv_pay).text.toString())
            amount.v<View>(R.id.tv_pay).performClick(); pump()
            popup<DialogPayPopup>(a)!!.v<View>(R.id.ll_pay_wechat).performClick()
            val view = started(a)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            // The WeChat channel opens the pay url under the server's pay/YB path.
            assertTrue(view.dataString!!.startsWith(server.url + "pay/YB"))
            // A typed amount must be a positive whole number.
            val typed = amount.v<EditText>(R.id.et_amount)
            // Both "0" and "1.5" are refused with a toast asking for a correct amount.
            for (bad in listOf("0", "1.5")) {
                typed.setText(bad)
                amount.v<View>(R.id.tv_pay).performClick(); pump()
                assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast())
            }
            typed.setText("20")
            amount.v<View>(R.id.tv_pay).performClick(); pump()
            val channel = popup<DialogPayPopup>(a)!!
            // A typed 20 yuan at ten times gives 20 × 10 = 200 balance, as the channel popup
            // states.
            assertEquals("需付金额：20元  十倍可得：200余额", channel.v<TextView>(R.id.tv_desc).text.toString())
            channel.v<View>(R.id.ll_pay_alipay_qrcode).performClick()
            assertTrue(waitFor { popup<DialogQrcodePopup>(a) != null })
            val qr = popup<DialogQrcodePopup>(a)!!
            assertEquals("支付宝扫码支付", qr.v<TextView>(R.id.tv_dialog_payQrcode_type).text.toString())
            qr.v<View>(R.id.tv_dialog_payQrcode_sure).performClick()
            // The order stays unpaid: three retries 5 s apart, then polling ends with a notice.
            assertPollingGivesUpUnpaid(rx)
            // Once polling has given up, 30 more seconds bring no toast and the balance stays ¥0.
            ShadowToast.reset()
            rx.advanceTimeBy(30, TimeUnit.SECONDS); pump(800)
            assertNull(ShadowToast.getTextOfLatestToast())
            assertEquals("¥0", h.binding.tvAmount.text.toString())
            // A retry still waiting when the home goes away goes with it.
            val errors = mutableListOf<Throwable>()
            // Errors with no subscriber left are collected here instead of being thrown.
            RxJavaPlugins.setErrorHandler { errors += it }
            qr.v<View>(R.id.tv_dialog_payQrcode_sure).performClick(); pump(500)
            // The home is destroyed while a 5 s retry is still waiting.
            c.pause().stop().destroy()
            rx.advanceTimeBy(5, TimeUnit.SECONDS); pump(500)
            // The retry that fires after destruction raises nothing caused by
            // IllegalStateException; the message lists the errors if it does.
            assertTrue(errors.joinToString(), errors.none { it.cause is IllegalStateException })
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun allAndRecommendedListsPageRefreshAndOpenGames() {
        val a = launch(MainActivity::class.java)
        val h = home(a)
        val all = allGames(a)
        val rv = all.binding.rvPlaying
        val refresh = all.binding.refreshPlaying
        // Each load-more adds a page of 5 until all 12 games are listed: 5 to 10, 10 to 12, then
        // 12 stays.
        for (expected in listOf(10, 12, 12)) {
            // Each load-more starts only after the layout is back to RefreshState.None.
            assertTrue(waitFor { frames(100); refresh.state == RefreshState.None })
            refresh.autoLoadMore(); frames(1500)
            assertTrue(waitFor { count(rv) == expected })
        }
        // Position 10 is a game not yet on sale: only a toast saying it is coming soon.
        rv.tap(10)   // not yet on sale
        assertEquals("游戏未上架，敬请期待！", ShadowToast.getTextOfLatestToast())
        rv.tap(0)
        val detail = started(a)!!
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, detail.getIntExtra("gameId", 0))
        assertTrue(waitFor { frames(100); refresh.state == RefreshState.None })
        // Refreshing drops the extra pages and lists the first 5 again.
        refresh.autoRefresh(); frames(1500)
        assertTrue(waitFor { count(rv) == 5 })

        // The recommend tab (f1) lists 3 games, and the underline moves from the all tab to it.
        h.binding.rlHomeTitleRecommend.performClick(); frames(1000)
        val rec = h.childFragmentManager.findFragmentByTag("f1") as GamesFragment
        assertTrue(waitFor { count(rec.binding.rvPlaying) == 3 })
        assertEquals(View.INVISIBLE, h.binding.lineHomeTitleAll.visibility)
        assertEquals(View.VISIBLE, h.binding.lineHomeTitleRecommend.visibility)
    }

    @Test
    fun aRefusedPageEndsTheRefreshAndLoadMoreAndIsAskedForAgain() {
        // A second server that refuses the game list path, so refreshing and loading more both
        // fail.
        val refusing = ApiServer(refused = setOf("/android/game/list")).start()
        try {
            val all = allGames(launch(MainActivity::class.java))
            val rv = all.binding.rvPlaying
            val refresh = all.binding.refreshPlaying
            // Switched only after the first page came from the main server, so the list starts
            // with 5.
            RetrofitUtils.baseUrl = refusing.url
            refresh.autoRefresh(); frames(1500)
            assertTrue(waitFor { frames(100); refresh.state == RefreshState.None })
            refresh.autoLoadMore(); frames(1500)
            // Both failed requests still return the layout to RefreshState.None and leave the 5
            // games listed.
            assertTrue(waitFor { frames(100); refresh.state == RefreshState.None })
            assertEquals(5, count(rv))
            RetrofitUtils.baseUrl = server.url
            refresh.autoLoadMore(); frames(1500)
            // The refused page is requested again: the count becomes 10. Had it been skipped, the
            // load would fetch page 3 and show 7.
            assertTrue(waitFor { count(rv) == 10 })
        } finally {
            RetrofitUtils.baseUrl = server.url
            refusing.stop()
        }
    }

    @Test
    fun exclusiveStartGoesToLoginThenRealNameThenDetailAndLocalGameLaunchesUnity() {
        // Opens the exclusive tab (f2) with its 2 entries; when logged in it first waits for the
        // cached user, so the start gate sees the login.
        fun exclusive(): Pair<MainActivity, RecyclerView> {
            val a = launch(MainActivity::class.java)
            val h = home(a)
            if (MyAppLogin()) assertTrue(waitFor { UserDataBase.getDataBase(a).userDao().getUserInfo() != null })
            h.binding.rlHomeExclusive.performClick(); frames(1000)
            val rv = h.childFragmentManager.findFragmentByTag("f2")!!.requireView().v<RecyclerView>(R.id.rv_list)
            assertTrue(waitFor { count(rv) == 2 })
            frames()
            return a to rv
        }
        fun start(rv: RecyclerView) {
            rv.findViewHolderForAdapterPosition(0)!!.itemView.v<View>(R.id.tv_fragment_onlyGame_start).performClick()
            pump()
        }
        var (a, rv) = exclusive()
        start(rv)
        // Logged out, start opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, started(a)!!.component!!.className)

        login("13800000605")
        exclusive().let { a = it.first; rv = it.second }
        // The local game's page is built now too, before the real name.
        home(a).binding.rlHomeTitleNewGame.performClick(); frames(1000)
        val local = home(a).childFragmentManager.findFragmentByTag("f3")!!.requireView().v<View>(R.id.tv_fragment_onlyGame_start)
        home(a).binding.rlHomeExclusive.performClick(); frames(1000)
        // Logged in without a real name: start shows a dialog whose confirm opens
        // CertificationActivity.
        start(rv)
        popup<NormalDialogPopupView>(a)!!.v<View>(R.id.tv_normalDialog_sure).performClick(); pump()
        assertEquals(CertificationActivity::class.java.name, started(a)!!.component!!.className)

        // Certified on its screen; back on home, the pages built before are used as they are.
        val cert = launch(CertificationActivity::class.java)
        cert.v<EditText>(R.id.et_certification_name).setText("张三")
        cert.v<EditText>(R.id.et_certification_id).setText("11010519491231002X")
        cert.v<View>(R.id.tv_certification_sure).performClick()
        // Certification is finished once Room holds the new real name.
        assertTrue(waitFor { UserDataBase.getDataBase(a).userDao().getUserInfo()?.user_real_name == "张三" })
        // The same row, built before certification, now opens game 106's detail: the real-name
        // state is read at tap time.
        start(rv)
        val detail = started(a)!!
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(106, detail.getIntExtra("gameId", 0))

        home(a).binding.rlHomeTitleNewGame.performClick(); frames(1000)
        // The local game's start button, built before the real name, launches Unity; the launch
        // record carries the user's phone and token.
        local.performClick()
        pump()
        assertTrue(JumpUtils.lastLaunch!!.startsWith("k2ohk2"))
        assertTrue(JumpUtils.lastLaunch!!.contains("|phone=13800000605|token="))
    }

    /**
     * Reads the login flag of the MyAPP singleton.
     */
    private fun MyAppLogin() = com.belbera.yb_game.base.MyAPP.getInstance().isLogin

    @Test
    fun noticeDotFollowsRoomAndTheNoticeCentreClearsIt() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = c.get()
        val h = home(a)
        val dot = h.binding.pointHomeTitleSystemNotice
        val dao = NoticeDataBase.getDataBase(a).noticeDao()
        // Three notices are fetched, stored unread in Room and shown as the dot.
        assertTrue(waitFor { dot.visibility == View.VISIBLE })
        assertEquals(3, dao.getNotices().size)
        h.binding.rlHomeTitleSystemNotice.performClick(); pump()
        assertEquals(SystemNoticeActivity::class.java.name, started(a)!!.component!!.className)
        val centre = launch(SystemNoticeActivity::class.java)
        assertEquals(3, count(centre.v(R.id.rv_systemNotice)))
        // Opening the notice centre marks them read and hides the dot.
        assertEquals(View.GONE, dot.visibility)
        // Back on home the notices are fetched again: nothing newer, nothing unread, no dot.
        c.pause().resume(); pump(1000)
        assertEquals(View.GONE, dot.visibility)
        // An unread stored notice shows the dot; so does a fetched notice newer than the stored ones.
        dao.addNotice(SystemNoticeBean.Notice(2, "t", "m", "d", 1))
        c.pause().resume()
        assertTrue(waitFor { dot.visibility == View.VISIBLE })
        // With notice 3 deleted, the stored notices are older than the fetched notice 3, so the
        // next resume shows the dot and stores it again, 3 in all.
        dao.allNoticeRead(); dao.deleteNotice(3); h.setRedPointStatus(false)
        c.pause().resume()
        assertTrue(waitFor { dot.visibility == View.VISIBLE })
        assertEquals(3, dao.getNotices().size)
    }

    @Test
    fun searchShowsHotTermsSuggestionsAndResultsThatOpenTheDetail() {
        val a = launch(SearchActivity::class.java)
        val hot = a.v<RecyclerView>(R.id.rv_search_hotSearch)
        // Five hot search terms load first.
        assertTrue(waitFor { count(hot) == 5 })
        // Typed fast: only the answer for the latest text opens suggestions.
        a.v<EditText>(R.id.et_search_content).setText("云")
        a.v<EditText>(R.id.et_search_content).setText("星")
        assertTrue(waitFor { popup<SearchAssociationPopupView>(a) != null })
        pump(500)
        // Only one suggestion popup is showing after both texts, the one for "星".
        assertEquals(1, a.v<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).count { (c.getChildAt(it) as? SearchAssociationPopupView)?.isShow == true } })
        val suggestions = popup<SearchAssociationPopupView>(a)!!.v<RecyclerView>(R.id.rv_search_association)
        assertTrue(waitFor { count(suggestions) == 1 })
        // While suggestions show, the hot-term section is hidden.
        assertEquals(View.GONE, a.v<View>(R.id.ll_search_hotSearch).visibility)
        // A suggestion fills the results with its 1 game, which opens game 101's detail.
        suggestions.tap(0)
        val results = a.v<RecyclerView>(R.id.rv_search_result)
        assertTrue(waitFor { count(results) == 1 })
        results.tap(0)
        val detail = started(a)!!
        assertEquals(GameDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, detail.getIntExtra("gameId", 0))
        // Typing clears the results; the search button lists the matches of the text.
        a.v<EditText>(R.id.et_search_content).setText("pixel")
        assertEquals(0, count(results))
        a.v<View>(R.id.tv_search_toSearch).performClick()
        assertTrue(waitFor { count(results) == 1 })
        results.tap(0)
        // The search button's single match for "pixel" is game 113.
        assertEquals(113, started(a)!!.getIntExtra("gameId", 0))
    }

    @Test
    fun homeSetUpRunsAgainAt150050() {
        // The default zone is saved here because clockAt replaces it; the finally restores it.
        val zone = TimeZone.getDefault()
        try {
            val a = launch(MainActivity::class.java)
            assertTrue(waitFor { popup<DialogGetActivityPopup>(a) != null })
            popup<DialogGetActivityPopup>(a)!!.dismiss()
            pump(1500)
            // Dismissed, the activity popup stays away until the timed run.
            assertNull(popup<DialogGetActivityPopup>(a))
            // The wall clock Calendar reads, through a zone where it is now 15:00:[second].
            fun clockAt(second: Int) {
                // Sets the zone so local wall time reads 15:00:second now. Example: at 09:30:00
                // UTC with second 48 the target is 15:00:48 UTC, offset 19,848,000 ms.
                val now = System.currentTimeMillis()
                val target = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    timeInMillis = now; set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 0); set(Calendar.SECOND, second); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                var offset = (target - now) % 86_400_000L
                // Folds the offset into ±12 h to fit a zone: at 02:00 UTC a +13:00:48 offset
                // becomes −10:59:12, so local time reads 15:00:48 of the day before.
                if (offset > 43_200_000L) offset -= 86_400_000L
                if (offset < -43_200_000L) offset += 86_400_000L
                TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "GMT"))
            }
            // From 15:00:48 the clock runs on, so within the 6 s wait it passes 15:00:50, and the
            // setup shows the activity popup again.
            clockAt(48)
            assertTrue(waitFor(6000) { popup<DialogGetActivityPopup>(a) != null })
            // A late tick, from 15:00:41 to 15:00:53, still runs it.
            popup<DialogGetActivityPopup>(a)!!.dismiss()
            clockAt(40)
            // From 15:00:40, 1.5 s is not enough to reach the run time, so no popup yet.
            pump(1500)
            assertNull(popup<DialogGetActivityPopup>(a))
            clockAt(53)
            assertTrue(waitFor(3000) { popup<DialogGetActivityPopup>(a) != null })
        } finally {
            // Restored even on failure so later tests read the real clock.
            TimeZone.setDefault(zone)
        }
    }
}
