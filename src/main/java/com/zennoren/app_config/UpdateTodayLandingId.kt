/*
 * Stores the given id under the today landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateTodayLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.TODAY_LANDING_ID] = id
}
