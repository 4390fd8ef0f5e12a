// Stand-in for Longan (com.dylanc.longan) application/activity helpers: application, topActivity
// (tracked by lifecycle callbacks), startActivity, safeIntentExtras, browse, pressBackTwiceToExitApp.
package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Activities from oldest to the most recently created/started/resumed; destroyed ones leave. */
private val activityStack = mutableListOf<Activity>()

private object ActivityTracker : Application.ActivityLifecycleCallbacks {
  private fun toTop(activity: Activity) = synchronized(activityStack) {
    activityStack.remove(activity)
    activityStack.add(activity)
  }
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { toTop(activity) }
  override fun onActivityStarted(activity: Activity) { toTop(activity) }
  override fun onActivityResumed(activity: Activity) { toTop(activity) }
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityDestroyed(activity: Activity) { synchronized(activityStack) { activityStack.remove(activity) } }
}

private var tracked: Application? = null

/**
 * The running Application, read from the platform's ActivityThread. The activity tracker is
 * registered on it the first time it is seen (a host that makes a new Application, as Robolectric
 * does per test, gets it again); activities already running then are picked up from the
 * ActivityThread's records (or at their next start/resume). Every Longan call touches this.
 */
internal val app: Application get() = synchronized(ActivityTracker) { current() }

private fun current(): Application {
  val thread = Class.forName("android.app.ActivityThread")
  val application = thread.getMethod("currentApplication").invoke(null) as Application
  if (application === tracked) return application
  tracked = application
  synchronized(activityStack) { activityStack.clear() }
  application.registerActivityLifecycleCallbacks(ActivityTracker)
  runCatching {
    val current = thread.getMethod("currentActivityThread").invoke(null)
    val records = thread.getDeclaredField("mActivities").apply { isAccessible = true }.get(current) as Map<*, *>
    records.values.forEach { record ->
      val fields = record!!.javaClass
      val activity = fields.getDeclaredField("activity").apply { isAccessible = true }.get(record) as Activity?
      val paused = fields.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(record)
      synchronized(activityStack) {
        if (activity != null && !activity.isFinishing && activity !in activityStack) activityStack.add(if (paused) 0 else activityStack.size, activity)
      }
    }
  }
  return application
}

val application: Application get() = app

/** Starts the tracking early; safe where no Application runs (plain JVM). */
internal fun trackActivities() {
  runCatching { app }
}

val topActivity: Activity
  get() {
    trackActivities()
    return synchronized(activityStack) { activityStack.lastOrNull() } ?: error("No activity is running")
  }

inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, *>) =
  startActivity(Intent(this, T::class.java).putExtras(bundleOf(*pairs)))

inline fun <reified T : Activity> Fragment.startActivity(vararg pairs: Pair<String, *>) =
  startActivity(Intent(requireContext(), T::class.java).putExtras(bundleOf(*pairs)))

/** An intent extra that must be there: reading it when it is missing throws. */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.safeIntentExtras(name: String): ReadOnlyProperty<Activity, T> = ReadOnlyProperty { thisRef, property ->
  (thisRef.intent.extras?.get(name) ?: throw IllegalArgumentException("Missing intent extra \"$name\" for ${property.name}")) as T
}

/** Opens the url in a browser; false when no app can show it. */
fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
  val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
  if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  startActivity(intent)
  true
} catch (e: ActivityNotFoundException) {
  false
}

/** The first Back shows the toast; a second Back within 2 seconds exits the app: every activity finishes. */
fun ComponentActivity.pressBackTwiceToExitApp(toastText: String, delayMillis: Long = 2000) {
  trackActivities()
  var lastBack = 0L
  onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      val now = System.currentTimeMillis()
      if (lastBack != 0L && now - lastBack <= delayMillis) {
        (synchronized(activityStack) { activityStack.toList() } + this@pressBackTwiceToExitApp).forEach { it.finish() }
      } else {
        lastBack = now
        Toast.makeText(this@pressBackTwiceToExitApp, toastText, Toast.LENGTH_SHORT).show()
      }
    }
  })
}
