package app.analytics

import android.app.Activity
import com.booking.perfsuite.startup.AppStartupTimeTracker
import com.newrelic.agent.android.NewRelic

/**
 * Implementation of AppStartupTimeTracker.Listener.
 * Records cold start breadcrumbs to New Relic.
 */
class AppColdStartTracker : AppStartupTimeTracker.Listener {

    /**
     * Entry point from the startup tracker; it forwards to recordColdStart, which can also be
     * called directly.
     */
    override fun onColdStartReady(
        coldStartTime: Long,
        firstActivity: Activity,
        isExpectedFeed: Boolean
    ) {
        recordColdStart(coldStartTime, isExpectedFeed)
    }

    /**
     * Records a cold start breadcrumb to New Relic.
     *
     * @param coldStartTime The duration of the cold start.
     */
    fun recordColdStart(
        coldStartTime: Long,
        isExpectedFeed: Boolean
    ) {
        // The duration goes in as its decimal string, e.g. 1234 becomes "1234".
        NewRelic.recordBreadcrumb(
            "AppColdStart",
            mapOf(
                "duration" to coldStartTime.toString()
            )
        )
    }
}
