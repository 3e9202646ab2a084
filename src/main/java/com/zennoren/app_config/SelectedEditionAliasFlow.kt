/*
 * Maps each upstream Preferences snapshot to the stored edition alias, or null when that key is
 * unset.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SelectedEditionAliasFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits once per snapshot, even when the alias has not changed.
        source.collect { preferences ->
            collector.emit(preferences[AppConfig.PrefKeys.SELECTED_EDITION_ALIAS])
        }
    }
}
