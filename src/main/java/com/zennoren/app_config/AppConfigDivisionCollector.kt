/*
 * Reads the stored division string from each Preferences snapshot and passes it on, with null when
 * the key is absent.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppConfigDivisionCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    /**
     * Each value must be a Preferences, or the cast throws.
     */
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            downstream.emit(
                value = this[AppConfig.PrefKeys.SELECTED_EDITION_DIVISION]
            )
        }
    }
}
