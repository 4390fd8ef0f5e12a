/*
 * Drives the game detail screen under Robolectric against the test API server: what it shows,
 * favourites, sharing, starting a game through JumpUtils, the pay entry, the login and real-name
 * gates, PC and unknown games, and package downloads. The top-level helpers stand in for a phone.
 * runStartedServices creates each started service once per application and delivers every queued
 * start to it. onDevice interleaves that with main-looper time while polling a condition.
 * freeStorage registers disk space for the download directory, and withServer points RetrofitUtils
 * at a dedicated ApiServer for one block.
 */
package com.belbera.yb_game

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbera.yb_game.activity.CertificationActivity
import com.belbera.yb_game.activity.GameDetailActivity
import com.belbera.yb_game.activity.GamePayActivity
import com.belbera.yb_game.activity.LoginActivity
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.unity3d.player.JumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.util.concurrent.TimeUnit

/** What the phone does with a service the app starts: made once in the app's process, then each start delivered. */
private val running = HashMap<String, ServiceController<out Service>>()
/**
 * The application whose services are cached in running; a new test gets a new Application, so the
 * cache is dropped then.
 */
private var runningFor: Application? = null

/**
 * Drains the shadow application's queue of started-service intents. The first start of a class
 * builds and creates it, and every start, repeats included, goes through onStartCommand with flags
 * 0 and start id 1. The loop returns once the queue is empty, so later starts need another call,
 * which onDevice makes on each poll.
 */
@Suppress("UNCHECKED_CAST")
internal fun runStartedServices() {
    val app = RuntimeEnvironment.getApplication()
    // Without this reset a controller built for an earlier test's application would receive this
    // test's intents.
    if (runningFor !== app) { running.clear(); runningFor = app }
    while (true) {
        // Each read removes one intent from the queue; null means nothing is left to deliver.
        val intent = shadowOf(app).nextStartedService ?: return
        // An intent without an explicit component is already taken off the queue, so skipping it
        // cannot loop forever.
        val name = intent.component?.className ?: continue
        // getOrPut keeps one instance per class name, so a second start reaches the running
        // service, as it would in a single process.
        running.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            .withIntent(intent).startCommand(0, 1)
    }
}

/** Waits for [done] as a phone runs: started services run and the clock moves on. */
internal fun AppTest.onDevice(ms: Long = 10000, done: () -> Boolean): Boolean =
    waitFor(ms) { runStartedServices(); ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); done() }

/** A phone has free storage where the app downloads (400 MB). */
internal fun freeStorage() = ShadowStatFs.registerStats(
    RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100000, 100000, 100000)

/** Runs [block] against a server of its own (a newer app version, slower package downloads). */
internal fun <T> withServer(server: ApiServer, block: () -> T): T {
    // The server is started before its url is read into the base url.
    server.start()
    // Requests made inside block go to this server from here on.
    RetrofitUtils.baseUrl = server.url
    // The finally stops the server even when block throws or an assertion fails; block's value is
    // returned unchanged.
    try { return block() } finally { server.stop() }
}

/**
 * Tests share the server, login and database helpers inherited from AppTest.
 */
class GameDetailTest : AppTest() {
    /**
     * Read on each use, so it follows the application Robolectric creates for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The wait for a non-empty game name is the sign the detail has loaded; an unknown id never
     * fills it, so that case launches the screen directly.
     */
    private fun detail(id: Int): GameDetailActivity =
        launch(GameDetailActivity::class.java, Intent(app, GameDetailActivity::class.java).putExtra("gameId", id))
            .also { d -> waitFor { d.text(R.id.tv_detail_gameName).text.isNotEmpty() } }

    private fun GameDetailActivity.text(id: Int) = findViewById<TextView>(id)!!
    private fun GameDetailActivity.tap(id: Int) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // past the views' repeat-tap guard
        // The 250 ms pump lets the work the click starts finish before the next assertion.
        findViewById<View>(id)!!.performClick(); pump(250)
    }

    /** The user as the home tab caches it in Room, after a real-name check when [realName]. */
    private fun loginCached(phone: String, realName: Boolean) {
        // identification runs before userInfo is fetched, so the cached record already carries the
        // real-name result.
        login(phone)
        if (realName) RetrofitUtils.builder().identification("张三", "11010519900307123X").blockingFirst()
        // Clearing first leaves exactly one row, this user's, for screens that read the cached
        // user.
        UserDataBase.getDataBase(app).userDao().run {
            clearUserInfo()
            saveUserInfo(RetrofitUtils.builder().userInfo().blockingFirst().data)
        }
    }

    @Test
    fun showsTheGameFavouritesSharesAndStartsIt() {
        loginCached("13800000201", true)
        val d = detail(101)
        assertEquals("9.2分", d.text(R.id.tv_detail_gameScore).text)
        assertEquals("/3", d.text(R.id.tv_detail_currentBannerNums).text)
        assertEquals(3, d.findViewById<RecyclerView>(R.id.new_rv_equity)!!.adapter!!.itemCount)
        assertEquals("08-01 10:00 星陨1服", d.text(R.id.new_tv_current_time).text)
        assertEquals("08-03 10:00 星陨2服", d.text(R.id.new_tv_next_time).text)
        assertEquals("储值余额:￥0", d.text(R.id.new_tv_amount).text)
        assertEquals("下载游戏(0.38M)", d.text(R.id.tv_detail_download).text)
        // Tapping the new-player gift shows its code in tv_code.
        d.tap(R.id.ll_new_gift)
        assertEquals("XYCS-NEW-2026", d.text(R.id.tv_code).text)

        // The collect button toggles: the first tap adds game 101 to the server's favourites, the
        // second removes it again, each confirmed by a toast and by myFav.
        d.tap(R.id.fl_detail_collect)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" })
        assertEquals(101, RetrofitUtils.builder().myFav().blockingFirst().data.list.single().game_id)
        d.tap(R.id.fl_detail_collect)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "取消收藏" })
        assertTrue(RetrofitUtils.builder().myFav().blockingFirst().data.list.isEmpty())

        d.tap(R.id.fl_detail_share)
        assertTrue(d.findViewById<View>(R.id.tv_share_cancel)!!.isShown)

        // Cleared so the wait below passes only on a launch made by this tap.
        JumpUtils.lastLaunch = null
        d.tap(R.id.new_tv_launcher_game)
        assertTrue(waitFor { JumpUtils.lastLaunch != null })
        // Turns the launch record "key=value|key=value" into a map, e.g.
        // "game_id=101|version=1.3.2" gives game_id to 101 and version to 1.3.2.
        val launch = JumpUtils.lastLaunch!!.split("|").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("101", launch["game_id"])
        assertEquals("1.3.2", launch["version"])
        // Starting the game also records it in the server's played list.
        assertEquals(101, RetrofitUtils.builder().myPlay().blockingFirst().data.list.single().game_id)

        d.tap(R.id.new_tv_pay)
        val pay = shadowOf(d).nextStartedActivity
        assertEquals(GamePayActivity::class.java.name, pay.component?.className)
        assertEquals("101", pay.getStringExtra("gameId"))
        // The pay entry passes the game id as a String extra and type 1 as an Int.
        assertEquals(1, pay.getIntExtra("type", 0))
    }

    @Test
    fun startAndFavouriteNeedLoginAndRealName() {
        // Logged out, both start and favourite open LoginActivity instead of acting.
        var d = detail(102)
        d.tap(R.id.new_tv_launcher_game)
        assertEquals(LoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component?.className)
        d.tap(R.id.fl_detail_collect)
        assertEquals(LoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component?.className)
        // a game without recharge hides the pay entry
        assertEquals(View.GONE, detail(104).findViewById<View>(R.id.new_tv_pay)!!.visibility)

        // Logged in but not real-name checked: start shows a dialog whose confirm opens
        // CertificationActivity, and no game is launched.
        loginCached("13800000202", false)
        d = detail(102)
        JumpUtils.lastLaunch = null
        d.tap(R.id.new_tv_launcher_game)
        d.tap(R.id.tv_normalDialog_sure)
        assertEquals(CertificationActivity::class.java.name, shadowOf(d).nextStartedActivity.component?.className)
        assertNull(JumpUtils.lastLaunch)
    }

    @Test
    fun unknownGameClosesAndGamesWithoutPackageOrVersionDoNotDownloadOrStart() {
        // Game 999 is unknown to the server: the screen shows a toast saying the game does not
        // exist and finishes.
        val gone = launch(GameDetailActivity::class.java, Intent(app, GameDetailActivity::class.java).putExtra("gameId", 999))
        assertTrue(waitFor { gone.isFinishing })
        assertEquals("游戏不存在", ShadowToast.getTextOfLatestToast())

        val pc = detail(112) // a PC game: its site opens instead of a download
        assertEquals("打开官网", pc.text(R.id.tv_detail_download).text)
        pc.tap(R.id.rl_detail_download)
        assertEquals(Intent.ACTION_VIEW, shadowOf(pc).nextStartedActivity.action)

        loginCached("13800000203", true)
        JumpUtils.lastLaunch = null
        // Game 111 has no version, so start only shows a toast saying the game cannot be started
        // yet.
        detail(111).tap(R.id.new_tv_launcher_game) // no version to start
        assertEquals("当前游戏暂不支持启动", ShadowToast.getTextOfLatestToast())
        assertNull(JumpUtils.lastLaunch)
    }

    @Test
    fun downloadsWithProgressPausesCancelsAndInstalls() = ApiServer(chunkDelayMs = 100).let { s -> withServer(s) {
        // Emptied so the single download row checked below can only come from this test.
        DownloadDataBase.getDataBase(app).downloadDao().clearDownload()
        freeStorage()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val d = detail(103)
        val button = d.text(R.id.tv_detail_download)
        d.tap(R.id.rl_detail_download)
        // The download runs in a started service, so only onDevice, which delivers its starts and
        // moves the looper on, lets progress appear.
        assertTrue(onDevice { button.text.startsWith("下载中") })
        d.tap(R.id.rl_detail_download) // a tap while downloading pauses
        assertTrue(onDevice { button.text == "继续下载" })
        // Clearing and confirming resets the button to its first label and hides the progress bar.
        d.tap(R.id.iv_detail_clear)
        d.tap(R.id.tv_normalDialog_sure)
        assertEquals("下载游戏(0.38M)", button.text)
        assertEquals(View.GONE, d.findViewById<View>(R.id.pb_detail_download)!!.visibility)

        d.tap(R.id.rl_detail_download)
        var install: Intent? = null
        // The whole package at the slowed rate needs up to 20 s; the install intent is an APK view
        // through the app's FileProvider.
        assertTrue(onDevice(20000) { install = shadowOf(d).nextStartedActivity; install != null })
        assertEquals("安装", button.text)
        assertEquals("application/vnd.android.package-archive", install?.type)
        assertEquals("com.belbera.yb_game.fileProvider", install?.data?.authority)
        assertEquals(103, DownloadDataBase.getDataBase(app).downloadDao().getDownloads().single().game_id)
        // After the finished download, the server's count for the single game this search returns
        // becomes 1.
        assertTrue(waitFor { RetrofitUtils.builder().gameList(1, 2, 1, null, "铁骑", 1).blockingFirst().data.data.single().count == 1 })

        // The connection breaks off mid-download: the button says so.
        val other = detail(104)
        other.tap(R.id.rl_detail_download)
        assertTrue(onDevice { other.text(R.id.tv_detail_download).text.startsWith("下载中") })
        // Stopping the server mid-transfer breaks the connection; the button then offers a retry.
        s.stop()
        assertTrue(onDevice { other.text(R.id.tv_detail_download).text == "下载失败，点击重试" })
    } }
}
