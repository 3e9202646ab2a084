/*
 * Sends analytics to Mixpanel through one chain of coroutines on an IO scope, where each new job
 * waits for the previous job if it is still active. Construction starts the chain with
 * createAlias, which registers super properties, links identities and adds the Mixpanel distinct
 * id to the Airship associated identifiers. Later calls to trackMixPanelEvents add work to the
 * same chain while holding a lock on the tracker. Event maps are split by key into people set,
 * people union, super property and tracked event properties. When the Mixpanel SDK config flag is
 * off, createAlias and trackMixPanelEvents return without calling Mixpanel.
 */
package com.zennoren.analytics.impl

import android.content.SharedPreferences
import app.util.asObjectList
import app.util.filterNonEmptyValues
import app.util.getString
import app.util.isNotNullOrEmpty
import app.util.lowercaseValuesExcept
import app.util.normalizeAnalyticsMap
import app.util.toJsonArray
import app.util.toJsonObject
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.EventQueue
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.mixpanel.createEmptyEvent
import com.zennoren.content.repository.MixPanelRepository
import com.zennoren.di.App
import com.zennoren.ui.MixPanelAction
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MixPanelTracker constructor(
    private val gson: Gson,
    @App val sharedPreferences: SharedPreferences,
    private val uAirship: UAirship,
    private val mixpanelAPI: MixpanelAPI,
    private val mixPanelRepository: MixPanelRepository,
    private val authenticationRepository: AuthenticationRepository
) : AnalyticsManager() {

    /**
     * Last job in the chain. Each new launch joins it before running. It is only replaced inside
     * synchronized(this), so two callers cannot both pick up the same predecessor.
     */
    private var currJob: Job? = null
    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later jobs in the chain
     * can still start.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mixPanelEventQueue: EventQueue = EventQueue.getInstance()

    init {
        mixpanelAPI.setEnableLogging(false)
        synchronized(this) {
            val prevJob = currJob
            currJob = scope.launch {
                // join returns even when the previous job failed or was cancelled, so the chain
                // keeps moving.
                prevJob?.let { if (it.isActive) it.join() }
                createAlias()
            }
        }
    }

    internal suspend fun createAlias() {
        val idId = authenticationRepository.getUserId()
        val meId = sharedPreferences.getString("me-id")
        if (!isMixPanelSDKEnabled()) {
            return
        }
        // Without a me-id or a value from uAirship.channel.id, an empty create_alias event is queued
        // instead of identifying.
        if (!(meId.isNotEmpty() && uAirship.channel.id.isNotNullOrEmpty())) {
            mixPanelEventQueue.add("create_alias".createEmptyEvent(MixPanelAction.COHERENT))
            return
        }
        val superProps = mutableMapOf<String, Any>()
        superProps["me_id"] = sharedPreferences.getString("me-id")
        superProps["valnedor_product"] = "cna"
        mixpanelAPI.registerSuperProperties(superProps.toJsonObject())

        registerSuperProperty(mixPanelRepository.filteredParentsSuperKeys().normalizeAnalyticsMap())
        // With a blank user id, the current distinct id is aliased to the me-id. Otherwise the
        // user is identified as the repository's unique id, and that id is aliased to the user id.
        if (idId.isBlank()) {
            mixpanelAPI.alias(mixpanelAPI.distinctId, meId)
            mixpanelAPI.identify(mixpanelAPI.distinctId)
        } else {
            val mixPanelUniqueUserId = mixPanelRepository.getMixPanelUniqueUserId()
            mixpanelAPI.identify(mixPanelUniqueUserId)
            mixpanelAPI.alias(mixPanelUniqueUserId, idId)
        }
        if (uAirship.channel.id.isNotNullOrEmpty()) {
            mixpanelAPI.people.set(mapOf("\$android_urban_airship_channel_id" to uAirship.channel.id.toString()).toJsonObject())
        }
        mixpanelAPI.people.union(
            "valnedor_products_touchpoint",
            MixPanelKeys.EventPropertyValues.VALNEDOR_PRODUCTS_TOUCHPOINT.toJsonArray()
        )
        // Runs after identify and alias, so Airship receives the distinct id as it stands after
        // those calls.
        syncMixpanelIdToAirship()
    }

    // We need to check project sdk enabled key
    private fun isMixPanelSDKEnabled(): Boolean {
        return sharedPreferences.isSdkConfigEnabled(SDKConfigType.MIXPANEL, gson)
    }

    internal suspend fun reCallIdentifyAlias() {
        createAlias()
    }

    // Set super property only
    private fun registerSuperProperty(superProps: Map<String, Any> = mapOf()) {
        if (superProps.isNotEmpty()) {
            val superJson = superProps.toJsonObject()
            // If no super properties exist yet, they are registered. Otherwise they are merged:
            // incoming keys overwrite and all other keys are kept. For example, existing {a:1,
            // b:2} plus incoming {b:3} gives {a:1, b:3}.
            if (mixpanelAPI.superProperties.asObjectList().isEmpty()) {
                mixpanelAPI.registerSuperProperties(superJson)
            } else {
                mixpanelAPI.updateSuperProperties() { prevProps ->
                    superJson.keys().forEach {
                        prevProps.put(it, superJson.get(it))
                    }
                    prevProps
                }
            }
        }
    }

    // Set people property only
    private fun setPeopleProperty(props: Map<String, Any> = mapOf()) {
        // A map holding cna_push_notification_tags drops empty values and lowercases the rest
        // instead of taking the general normalisation.
        val normalizedEventProps: Map<String, Any> = if (props.containsKey("cna_push_notification_tags")) {
            props.filterNonEmptyValues().lowercaseValuesExcept()
        } else {
            @Suppress("UNCHECKED_CAST")
            props.normalizeAnalyticsMap() as Map<String, Any>
        }

        // The emptiness check looks at the incoming props, not at the normalised map.
        if (props.isNotEmpty()) {
            mixpanelAPI.people.set(normalizedEventProps.toJsonObject())
        }

    }

    /**
     * Links the mixpanel distinct id to the airship channel as an associated identifier.
     */
    private fun syncMixpanelIdToAirship() {
        UAirship.shared().analytics.editAssociatedIdentifiers().addIdentifier(
            "mixpanel_distinct_id", mixpanelAPI.distinctId
        ).apply()
    }


    private fun trackEventProperty(name: String, props: Map<String, Any>) {
        mixpanelAPI.track(name, props.toJsonObject(gson))
    }

    /**
     * Keys missing from eventProps are skipped. People set and union run first, then super
     * properties, then tracking, so super properties from the same call are registered before the
     * event is tracked.
     */
    internal fun triggerMixPanelProperty(name: String, eventProps: Map<String, Map<String, Any>>) {
        eventProps["setUserProps"]?.let { setPeopleProperty(it) }
        eventProps["unionUserProps"]?.let {
            unionPeopleProperty(
                it.normalizeAnalyticsMap()
            )
        }
        eventProps["setSuperProps"]?.let { registerSuperProperty(it.normalizeAnalyticsMap()) }
        eventProps["setEventProps"]?.let {
            trackEventProperty(
                name, it.normalizeAnalyticsMap()
            )
        }
    }

    // Registered event on people property for union action
    private fun unionPeopleProperty(props: Map<String, Any> = mapOf()) {
        if (props.isNotEmpty()) {
            // Each value is turned into a list and unioned into that people property, so entries
            // already present are not added again.
            props.forEach { (k, v) ->
                mixpanelAPI.people.union(k, v.asObjectList().toJsonArray(gson))
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun trackMixPanelEvents(eventName: String, eventMap: Map<String, Map<String, Any?>>) {
        // Checked before queuing, so events arriving while Mixpanel is disabled are dropped
        // instead of chained.
        if (!isMixPanelSDKEnabled()){
            return
        }
        synchronized(this) {
            val prevJob = currJob
            currJob = scope.launch {
                prevJob?.let { if (it.isActive) it.join() }
                // Two reserved names rerun identity setup. Any other name is handled as a property
                // event, with eventMap cast to non-null values without checking.
                when (eventName) {
                    "re_call_alias" -> reCallIdentifyAlias()
                    "create_alias" -> createAlias()
                    else -> triggerMixPanelProperty(eventName, eventMap as Map<String, Map<String, Any>>)
                }
            }
        }
    }
}
