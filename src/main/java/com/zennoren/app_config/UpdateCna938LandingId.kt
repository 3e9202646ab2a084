/*
 * Stores the given id under the CNA938 landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateCna938LandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.CNA938_LANDING_ID] = id
}
