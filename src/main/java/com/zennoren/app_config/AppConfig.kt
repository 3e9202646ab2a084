/*
 * Wraps a Preferences DataStore as the app's settings store. Each setter is a suspend function
 * that writes one or more keys in a single edit transaction. Each reader is either a Flow mapped
 * from dataStore.data or a one-shot snapshot taken with first(). Setters and readers are tied
 * together only by the PrefKeys constants they share. The selected brand is the one value that is
 * also sent out on an in-memory SharedFlow, and it is emitted before it is persisted.
 */
package com.zennoren.app_config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zennoren.content.db.entity.EditionType
import com.zennoren.model.AppInfo
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppConfig(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Reads true until markMyFeedShown stores false. If reading the store throws, catch turns the
     * exception into a single Resource.error with null data, and the flow then completes.
     */
    val isFirstTimeShowingMyFeedFlow: Flow<Resource<Boolean>> = dataStore.data.map {
        return@map Resource.success(it[PrefKeys.FIRST_TIME_SHOWING_MY_FEED] ?: true)
    }.catch { cause ->
        emit(Resource.error(cause, null))
    }

    suspend fun markMyFeedShown() {
        dataStore.edit {
            it[PrefKeys.FIRST_TIME_SHOWING_MY_FEED] = false
        }
    }

    /**
     * With no replay, a brand emitted while nobody collects is lost. The buffer of one lets
     * tryEmit succeed without suspending while a subscriber is still handling the previous value.
     */
    private val _selectedBrandEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val selectedBrand: SharedFlow<Int> = _selectedBrandEvent

    suspend fun setSelectedBrand(brand: Int) {
        // The broadcast happens before the write, so a collector may react before getSelectedBrand
        // sees the new value. If the one-slot buffer is still full, tryEmit returns false and the
        // brand is stored but not broadcast.
        _selectedBrandEvent.tryEmit(brand)
        dataStore.edit {
            it[PrefKeys.SELECTED_BRAND] = brand
        }
    }

    /**
     * Snapshot of the stored brand; it is null if setSelectedBrand has never run.
     */
    suspend fun getSelectedBrand() = dataStore.data.first()[PrefKeys.SELECTED_BRAND]

    /**
     * dataStore.data emits whenever any key changes. distinctUntilChanged keeps collectors from
     * rerunning on edits to unrelated keys.
     */
    val selectedEdition: Flow<String?> = dataStore.data.map { it[PrefKeys.SELECTED_EDITION] }.distinctUntilChanged()
    val selectedEditionDivision: Flow<String?> = dataStore.data.map { it[PrefKeys.SELECTED_EDITION_DIVISION] }.distinctUntilChanged()
    val isLocal: Flow<Boolean?> = dataStore.data.map { it[PrefKeys.IS_LOCAL] }
    val selectedEditionAlias: Flow<String?> = dataStore.data.map { it[PrefKeys.SELECTED_EDITION_ALIAS] }.distinctUntilChanged()
    val selectedEditionType: Flow<EditionType> =
            dataStore.data.map { prefs ->
                val type = prefs[PrefKeys.SELECTED_EDITION_TYPE]
                // valueOf needs the stored string to equal an EditionType constant name exactly;
                // otherwise it throws and the flow fails. A missing key gives ASIA.
                if (type != null) EditionType.valueOf(type)
                else EditionType.ASIA
            }.distinctUntilChanged()

    /**
     * Whatever updateSelectedEdition writes lands in one edit transaction, so the edition flows
     * never observe half an update.
     */
    suspend fun setSelectedEdition(edition: String, alias: String?, isLocal: Boolean, division: String?, attributesClass: List<String>?, addSectionLandingId: String?) {
        dataStore.edit {
            // isLocal is passed before alias here, the reverse of this method's parameter order.
            updateSelectedEdition(it, edition, isLocal, alias, division, attributesClass, addSectionLandingId)
        }
    }

    suspend fun saveSelriTiaToken(token: String) {
        dataStore.edit {
            it[PrefKeys.LIVE_BLOG_TOKEN] = token
        }
    }

    /**
     * One-shot read that is null until saveSelriTiaToken has stored a token.
     */
    suspend fun getSelriTiaToken() = dataStore.data.first()[PrefKeys.LIVE_BLOG_TOKEN]

    suspend fun setWatchLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.WATCH_LANDING_ID] = landingId
        }
    }

    /**
     * An unset landing id reads as an empty string in these per-section flows, whereas appInfoFlow
     * passes it on as null.
     */
    val watchLandingIdFlow: Flow<String> = dataStore.data.map {
        it[PrefKeys.WATCH_LANDING_ID] ?: ""
    }

    suspend fun setDiscoverLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.DISCOVER_LANDING_ID] = landingId
        }
    }

    val discoverLandingId: Flow<String> = dataStore.data.map {
        it[PrefKeys.DISCOVER_LANDING_ID] ?: ""
    }

    suspend fun setListenLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.LISTEN_LANDING_ID] = landingId
        }
    }

    val listenLandingIdFlow: Flow<String> = dataStore.data.map {
        it[PrefKeys.LISTEN_LANDING_ID] ?: ""
    }

    suspend fun setCna938LandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.CNA938_LANDING_ID] = landingId
        }
    }

    val cna938LandingIdFlow: Flow<String> = dataStore.data.map {
        it[PrefKeys.CNA938_LANDING_ID] ?: ""
    }

    suspend fun setLifestyleLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.LIFESTYLE_LANDING_ID] = landingId
        }
    }

    val lifeStyleLandingId: Flow<String> = dataStore.data.map {
        it[PrefKeys.LIFESTYLE_LANDING_ID] ?: ""
    }

    suspend fun setLuxuryLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.LUXURY_LANDING_ID] = landingId
        }
    }

    val luxuryLandingId: Flow<String> = dataStore.data.map {
        it[PrefKeys.LUXURY_LANDING_ID] ?: ""
    }

    suspend fun setTodayLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.TODAY_LANDING_ID] = landingId
        }
    }

    val todayLandingId: Flow<String> = dataStore.data.map {
        it[PrefKeys.TODAY_LANDING_ID] ?: ""
    }

    suspend fun setAddSectionLandingId(landingId: String) {
        dataStore.edit {
            it[PrefKeys.ADD_SECTION_LANDING_ID] = landingId
        }
    }

    /**
     * Unlike the other landing-id flows, this one drops consecutive repeated values.
     */
    val addSectionLandingIdFlow: Flow<String> = dataStore.data.map {
        it[PrefKeys.ADD_SECTION_LANDING_ID] ?: ""
    }.distinctUntilChanged()

    suspend fun setIsAppFromBackground(isFromBackground: Boolean) {
        dataStore.edit {
            it[PrefKeys.APP_FROM_BACKGROUND] = isFromBackground
        }
    }

    /**
     * Both background flags read as false until their setter has written them.
     */
    val isAppFromBackground: Flow<Boolean> = dataStore.data.map {
        it[PrefKeys.APP_FROM_BACKGROUND] ?: false
    }

    suspend fun setIsAppInBackground(isInBackground: Boolean) {
        dataStore.edit {
            it[PrefKeys.APP_IN_BACKGROUND] = isInBackground
        }
    }

    val isAppInBackground: Flow<Boolean> = dataStore.data.map {
        it[PrefKeys.APP_IN_BACKGROUND] ?: false
    }

    /**
     * Null only until a SELECTED_EDITION value is first written; the landing ids not yet stored
     * are null.
     */
    val appInfoFlow: Flow<AppInfo> = dataStore.data.map {
            // A new AppInfo is built on every store change, including changes to keys AppInfo does
            // not carry, such as the brand or the background flags.
            AppInfo(it[PrefKeys.SELECTED_EDITION], it[PrefKeys.WATCH_LANDING_ID], it[PrefKeys.DISCOVER_LANDING_ID], it[PrefKeys.LISTEN_LANDING_ID],
                it[PrefKeys.CNA938_LANDING_ID], it[PrefKeys.LIFESTYLE_LANDING_ID], it[PrefKeys.LUXURY_LANDING_ID], it[PrefKeys.TODAY_LANDING_ID])
    }


    /**
     * The strings are the names under which values are saved. Changing one leaves the old stored
     * value unread, and the setting falls back to its default.
     */
    object PrefKeys {
        val FIRST_TIME_SHOWING_MY_FEED = booleanPreferencesKey("first_time_showing_my_feed")
        val SELECTED_BRAND = intPreferencesKey("selected_brand")
        val SELECTED_EDITION = stringPreferencesKey("selected_edition")
        val SELECTED_EDITION_TYPE = stringPreferencesKey("selected_edition_type")
        val SELECTED_EDITION_DIVISION = stringPreferencesKey("selected_edition_division")
        val IS_LOCAL = booleanPreferencesKey("is_local")
        val LIVE_BLOG_TOKEN = stringPreferencesKey("selritia_token")
        val WATCH_LANDING_ID = stringPreferencesKey("watch_landing_id")
        val DISCOVER_LANDING_ID = stringPreferencesKey("discover_landing_id")
        val LISTEN_LANDING_ID = stringPreferencesKey("listen_landing_id")
        val CNA938_LANDING_ID = stringPreferencesKey("cna938_landing_id")
        val LIFESTYLE_LANDING_ID = stringPreferencesKey("lifestyle-homepage")
        val LUXURY_LANDING_ID = stringPreferencesKey("luxury-homepage")
        val TODAY_LANDING_ID = stringPreferencesKey("today-homepage")
        val ADD_SECTION_LANDING_ID = stringPreferencesKey("add_section_landing_id")
        val APP_FROM_BACKGROUND = booleanPreferencesKey("is_app_from_background")
        val APP_IN_BACKGROUND = booleanPreferencesKey("is_app_in_background")
        val SELECTED_EDITION_ALIAS = stringPreferencesKey("selected_edition_alias")
    }

}
