/*
 * Maps each preferences snapshot from the upstream flow to the stored add-section landing id, or
 * null when the key is unset.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddSectionLandingIdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits once per upstream snapshot, even when the id has not changed.
        upstream.collect {
            collector.emit(
                it[AppConfig.PrefKeys.ADD_SECTION_LANDING_ID]
            )
        }
    }
}
