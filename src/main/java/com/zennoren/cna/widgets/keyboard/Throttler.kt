package com.zennoren.cna.widgets.keyboard

import androidx.annotation.LongDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * [Throttler] is a helper class to prevent quick successive events from occurring.
 * This is useful for preventing bursts of click events or UI actions, which usually happen
 * when the user performs the UI action multiple times by mistake.
 *
 */
class Throttler(private val intervalDuration: Long = DURATION_MEDIUM) {
  companion object {
    @Duration
    const val DURATION_SHORT = 120L
    @Duration const val DURATION_MEDIUM = 200L
    @Duration const val DURATION_LONG = 350L
  }

  @LongDef(DURATION_SHORT, DURATION_MEDIUM, DURATION_LONG)
  @Retention(AnnotationRetention.SOURCE)
  annotation class Duration

  var lastEventTime = 0L
  /**
   * The first call returns false and records its time. Rejected calls don't move that time, so
   * with 200 ms, calls at 0, 150 and 250 ms give false, true, false.
   */
  fun isEventTooFrequent(): Boolean {
    var result = false
    if (lastEventTime == 0L) {
      lastEventTime = System.currentTimeMillis()
    } else {
      val timeDiff = System.currentTimeMillis() - lastEventTime
      if (timeDiff < intervalDuration) {
        result = true
      } else {
        lastEventTime = System.currentTimeMillis()
      }
    }
    return result
  }
}
