/*
 * Writes the passed flag under the app-in-background key, overwriting any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateIsAppInBackground(preferences: MutablePreferences, isInBackground: Boolean) {
    preferences[AppConfig.PrefKeys.APP_IN_BACKGROUND] = isInBackground
}
