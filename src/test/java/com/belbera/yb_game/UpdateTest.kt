package com.belbera.yb_game

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.belbera.yb_game.activity.MainActivity
import com.belbera.yb_game.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import server.ApiServer
import java.util.concurrent.TimeUnit

/**
 * Installing the update ends the app's process; here that would leave FileDownloader's static state
 * mid-delivery for later tests, so these run in a sandbox (class loader) of their own, as a new
 * process would start afresh.
 */
@Config(instrumentedPackages = ["com.liulishuo.filedownloader"])
class UpdateTest : AppTest() {

    private fun SplashActivity.text(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun newerVersionAsksPermissionDownloadsWithPercentageAndInstalls() = withServer(ApiServer(latestVersion = "1.0.1")) {
        freeStorage()
        val splash = launch(SplashActivity::class.java)
        waitFor { splash.findViewById<View>(R.id.tv_normalDialog_sure) != null }
        assertTrue(splash.text(R.id.tv_normalDialog_content).text.contains("优化下载体验"))
        assertEquals(View.VISIBLE, splash.text(R.id.tv_normalDialog_cancel).visibility)
        val asked = splash.updateWithPermission(PackageManager.PERMISSION_GRANTED)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.ll_splash_update)!!.visibility)
        val percents = HashSet<String>()
        var install: Intent? = null
        fun installStarted(): Boolean {
            install = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            return install != null
        }
        val exit = ExitTrap()
        try {
            onDevice(20000) { percents.add(splash.text(R.id.tv_splash_percent).text.toString()); installStarted() }
        } catch (e: SecurityException) {
            installStarted()
        } finally { exit.close() }
        assertTrue(percents.toString(), percents.any { it.matches(Regex("[1-9][0-9]?%")) })
        assertEquals(Intent.ACTION_VIEW, install?.action)
        assertEquals("application/vnd.android.package-archive", install?.type)
        assertEquals("com.belbera.yb_game.fileProvider", install?.data?.authority)
        assertTrue(exit.exited)
    }

    /** Taps 立即更新 and answers the storage permission with [result]; returns what was asked. */
    private fun SplashActivity.updateWithPermission(result: Int): ShadowActivity.PermissionsRequest {
        text(R.id.tv_normalDialog_sure).performClick()
        pump()
        val asked = shadowOf(this).lastRequestedPermission
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(application).grantPermissions(*asked.requestedPermissions)
        onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        pump()
        return asked
    }

    /** Whether [splash] goes on to the main screen (past the permission request it started). */
    private fun mainStarted(splash: SplashActivity) =
        waitFor { generateSequence { shadowOf(splash).nextStartedActivity }.any { it.component?.className == MainActivity::class.java.name } }

    @Test
    fun cancellingRefusingOrAFailedDownloadOpensMainAndAForcedOneHasNoCancel() {
        withServer(ApiServer(latestVersion = "1.0.1")) {
            val splash = launch(SplashActivity::class.java)
            waitFor { splash.findViewById<View>(R.id.tv_normalDialog_cancel) != null }
            splash.text(R.id.tv_normalDialog_cancel).performClick()
            assertEquals(MainActivity::class.java.name, nextStarted(splash)?.component?.className)
        }
        // Storage refused, then 不用了 in the explanation: the app goes on without the update.
        withServer(ApiServer(latestVersion = "1.0.1")) {
            val splash = launch(SplashActivity::class.java)
            waitFor { splash.findViewById<View>(R.id.tv_normalDialog_sure) != null }
            splash.updateWithPermission(PackageManager.PERMISSION_DENIED)
            assertTrue(waitFor { splash.text(R.id.tv_normalDialog_content).text.contains("文件权限") })
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // past the views' repeat-tap guard
            splash.text(R.id.tv_normalDialog_cancel).performClick()
            assertTrue(mainStarted(splash))
        }
        // The download breaks off: the splash says so and the app goes on.
        val breaking = ApiServer(latestVersion = "1.0.1", chunkDelayMs = 300)
        withServer(breaking) {
            freeStorage()
            val splash = launch(SplashActivity::class.java)
            waitFor { splash.findViewById<View>(R.id.tv_normalDialog_sure) != null }
            splash.updateWithPermission(PackageManager.PERMISSION_GRANTED)
            assertTrue(onDevice { splash.text(R.id.tv_splash_percent).text.endsWith("%") })
            breaking.stop()
            assertTrue(onDevice { splash.text(R.id.tv_splash_percent).text == "下载失败" })
            assertTrue(mainStarted(splash))
        }
        // 1.1 is newer than 1.0.0 (parts are compared one by one).
        withServer(ApiServer(latestVersion = "1.1", forceUpdate = true)) {
            val splash = launch(SplashActivity::class.java)
            waitFor { splash.findViewById<View>(R.id.tv_normalDialog_cancel) != null }
            assertEquals(View.GONE, splash.text(R.id.tv_normalDialog_cancel).visibility)
        }
    }

    /** Turns the app's own exit after starting the installer into an exception the test catches. */
    @Suppress("DEPRECATION", "removal")
    private class ExitTrap : SecurityManager(), AutoCloseable {
        private val before = System.getSecurityManager()
        var exited = false
        init { System.setSecurityManager(this) }
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
        override fun checkExit(status: Int) { exited = true; throw SecurityException("exit $status") }
        override fun close() = System.setSecurityManager(before)
    }
}
