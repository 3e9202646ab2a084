/*
 * An AppInfo Flow over a Preferences source; each collect call collects source anew, mapping each
 * snapshot through AppConfigInfoCollector.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import com.zennoren.model.AppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppConfigInfoFlow(
    private val source: Flow<Preferences>
) : Flow<AppInfo> {
    override suspend fun collect(collector: FlowCollector<AppInfo>) {
        source.collect(
            AppConfigInfoCollector(
                downstream = collector
            )
        )
    }
}
