/*
 * Stores the given id under the lifestyle landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateLifestyleLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.LIFESTYLE_LANDING_ID] = id
}
