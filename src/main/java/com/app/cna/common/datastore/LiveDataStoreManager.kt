/*
 * Stores two string endpoint ids in a Preferences DataStore and exposes each one as a Flow. The
 * save functions suspend while DataStore writes their key, and the flows re-emit whenever the
 * stored preferences change, so collectors see later saves without polling.
 */
package com.app.cna.common.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LiveDataStoreManager(private val dataStore: DataStore<Preferences>) {
    private val homeLandingApiPrefKey = stringPreferencesKey("watch_page")
    private val showLandingApiPrefKey = stringPreferencesKey("Watch_shows_page")
    suspend fun saveLandingPageEndPoint(homeId: String) {
        dataStore.edit { edit ->
            edit[homeLandingApiPrefKey] = homeId
        }
    }

    suspend fun saveShowsEndPoints(showsId: String) {
        dataStore.edit { edit ->
            edit[showLandingApiPrefKey] = showsId
        }
    }

    /**
     * Emits an empty string until an id has been saved, so collectors must treat empty as unset.
     */
    val homeLandingId: Flow<String> = dataStore.data.map { prefs ->
        prefs[homeLandingApiPrefKey] ?: ""
    }
    val showLandingId: Flow<String> = dataStore.data.map { prefs ->
        prefs[showLandingApiPrefKey] ?: ""
    }


}
