/*
 * Passes on the stored edition string from each Preferences snapshot, with null when the key is
 * unset.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppConfigEditionCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    /**
     * Each value must be a Preferences, or the cast throws.
     */
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            downstream.emit(
                value = this[AppConfig.PrefKeys.SELECTED_EDITION]
            )
        }
    }
}
