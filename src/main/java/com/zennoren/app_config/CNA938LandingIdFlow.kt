/*
 * Maps each preferences snapshot from the upstream flow to the stored CNA938 landing id, or null
 * when the key is unset.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CNA938LandingIdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits once per upstream snapshot, even when the id has not changed.
        upstream.collect { preferences ->
            collector.emit(
                preferences[AppConfig.PrefKeys.CNA938_LANDING_ID]
            )
        }
    }
}
