/*
 * Passes on the IS_LOCAL value from each Preferences snapshot.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AppConfigIsLocalCollector<T>(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            // Unlike the background flags, a missing key is passed on as null rather than false.
            downstream.emit(
                value = this[AppConfig.PrefKeys.IS_LOCAL]
            )
        }
    }
}
