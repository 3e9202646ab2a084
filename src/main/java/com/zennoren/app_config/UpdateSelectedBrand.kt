/*
 * Stores the selected brand number under its key, replacing any previous value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateSelectedBrand(preferences: MutablePreferences, selectedBrand: Int) {
    preferences[AppConfig.PrefKeys.SELECTED_BRAND] = selectedBrand
}
