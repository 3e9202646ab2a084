/*
 * A nullable Boolean Flow: collecting it collects the Preferences source through
 * AppConfigIsLocalCollector, one emission per snapshot.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppConfigIsLocalFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(
            AppConfigIsLocalCollector(collector)
        )
    }
}
