package com.zennoren.app_config

import androidx.datastore.preferences.core.Preferences
import com.zennoren.model.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class AppConfigInfoCollector<T>(
    private val downstream: FlowCollector<AppInfo>
) : FlowCollector<T> {
    /**
     * T must be Preferences at runtime, or the cast throws ClassCastException before anything is
     * emitted.
     */
    override suspend fun emit(value: T) {
        (value as Preferences).apply {
            // Every field is read from the same Preferences value, so they stay consistent with
            // each other. Absent keys pass through as null with no default.
            downstream.emit(
                value = AppInfo(
                    selectedEdition = this[AppConfig.PrefKeys.SELECTED_EDITION],
                    backgroundGsonID = this[AppConfig.PrefKeys.WATCH_LANDING_ID],
                    discoverGsonID = this[AppConfig.PrefKeys.DISCOVER_LANDING_ID],
                    listenGsonID = this[AppConfig.PrefKeys.LISTEN_LANDING_ID],
                    audio938GsonID = this[AppConfig.PrefKeys.CNA938_LANDING_ID],
                    lifestyleGsonID = this[AppConfig.PrefKeys.LIFESTYLE_LANDING_ID],
                    luxuryGsonID = this[AppConfig.PrefKeys.LUXURY_LANDING_ID],
                    todayGsonID = this[AppConfig.PrefKeys.TODAY_LANDING_ID]
                )
            )
        }
    }
}
