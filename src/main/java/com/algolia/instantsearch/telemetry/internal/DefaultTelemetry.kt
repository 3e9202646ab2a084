/*
 * Records, per component type, the parameters and connector/declarative flags reported to it,
 * folding each new report into what was stored before. track forwards to traceComponent, which
 * returns at once when isEnabled is false and otherwise updates the map inside a coroutine
 * launched on the given scope. The map is therefore changed after the call returns, not during it.
 * The enabled flag starts true and is only read here.
 */
package com.algolia.instantsearch.telemetry.internal

import com.algolia.instantsearch.telemetry.ComponentParam
import com.algolia.instantsearch.telemetry.ComponentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import telemetry.Telemetry

public class DefaultTelemetry internal constructor(public val scope: CoroutineScope) : Telemetry {

    private val components: MutableMap<ComponentType, DataContainer> = mutableMapOf()

    private val enabledState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val enabled: StateFlow<Boolean> = enabledState

    override fun track(componentType: ComponentType, componentParams: Set<ComponentParam>) {
        traceComponent(componentType, componentParams)
    }

    public val isEnabled: Boolean get() = enabled.value

    public data class DataContainer internal constructor(
        val params: Set<ComponentParam>,
        val isConnector: Boolean,
        val isDeclarative: Boolean,
    )

    private fun mergeParams(
        settings: DataContainer?,
        params: Set<ComponentParam>,
    ): Set<ComponentParam> {
        return if (settings == null) {
            params
        } else {
            // Set union, so params seen in earlier reports are kept and duplicates collapse: {a,
            // b} merged with stored {b, c} gives {a, b, c}.
            params + settings.params
        }
    }

    public fun traceComponent(
        componentType: ComponentType,
        componentParams: Set<ComponentParam> = setOf(),
        isConnector: Boolean? = null,
        isDeclarative: Boolean? = null,
    ) {
        if (!isEnabled) {
            return
        }

        scope.launch {
            val settings: DataContainer? = components[componentType]
            // A null flag keeps the stored value, falling back to false when nothing is stored; a
            // first call with isConnector = true followed by one with null still leaves true.
            components[componentType] = DataContainer(
                params = mergeParams(settings = settings, params = componentParams),
                isConnector = isConnector ?: (settings?.isConnector ?: false),
                isDeclarative = isDeclarative ?: (settings?.isDeclarative ?: false),
            )
        }
    }
}
