/*
 * Writes the passed flag under the app-from-background key, overwriting any earlier value.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences

internal fun updateIsAppFromBackground(preferences: MutablePreferences, isInBackground: Boolean) {
    preferences[AppConfig.PrefKeys.APP_FROM_BACKGROUND] = isInBackground
}
