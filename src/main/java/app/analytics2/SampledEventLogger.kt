/*
 * Forwards an event to appEventsLogger.g only when the process-wide sampleEnabled flag is set and
 * the event name contains "gps". Every other event is dropped.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.f_2
import kotlin.random.Random

class SampledEventLogger(context: Context) {

    companion object {
        // Only a small random fraction of app instances log these events.
        private val sampleEnabled = Random.c() <= 0.0001
    }

    private val appEventsLogger = f_2(context)

    private fun isGpsEvent(eventName: String?): Boolean {
        // A null name gives false. The match is case-sensitive.
        return eventName?.contains("gps") ?: false
    }

    fun logEvent(eventName: String?, parameters: Bundle?) {
        if (sampleEnabled && isGpsEvent(eventName)) {
            appEventsLogger.g(eventName, parameters)
        }
    }

}
