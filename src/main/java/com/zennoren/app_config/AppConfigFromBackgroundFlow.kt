/*
 * A Boolean Flow over a Preferences source; each collect call collects source anew, wrapping the
 * caller's collector in AppConfigFromBackgroundCollector.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppConfigFromBackgroundFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean is emitted per upstream snapshot.
        source.collect(
            AppConfigFromBackgroundCollector(
                downstream = collector
            )
        )
    }
}
