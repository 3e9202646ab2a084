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

/**
 * Typed access to app settings kept in one Preferences DataStore; every flow here re-reads the
 * whole preferences snapshot.
 */
class AppConfig(
    private val dataStore: DataStore<Preferences>
) {
    // A missing key counts as true, so it stays true until markMyFeedShown runs.
    val isFirstTimeShowingMyFeedFlow: Flow<Resource<Boolean>> = FirstTimeShowingMyFeedFlow(dataStore.data).catch { cause ->
        Resource.error(cause, null)
    }

    suspend fun markMyFeedShown() {
        dataStore.edit {
            it[PrefKeys.FIRST_TIME_SHOWING_MY_FEED] = false
        }
    }

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while a collector is busy;
     * with no replay, late subscribers miss earlier brands and should call getSelectedBrand.
     */
    private val _selectedBrandEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val selectedBrand: SharedFlow<Int> = _selectedBrandEvent

    suspend fun setSelectedBrand(brand: Int) {
        // Emitted before the write completes, so a collector reacting at once may still read the
        // old value from getSelectedBrand.
        _selectedBrandEvent.tryEmit(brand)
        dataStore.edit {
            updateSelectedBrand(it, brand)
        }
    }

    suspend fun getSelectedBrand() = dataStore.data.first()[PrefKeys.SELECTED_BRAND]

    /**
     * dataStore.data emits on any key change; distinctUntilChanged keeps unrelated edits from
     * re-triggering collectors.
     */
    val selectedEdition: Flow<String?> = AppConfigEditionFlow(dataStore.data).distinctUntilChanged()
    val selectedEditionDivision: Flow<String?> = AppConfigDivisionFlow(dataStore.data).distinctUntilChanged()
    /**
     * Emits on every preferences change, including repeats of the same value.
     */
    val isLocal: Flow<Boolean?> = AppConfigIsLocalFlow(dataStore.data)
    val selectedEditionAlias: Flow<String?> = SelectedEditionAliasFlow(dataStore.data).distinctUntilChanged()
    // valueOf throws IllegalArgumentException for any string that is not an
    // EditionType constant name, so only constant names may be stored under this key.
    val selectedEditionType: Flow<EditionType> = SelectedEditionTypeFlow(dataStore.data).distinctUntilChanged()

    /**
     * All fields are written in one edit, so collectors never see a new edition paired with an old
     * division or alias.
     */
    suspend fun setSelectedEdition(edition: String, alias: String?, isLocal: Boolean, division: String?, attributesClass: List<String>?, addSectionLandingId: String?) {
        dataStore.edit {
            updateSelectedEdition(it, edition, isLocal, alias, division, attributesClass, addSectionLandingId)
        }
    }

    suspend fun saveSelriTiaToken(token: String) {
        dataStore.edit {
            it[PrefKeys.LIVE_BLOG_TOKEN] = token
        }
    }

    suspend fun getSelriTiaToken() = dataStore.data.first()[PrefKeys.LIVE_BLOG_TOKEN]

    suspend fun setWatchLandingId(landingId: String) {
        dataStore.edit {
            SetWatchLandingIdAction(landingId)(it)
        }
    }

    /**
     * "" until set; re-emits on every edit of any key.
     */
    val watchLandingIdFlow: Flow<String> = WatchLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setDiscoverLandingId(landingId: String) {
        dataStore.edit {
            updateDiscoverLandingId(it, landingId)
        }
    }

    val discoverLandingId: Flow<String> = DiscoverLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setListenLandingId(landingId: String) {
        dataStore.edit {
            updateListenLandingId(it, landingId)
        }
    }

    val listenLandingIdFlow: Flow<String> = ListenLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setCna938LandingId(landingId: String) {
        dataStore.edit {
            updateCna938LandingId(it, landingId)
        }
    }

    val cna938LandingIdFlow: Flow<String> = CNA938LandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setLifestyleLandingId(landingId: String) {
        dataStore.edit {
            updateLifestyleLandingId(it, landingId)
        }
    }

    val lifeStyleLandingId: Flow<String> = LifestyleLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setLuxuryLandingId(landingId: String) {
        dataStore.edit {
            updateLuxuryLandingId(it, landingId)
        }
    }

    val luxuryLandingId: Flow<String> = LuxuryLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setTodayLandingId(landingId: String) {
        dataStore.edit {
            updateTodayLandingId(it, landingId)
        }
    }

    val todayLandingId: Flow<String> = TodayLandingIdFlow(dataStore.data).map { it ?: "" }

    suspend fun setAddSectionLandingId(landingId: String) {
        dataStore.edit {
            updateAddSectionLandingId(it, landingId)
        }
    }

    val addSectionLandingIdFlow: Flow<String> = AddSectionLandingIdFlow(dataStore.data).map { it ?: "" }.distinctUntilChanged()

    suspend fun setIsAppFromBackground(isFromBackground: Boolean) {
        dataStore.edit {
            updateIsAppFromBackground(it, isFromBackground)
        }
    }

    val isAppFromBackground: Flow<Boolean> = AppConfigFromBackgroundFlow(dataStore.data)

    suspend fun setIsAppInBackground(isInBackground: Boolean) {
        dataStore.edit {
            updateIsAppInBackground(it, isInBackground)
        }
    }

    val isAppInBackground: Flow<Boolean> = AppConfigInBackgroundFlow(dataStore.data)

    /**
     * Null only until a SELECTED_EDITION value is first written; the landing ids not yet stored
     * are null.
     */
    val appInfoFlow: Flow<AppInfo> = AppConfigInfoFlow(dataStore.data)


    /**
     * These strings are the stored key names; renaming one orphans values already saved under it.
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
