/*
 * Stores the given id under the discover landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateDiscoverLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.DISCOVER_LANDING_ID] = id
}
