/*
 * Maps each Preferences snapshot to an EditionType by reading the stored enum name, and falls back
 * to ASIA when none is saved.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import com.zennoren.content.db.entity.EditionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SelectedEditionTypeFlow(private val source: Flow<Preferences>) : Flow<EditionType> {
    override suspend fun collect(collector: FlowCollector<EditionType>) {
        source.collect { preferences ->
            val editionTypeString: String? = preferences[AppConfig.PrefKeys.SELECTED_EDITION_TYPE]
            val editionType = if (editionTypeString != null)  {
                // valueOf needs the exact constant name, so any other stored string throws
                // IllegalArgumentException out of collect.
                EditionType.valueOf(editionTypeString)
            } else {
                EditionType.ASIA
            }
            collector.emit(editionType)
        }
    }
}
