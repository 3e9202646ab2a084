/*
 * Stores each landing's home page component list as one JSON-encoded map in a preferences
 * DataStore, keyed by landing id. Reads decode the whole map on every emission and pick one
 * landing's list. Writes decode the current map inside the edit transaction, replace one entry and
 * re-encode it.
 */
package com.zennoren.content.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.util.reportException
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.di.Core
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CustomiseHomePageComponentRepository(
    private val dataStore: DataStore<Preferences>,
    @Core private val gson: Gson,
) {

    private fun getCustomiseHomePageComponents(): Flow<Map<String, List<ComponentWithDetailsEntity>>> = dataStore.data
        .map { preferences -> storedComponents(preferences) }

    /**
     * Yields an empty map when the key is absent, and also through the catch when the JSON cannot
     * be decoded or is the literal null, which the non-null assertion turns into an exception.
     */
    private fun storedComponents(preferences: Preferences): Map<String, List<ComponentWithDetailsEntity>> =
        try {
            preferences[PrefKey.CUSTOMISE_HOME_PAGE_COMPONENT]?.let { json ->
                val type = object : TypeToken<Map<String, List<ComponentWithDetailsEntity>>>() {}.type
                gson.fromJson<Map<String, List<ComponentWithDetailsEntity>>>(json, type)!!
            } ?: emptyMap()
        } catch (e: Exception) {
            reportException(e)
            // An empty map instead of a failure, so collectors keep receiving later updates.
            emptyMap()
        }

    suspend fun saveCustomiseHomePageComponents(landingId: String, components: List<ComponentWithDetailsEntity>) {
        try {
            dataStore.edit { preferences ->
                val updatedComponents = HashMap(storedComponents(preferences))
                updatedComponents[landingId] = components
                val json = gson.toJson(updatedComponents)
                preferences[PrefKey.CUSTOMISE_HOME_PAGE_COMPONENT] = json
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    fun getCustomiseHomePageComponents(landingId: String): Flow<List<ComponentWithDetailsEntity>> = getCustomiseHomePageComponents().map {
        // A landing that was never saved yields an empty list.
        it[landingId] ?: emptyList()
    }

    object PrefKey {
        val CUSTOMISE_HOME_PAGE_COMPONENT = stringPreferencesKey("customise_home_page_component")
    }
}
