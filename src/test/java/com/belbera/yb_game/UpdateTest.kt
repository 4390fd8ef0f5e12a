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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServer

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
        val app = RuntimeEnvironment.getApplication()
        freeStorage()
        val splash = launch(SplashActivity::class.java)
        waitFor { splash.findViewById<View>(R.id.tv_normalDialog_sure) != null }
        assertTrue(splash.text(R.id.tv_normalDialog_content).text.contains("优化下载体验"))
        assertEquals(View.VISIBLE, splash.text(R.id.tv_normalDialog_cancel).visibility)
        splash.text(R.id.tv_normalDialog_sure).performClick()
        pump()
        val asked = shadowOf(splash).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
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

    @Test
    fun cancellingTheUpdateOpensMainAndAForcedOneHasNoCancel() {
        withServer(ApiServer(latestVersion = "1.0.1")) {
            val splash = launch(SplashActivity::class.java)
            waitFor { splash.findViewById<View>(R.id.tv_normalDialog_cancel) != null }
            splash.text(R.id.tv_normalDialog_cancel).performClick()
            assertEquals(MainActivity::class.java.name, nextStarted(splash)?.component?.className)
        }
        withServer(ApiServer(latestVersion = "1.1.0", forceUpdate = true)) {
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
