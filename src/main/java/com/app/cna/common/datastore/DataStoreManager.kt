package com.app.cna.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Delegate yields one DataStore per process; SupervisorJob keeps one failed IO job from cancelling
 * the rest.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )
)
