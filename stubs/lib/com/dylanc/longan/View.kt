// Stand-in for Longan (com.dylanc.longan) doOnClick: a click listener that drops taps coming
// within the interval after the last accepted one (per view, or shared by all sharing views).
package com.dylanc.longan

import android.os.SystemClock
import android.view.View

private var sharedLastClick: Long? = null

fun View.doOnClick(clickIntervals: Long = 500, isSharingIntervals: Boolean = false, block: () -> Unit) {
  trackActivities()
  var lastClick: Long? = null
  setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    val last = if (isSharingIntervals) sharedLastClick else lastClick
    if (last == null || now - last >= clickIntervals) {
      if (isSharingIntervals) sharedLastClick = now else lastClick = now
      block()
    }
  }
}
