/*
 * Polls the local clock once a second on a background coroutine and, when the time of day crosses
 * 15:00:50, calls the listener's daily refresh on the main thread if the fragment is still added.
 * startChecking restarts the loop, stopChecking ends it and forgets the last reading, and clear
 * cancels the whole scope.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.belbera.yb_game.utils.NoonHandlerListener
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoonHandler(private val fragment: Fragment,listener: NoonHandlerListener) {

    private var timeCheckJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var listener: NoonHandlerListener? = listener
    /**
     * Second of day seen on the previous tick; null until the first tick after a start.
     */
    private var lastSecondOfDay: Int? = null

    fun startChecking() {
        // Cancels any earlier loop and resets the last reading, so repeated calls leave one loop
        // ticking.
        stopChecking()
        timeCheckJob = scope.launch {
            while (isActive) {
                checkAndHandleNoon()
                delay(1000)
            }
        }
    }

    fun stopChecking() {
        timeCheckJob?.cancel()
        lastSecondOfDay = null
    }

    fun clear() {
        scope.cancel()
    }

    /**
     * Fires once a day, on the first tick at or past 15:00:50 after one before it, so a tick that
     * comes late (ticks are at least one second apart) does not skip the day.
     */
    private suspend fun checkAndHandleNoon() {
        val currentCalendar = Calendar.getInstance()
        val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentCalendar.get(Calendar.MINUTE)
        val currentSecond = currentCalendar.get(Calendar.SECOND)

        val secondOfDay = currentHour * 3600 + currentMinute * 60 + currentSecond
        // With no earlier tick, one second before now is assumed: a start at exactly 15:00:50
        // (54050) fires, while a start at 15:01:00 does not.
        val before = lastSecondOfDay ?: (secondOfDay - 1)
        lastSecondOfDay = secondOfDay
        // 只在 15:00:50 执行
        if (before < 15 * 3600 + 50 && secondOfDay >= 15 * 3600 + 50) {
            withContext(Dispatchers.Main) {
                // 确保 Fragment 仍然有效
                if (fragment.isAdded && !fragment.isDetached) {
                    updateUI()
                }
            }
        }
    }

    private fun updateUI() {
        listener?.onDailyRefresh()
    }
}
