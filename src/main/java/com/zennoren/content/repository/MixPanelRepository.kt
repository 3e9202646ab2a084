/*
 * Loads an analytics configuration from the server, caches it as JSON in shared preferences, and
 * uses it to decide which event, user and super properties may be sent to Mixpanel.
 * initEventPropertiesConfiguration fills the in-memory tables, and each isValid method calls it
 * before answering whether an event should be queued, triggered or skipped. filterEventsByJson
 * then keeps only the configured keys of an event, choosing a filter by event name. Super
 * properties are built locally from authentication state, stored ids, the Airship channel and
 * values pushed in through syncSuperProperty.
 */
package com.zennoren.content.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.filterValues
import app.util.getDeviceFormFactor
import app.util.getString
import app.util.reportException
import app.util.reportMessage
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.mixpanel.MixPanelEvent
import com.zennoren.content.model.mixpanel.MixPanelResponse
import com.zennoren.content.network.AnalyticsStaticService
import com.zennoren.di.App
import com.zennoren.model.Resource
import com.zennoren.ui.MixPanelAction
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.urbanairship.UAirship

/**
 * Repository class for handling interactions with MixPanel service.
 */
class MixPanelRepository(
    private val mixPanelService: AnalyticsStaticService,
    private val gson: Gson,
    @App private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val uAirship: UAirship,
    private val mixpanelAPI: MixpanelAPI,
    private val authenticationRepository: AuthenticationRepository,
) {

    // Properties for event configuration and MixPanel service
    private val eventAllProperties = HashMap<String, Map<String, List<String>>>()
    /**
     * Super-property keys from the configuration's top-level superProperty list, used only for the
     * "cna_super_props" event and appended by initEventPropertiesConfiguration.
     */
    private val parentSuperProperties: MutableList<String> = mutableListOf()
    /**
     * User-property keys from the configuration's userProperty list, used only for the
     * "cna_user_props" event.
     */
    private val userProperties: MutableList<String> = mutableListOf()
    /**
     * isValidEvents returns COHERENT for these names before any configuration or id check.
     */
    private val listOfFixedEvents: List<String> = listOf("create_alias")
    /**
     * Holds values given to syncSuperProperty; it starts with cna_product, so localSuperProperty
     * emits that key even before any sync.
     */
    private var superPropertyMap = mutableMapOf<String, String>("cna_product" to "cna")

    // True when either the stored ME id or the Airship channel id is missing.
    private fun areIdsNotAvailable(): Boolean {
        return sharedPreferences.getString(
            ME_ID
        ).isNullOrBlank() || uAirship.channel.id.isNullOrBlank()
    }

    /**
     * Fetches MixPanel configuration from the server.
     */
    private suspend fun fetchMixPanelConfig(): Resource<MixPanelResponse> {
        try {
            // The response is serialized and stored under "cna_mix_panel_config", which
            // getMixPanelResponse reads back on later calls that do not force a fetch.
            val mixPanelConfig = mixPanelService.getMixPanelConfig()
            val mixPanelJson = gson.toJson(mixPanelConfig)
            sharedPreferences.edit {
                putString("cna_mix_panel_config", mixPanelJson)
            }
            return Resource.success(mixPanelConfig)
        } catch (e: Exception) {
            // Any failure becomes an error Resource with null data, so getMixPanelResponse ends up
            // returning null.
            return Resource.error(e, null)
        }
    }

    /**
     * Filters properties for a given MixPanel event.
     */
    private fun filterEvents(event: MixPanelEvent): Pair<String, Map<String, Map<String, Any>>> {
        try {
            val eventName = event.eventName
            val mixPanelEvent = event.defaultMixPanelEvent
            // An event absent from the configuration gets an empty map, so every group below
            // filters down to nothing.
            val eventConfig =
                eventAllProperties.getOrDefault(eventName, emptyMap())
            val setEventProps = eventConfig.getOrElse("setEventProps") { emptyList() }
            val allEventProps = mixPanelEvent.eventProperties()
            // Only keys named in setEventProps survive; for example, event properties {a=1, b=2}
            // with setEventProps [a] leave {a=1}.
            val filteredEventProps =
                allEventProps.filterKeys { filterKey -> filterKey in setEventProps }.filterValues() as Map<String, Any>
            val setUserProps = eventConfig.getOrElse("setUserProps") { emptyList() }
            val allUserProps = mixPanelEvent.userProperties()
            val filteredUserProps =
                allUserProps.filterKeys { filterKey -> filterKey in setUserProps }.filterValues() as Map<String, Any>
            // Retrieve union user properties from event configuration
            val unionUserProps = eventConfig.getOrElse("unionUserProps") { emptyList() }
            // Retrieve all union user properties from the mix panel event
            val allUnionUserProps = mixPanelEvent.unionUserProperties()
            // Filter union user properties based on the allowed keys
            val filteredUnionUserProps =
                allUnionUserProps.filterKeys { filterKey -> filterKey in unionUserProps }.filterValues() as Map<String, Any>
            // Filter super properties based on the allowed keys
            val setSuperProps = eventConfig.getOrElse("setSuperProps") { emptyList() }
            // Unlike the other groups, super properties come from localSuperProperty, not from the
            // event, and are then limited to the keys in setSuperProps.
            val filteredSuperProps = collectsEventsSuperKeys(setSuperProps).filterValues()
            // Create the result map with filtered event and user properties
            val resultMap: Map<String, Map<String, Any>> = mapOf(
                Pair("setEventProps", filteredEventProps),
                Pair("setUserProps", filteredUserProps),
                Pair("unionUserProps", filteredUnionUserProps),
                Pair("setSuperProps", filteredSuperProps)
            )
            // Each group in the result uses the same name as its key in the configuration.
            return eventName to resultMap
        } catch (e: Exception) {
            // Only the message is reported, and the return below yields the event name with no
            // property groups.
            reportMessage(e.message)
        }
        return Pair(event.eventName, mutableMapOf())
    }

    /**
     * Keeps the event's own super properties whose keys appear in parentSuperProperties and
     * returns them as the only group, "setSuperProps".
     */
    private fun filterSuperPropertyEvents(event: MixPanelEvent): Pair<String, Map<String, Map<String, Any>>> {
        try {
            val eventName = event.eventName
            val mixPanelEvent = event.defaultMixPanelEvent
            val allSuperProperty = mixPanelEvent.superProperties()
            val filteredEventProps =
                allSuperProperty.filterKeys { filterKey -> filterKey in parentSuperProperties }.filterValues() as Map<String, Any>
            val resultMap: Map<String, Map<String, Any>> = mapOf(
                Pair("setSuperProps", filteredEventProps)
            )
            return eventName to resultMap
        } catch (e: Exception) {
            reportMessage(e.message)
        }
        return Pair(event.eventName, mutableMapOf())
    }

    /**
     * Keeps the event's user properties whose keys appear in userProperties and returns them as
     * the only group, "setUserProps".
     */
    private fun filterUserPropertyEvents(event: MixPanelEvent): Pair<String, Map<String, Map<String, Any>>> {
        try {
            val eventName = event.eventName
            val mixPanelEvent = event.defaultMixPanelEvent
            val allUserProperty = mixPanelEvent.userProperties()
            val filteredEventProps =
                allUserProperty.filterKeys { filterKey -> filterKey in userProperties }.filterValues() as Map<String, Any>
            val resultMap: Map<String, Map<String, Any>> = mapOf(
                Pair("setUserProps", filteredEventProps)
            )
            return eventName to resultMap
        } catch (e: Exception) {
            reportMessage(e.message)
        }
        return Pair(event.eventName, mutableMapOf())
    }

    /**
     * Filters properties for a MixPanel event based on the provided JSON.
     */
    fun filterEventsByJson(mixPanelEvent: MixPanelEvent): Pair<String, Map<String, Map<String, Any>>> {
        val eventName = mixPanelEvent.eventName
        // For example, "cna_user_props" goes to the user-property filter, while any other name
        // such as "article_view" uses its per-event configuration.
        return if (eventName == "cna_super_props") {
            filterSuperPropertyEvents(mixPanelEvent)
        } else if (eventName == "cna_user_props") {
            filterUserPropertyEvents(mixPanelEvent)
        } else {
            filterEvents(mixPanelEvent)
        }
    }

    suspend fun initEventPropertiesConfiguration(forceFetch: Boolean = false) {
        // Loading is skipped only when both the event table and the super-property list already
        // hold entries.
        if (eventAllProperties.isNotEmpty() && parentSuperProperties.isNotEmpty()) return

        // Without forceFetch the stored JSON is used when present; a null response leaves the
        // tables as they are.
        val mixPanelResponse = getMixPanelResponse(forceFetch)
        // Entries are written by event name, so a name seen again replaces its earlier
        // configuration.
        mixPanelResponse?.events?.forEach { (eventName, eventConfig) ->
            eventAllProperties[eventName] = eventConfig
        }
        parentSuperProperties.addAll(mixPanelResponse?.superProperty ?: emptyList())
        userProperties.addAll(mixPanelResponse?.userProperty ?: emptyList())
    }

    private fun mixPanelUniqueUserId(): String {
        val uniqueId = authenticationRepository.getUserId()
        // A blank id gives "" rather than a bare prefix. For example, "123" becomes
        // "valnedor-123".
        return if (uniqueId.isNullOrBlank()) {
            ""
        } else {
            "valnedor-${uniqueId}"
        }

    }

    /**
     * Keeps local super properties whose key is equal to an element of the given list.
     */
    fun collectsEventsSuperKeys(superProperty: List<Any>): Map<String, Any> {
        return localSuperProperty().filterKeys { it in superProperty }
    }

    /**
     * Returns the local super properties, limited to the configured super property keys when any are set.
     */
    suspend fun filteredParentsSuperKeys(): Map<String, Any> {
        // Uses the stored configuration, fetching only when none is stored; a missing or empty
        // superProperty list returns every local property unfiltered.
        val superProperty = getMixPanelResponse(false)?.superProperty ?: emptyList()
        val localSuperProps = localSuperProperty()
        return if (superProperty.isNotEmpty()) {
            localSuperProps.filterKeys { it in superProperty }
        } else {
            localSuperProps
        }
    }

    /**
     * Triples of mixpanel ids.
     */
    fun getMixPanelIds(): Triple<String, String, String> {
        // The order is the prefixed user id, the stored ME id, then Mixpanel's distinct id.
        return Triple(
            mixPanelUniqueUserId(),
            sharedPreferences.getString(ME_ID),
            mixpanelAPI.distinctId
        )
    }

    /**
     * Retrieves the MixPanel configuration, either from local storage or by fetching from the server.
     */
    suspend fun getMixPanelResponse(fetch: Boolean): MixPanelResponse? {
        try {
            val localMixPanelConfigJson =
                sharedPreferences.getString("cna_mix_panel_config")
            // A forced fetch or a blank stored value goes to the network, which also refreshes the
            // stored JSON.
            if (fetch || localMixPanelConfigJson.isNullOrBlank()) {
                return fetchMixPanelConfig().data
            }
            // Malformed stored JSON throws here; the error is reported and the method returns
            // null.
            return gson.fromJson(localMixPanelConfigJson, MixPanelResponse::class.java)
        } catch (e: Exception) {
            reportException(e)
            return null
        }
    }

    /**
     * Returns the unique user id used for MixPanel.
     */
    fun getMixPanelUniqueUserId(): String {
        return mixPanelUniqueUserId()
    }

    suspend fun isValidEvents(event: String): MixPanelAction {
        // Loads the configuration first, so the checks below see the table filled when a
        // configuration is available.
        initEventPropertiesConfiguration()

        if (listOfFixedEvents.contains(event)) return MixPanelAction.COHERENT
        return when {
            // QUEUE is checked first, so a configured event still queues while ids are missing;
            // for example, a configured event with a blank Airship channel id gives QUEUE, not
            // TRIGGER.
            eventAllProperties.isEmpty() || areIdsNotAvailable() -> MixPanelAction.QUEUE
            eventAllProperties.contains(event) -> MixPanelAction.TRIGGER
            !eventAllProperties.contains(event) -> MixPanelAction.SKIP
            else -> MixPanelAction.NONE
        }
    }

    suspend fun isValidSuperPropertyEvents(): MixPanelAction {
        initEventPropertiesConfiguration()
        return when {
            // Queues when no super-property keys are configured or either id is missing.
            parentSuperProperties.isEmpty() || areIdsNotAvailable() -> MixPanelAction.QUEUE
            else -> MixPanelAction.TRIGGER
        }
    }

    suspend fun isValidUserPropertyEvents(): MixPanelAction {
        initEventPropertiesConfiguration()
        return when {
            // User-property events depend only on both ids being present, not on what the
            // configuration holds.
            areIdsNotAvailable() -> MixPanelAction.QUEUE
            else -> MixPanelAction.TRIGGER
        }
    }

    fun syncSuperProperty(key: String, propertyValue: Any) {
        // Any key is stored as text, but localSuperProperty reads back only cna_product, edition
        // and cna_entry_source.
        superPropertyMap[key] = propertyValue.toString()
    }

    /**
     * A key that was never synced gives an empty string, which localSuperProperty treats as
     * absent.
     */
    private fun getCurrentEdition(key: String) = superPropertyMap[key] ?: ""

    private fun localSuperProperty(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("unique_userid", mixPanelUniqueUserId())
            // Uses the authenticated user id when it is not blank, and otherwise the ME id from
            // preferences.
            put(
                "me_id",
                authenticationRepository.getUserId().ifBlank {
                    sharedPreferences.getString(
                        ME_ID
                    )
                }
            )
            put("adobe_id", sharedPreferences.getString(ADOBE_TRACKING))
            // "NA" marks a null or empty Airship channel id.
            put(
                "airship_id",
                if (uAirship.channel.id.isNullOrEmpty()) "NA" else uAirship.channel
                    .id.toString()
            )
            put("valnedor_product", "cna")
            put("device_type", context.getDeviceFormFactor())
            put("source_platform", "Android")
            // A blank user id marks the user as logged out; sso_id is added only when the user is
            // logged in.
            if (authenticationRepository.getUserId().isNullOrBlank()) {
                put("logged_in", false)
            } else {
                put("logged_in", true)
                put("sso_id", authenticationRepository.getUserId() ?: "")
            }
            // Each synced value is added only when it is non-empty, so a key is left out rather
            // than sent as "".
            getCurrentEdition("cna_product").let {
                if (it.isNotEmpty()) {
                    put("cna_product", it)
                }
            }
            getCurrentEdition("edition").let {
                if (it.isNotEmpty()) {
                    put("edition", it)
                }
            }
            getCurrentEdition("cna_entry_source").let {
                if (it.isNotEmpty()) {
                    put("cna_entry_source", it)
                }
            }
        }
    }

    /**
     * Resets mixpanel library.
     */
    fun reset() {
        // Only the Mixpanel SDK is reset; the configuration tables and superPropertyMap in this
        // class keep their contents.
        mixpanelAPI.reset()
    }

    companion object {
        /**
         * Preference key for the ME id, read by the id check, by getMixPanelIds and as the me_id
         * fallback.
         */
        private const val ME_ID = "me-id"
        private const val ADOBE_TRACKING = "cna_adobe_tracking_id"
    }
}
