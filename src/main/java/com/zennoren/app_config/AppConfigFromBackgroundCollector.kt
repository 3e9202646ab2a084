/*
 * Turns each Preferences snapshot into the APP_FROM_BACKGROUND flag for downstream.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppConfigFromBackgroundCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            // A missing key reads as false, so downstream never sees null.
            downstream.emit(value = this[AppConfig.PrefKeys.APP_FROM_BACKGROUND] ?: false)
        }
    }
}
