package com.belbera.yb_game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.http.RetrofitUtils
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.SPUtils
import androidx.room.RoomDatabase
import io.reactivex.schedulers.TestScheduler
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.util.concurrent.TimeUnit

/** Base of the app's tests: the API server stand-in on 127.0.0.1, and the main looper run by hand. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer().start()
            System.setProperty("api.url", server.url)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Room's database singletons outlive a test's application: closed and dropped, so the test opens its own files. */
    fun newDatabases() {
        for (db in listOf(UserDataBase::class.java, NoticeDataBase::class.java, DownloadDataBase::class.java)) {
            val field = db.getDeclaredField("INSTANCE").apply { isAccessible = true }
            (field.get(null) as RoomDatabase?)?.close()
            field.set(null, null)
        }
    }

    /** Runs the main looper for [ms], letting background work (OkHttp, Rx, timers) post back. */
    fun pump(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Pumps until [done] holds, for at most [ms]; returns whether it did. */
    fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            pump(50)
        }
        return true
    }

    /** The next activity [from] started, waited for. */
    fun nextStarted(from: Activity, ms: Long = 5000): Intent? {
        var next: Intent? = null
        waitFor(ms) { next = shadowOf(from).nextStartedActivity; next != null }
        return next
    }

    /** Starts the activity of [intent] as Android would. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { pump() }

    /** An unpaid order's status polling: three retries that [clock] lets through 5 s apart, then the notice that it gave up. */
    fun assertPollingGivesUpUnpaid(clock: TestScheduler) {
        val unpaid = "如已支付, 可能存在网络延时, 请稍后刷新页面查看余额变化..."
        repeat(3) {
            pump(500)
            assertTrue(ShadowToast.getTextOfLatestToast() != unpaid)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
        }
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == unpaid })
    }

    /** Runs [block] while the server answers [path] late. */
    fun <T> answeringLate(path: String, block: () -> T): T {
        server.latePath = path
        try {
            return block()
        } finally {
            server.latePath = null
        }
    }

    /** Logs [phone] in through the app's own API client with the code the server made, as LoginActivity stores it. */
    fun login(phone: String = "13800000001"): String {
        RetrofitUtils.builder().sendCode(phone).blockingFirst()
        val bean = RetrofitUtils.builder().login(phone, server.lastCode(phone)!!, "default").blockingFirst()
        SPUtils.putValue(SPArgument.LOGIN_PHONE, phone)
        SPUtils.putValue(SPArgument.LOGIN_TOKEN, bean.data.token)
        return bean.data.token
    }
}
