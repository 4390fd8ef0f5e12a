// Stand-in for Longan (com.dylanc.longan) logging: Logcat output tagged with the calling class,
// in the forms this app calls.
package com.dylanc.longan

import android.util.Log

enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

private val ignorablePrefixes = listOf(
  "java.", "javax.", "sun.", "jdk.", "dalvik.", "kotlin.", "kotlinx.", "android.", "androidx.", "com.android.",
  "io.reactivex.", "org.robolectric.", "org.junit.", "com.dylanc.longan."
)

/** True for frames of the platform, libraries and this logger, which never name the caller. */
val StackTraceElement.isIgnorable: Boolean
  get() = ignorablePrefixes.any { className.startsWith(it) }

/** The class name without package and without nested/lambda suffixes. */
val StackTraceElement.simpleClassName: String
  get() = className.substringAfterLast('.').substringBefore('$')

fun log(level: LogLevel, tag: String, message: Any?, throwable: Throwable?) {
  trackActivities()
  val text = if (throwable == null) message.toString() else "$message\n${Log.getStackTraceString(throwable)}"
  Log.println(level.priority, tag, text)
}

private fun callerTag(): String =
  Thread.currentThread().stackTrace.find { !it.isIgnorable }?.simpleClassName ?: "Longan"

fun logDebug(message: Any?) = log(LogLevel.DEBUG, callerTag(), message, null)

fun logError(message: Any?, throwable: Throwable? = null) = log(LogLevel.ERROR, callerTag(), message, throwable)

fun logd(message: Any?) = log(LogLevel.DEBUG, callerTag(), message, null)

fun logD(message: Any?) = log(LogLevel.DEBUG, callerTag(), message, null)

fun logE(message: Any?) = log(LogLevel.ERROR, callerTag(), message, null)
