/*
 * Stores the given id under the listen landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateListenLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.LISTEN_LANDING_ID] = id
}
