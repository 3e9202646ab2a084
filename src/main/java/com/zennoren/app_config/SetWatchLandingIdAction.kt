/*
 * Writes the given id under the watch landing id key when invoked on mutable preferences.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

class SetWatchLandingIdAction(private val id: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[AppConfig.PrefKeys.WATCH_LANDING_ID] = id
    }
}
