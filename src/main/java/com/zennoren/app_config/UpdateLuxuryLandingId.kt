/*
 * Stores the given id under the luxury landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateLuxuryLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.LUXURY_LANDING_ID] = id
}
