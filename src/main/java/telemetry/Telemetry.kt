package telemetry

import com.algolia.instantsearch.telemetry.ComponentParam
import com.algolia.instantsearch.telemetry.ComponentType
import com.algolia.instantsearch.telemetry.internal.DefaultTelemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import tracking.TelemetryProvider

interface Telemetry {
    companion object {
        val provider = TelemetryProvider

        fun telemetry(): Telemetry = provider.telemetry()
    }

    /**
     * Track an InstantSearch component with a set of parameters.
     *
     * @param componentType Component type
     * @param params Arbitrary params linked to the current component type
     */
    fun track(
        componentType: ComponentType,
        params: Set<ComponentParam>,
    )
}

/**
 * The default scope runs on an IO dispatcher view limited to one at a time, so coroutines launched
 * on it never run in parallel. Each call made without a scope builds a new scope.
 */
fun createTelemetry(
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))
): Telemetry {

    return DefaultTelemetry(scope)
}
