/*
 * Builds a MelsadexAdPlacementEventsDelegate that writes each placement event to the New Relic
 * instrumented debug log and then passes it to an optional listener. The log tag falls back to a
 * fixed default when none is given.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement

@Instrumented
object MelsadexAdPlacementEventsDelegateFactory {
    private const val TAG = "MelsadexEventsDelegate"

    fun create(
        tag: String? = null,
        eventsListener: ((MelsadexAdPlacement<*, *>, MelsadexAdPlacementEventName, Map<String, Any?>) -> Unit)? = null
    ) = MelsadexAdPlacementEventsDelegate { placement, event, data ->
        val logMessage = "${placement::class.simpleName}: $event: $data"
        LogInstrumentation.d(tag ?: TAG, logMessage)

        // Runs after logging, so events are still logged when no listener is supplied.
        eventsListener?.invoke(placement, event, data)
    }
}
