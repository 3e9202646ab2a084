/*
 * Stores the given id under the add-section landing key, replacing any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateAddSectionLandingId(preferences: MutablePreferences, id: String) {
    preferences[AppConfig.PrefKeys.ADD_SECTION_LANDING_ID] = id
}
