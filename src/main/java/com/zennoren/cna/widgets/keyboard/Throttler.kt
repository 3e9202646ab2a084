package com.zennoren.cna.widgets.keyboard

import androidx.annotation.IntDef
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

  @IntDef(DURATION_SHORT, DURATION_MEDIUM, DURATION_LONG)
  @Retention(AnnotationRetention.SOURCE)
  annotation class Duration

  private var lastEvent = 0L
  /**
   * The first call returns false and records its time. Rejected calls don't move that time, so
   * with 200 ms, calls at 0, 150 and 250 ms give false, true, false.
   */
  fun isEventTooFrequent(): Boolean {
    var result = false
    if (lastEvent == 0L) {
      lastEvent = System.currentTimeMillis()
    } else {
      val timeDiff = System.currentTimeMillis() - lastEvent
      if (timeDiff < intervalDuration) {
        result = true
      } else {
        lastEvent = System.currentTimeMillis()
      }
    }
    return result
  }
}
