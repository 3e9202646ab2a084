/*
 * Turns each preferences snapshot from the upstream flow into a successful Resource holding the
 * first-time-showing-my-feed flag.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstTimeShowingMyFeedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Resource<Boolean>> {

    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) {
        // Each snapshot yields exactly one success value, and no other Resource kind is ever
        // emitted here.
        upstream.collect { preferences ->
            val data = preferences[AppConfig.PrefKeys.FIRST_TIME_SHOWING_MY_FEED]
            // An unset flag counts as the first time
            collector.emit(
                Resource.success(
                    data ?: true
                )
            )
        }
    }
}
