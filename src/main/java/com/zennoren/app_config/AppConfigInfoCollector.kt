/*
 * Builds one AppInfo from eight stored string keys for each Preferences snapshot, so every
 * upstream emission yields a complete, freshly read set of landing ids.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import com.zennoren.model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class AppConfigInfoCollector<T>(
    private val downstream: FlowCollector<AppInfo>
) : FlowCollector<T> {
    /**
     * Each value must be a Preferences, or the cast throws.
     */
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            // Absent keys pass through as null fields, with no defaults filled in.
            downstream.emit(
                value = AppInfo(
                    homeLandingId = this[AppConfig.PrefKeys.SELECTED_EDITION],
                    watchLandingId = this[AppConfig.PrefKeys.WATCH_LANDING_ID],
                    discoverLandingId = this[AppConfig.PrefKeys.DISCOVER_LANDING_ID],
                    listenLandingId = this[AppConfig.PrefKeys.LISTEN_LANDING_ID],
                    cna938LandingId = this[AppConfig.PrefKeys.CNA938_LANDING_ID],
                    lifestyleLandingId = this[AppConfig.PrefKeys.LIFESTYLE_LANDING_ID],
                    luxuryLandingId = this[AppConfig.PrefKeys.LUXURY_LANDING_ID],
                    todayLandingId = this[AppConfig.PrefKeys.TODAY_LANDING_ID]
                )
            )
        }
    }
}
