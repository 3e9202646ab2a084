package com.zennoren.analytics.impl

import android.content.Context
import com.adobe.marketing.mobile.MobileCore
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.onboarding.repository.OnboardingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdobeRepositoryImpl(
    val context: Context,
    val onboardingRepository: OnboardingRepository,
) {

    private fun trackPageEvent(
        pageAnalytics: PageAnalyticsResponse?,
        user: Profile?,
        contextData: Map<String, Any?>
    ) {
        if (pageAnalytics == null) return
        pageAnalytics.omniture?.let { omniture ->
            val userId = user?.id
            // A missing key gives the literal string "null" here, not Kotlin null, so these values
            // are always non-null strings.
            val lotameId = contextData["LOTAME_ID"].toString()
            val previousPageName = contextData["previousPageName"].toString()
            val userIdHash = contextData["me-id"].toString()
            val mgCount = contextData["msg_count"]
            val internalId = contextData["mcs.sdk4.internalid"]
            val gameName = contextData["mcs.sdk4.gamename"]
            // A missing game name becomes "", so the isNotEmpty check skips it.
            val adobeGameName = (gameName ?: "").toString()
            val adobeInternalID = internalId

            val trackingParams = mutableMapOf<String, String>()

            if (adobeInternalID != null) {
                trackingParams["mcs.sdk4.internalid"] =
                    adobeInternalID.toString()
            }
            if (adobeGameName.isNotEmpty()) {
                trackingParams["mcs.sdk4.gamename"] = adobeGameName
            }

            // putAll overwrites on key clashes, so each later map wins over earlier ones,
            // including the two SDK keys set above.
            trackingParams.putAll(getUserContextDataMap(userId, userIdHash, user))
            trackingParams.putAll(getAnalyticsToolsContextDataMap(lotameId))
            trackingParams.putAll(getPageContextData(omniture, previousPageName, mgCount))
            trackingParams.putAll(getDevelopingStoryContent(contextData))

            // The device ID is looked up off the caller's thread. It is added after all other
            // keys, so it replaces any mobiledeviceid the helper maps supplied.
            CoroutineScope(Dispatchers.IO).launch {
                val adId = getAdvertisingIdAsync().await()
                // A null or blank advertising ID leaves the key out rather than sending an empty
                // value.
                if (!adId.isNullOrBlank()) {
                    trackingParams["mcs.sdk4.mobiledeviceid"] = adId
                }
                MobileCore.o(
                    omniture.pageName ?: "NA",
                    trackingParams,
                )
            }
        }
    }

    private fun trackLanvoBexEvent(
        lanvoBexAnalytics: DataHubAnalyticsResponse?,
        lanvoBexEvent: AnalyticsEvent,
        user: Profile?,
        contextData: Map<String, Any?>,
        isAdvertorial: Boolean,
        advertorialType: String?
    ) {
        // Without analytics data nothing is tracked.
        if (lanvoBexAnalytics == null) return
        lanvoBexAnalytics.adobe?.pageView?.let { pageViewContextData ->
            val userId = user?.id
            val lotameId = contextData["LOTAME_ID"].toString()
            val previousPageName = contextData["previousPageName"].toString()
            val userIdHash = contextData["me-id"].toString()

            val trackingParams = mutableMapOf<String, String>()
            trackingParams.putAll(getUserContextDataMap(userId, userIdHash, user))
            trackingParams.putAll(getAnalyticsToolsContextDataMap(lotameId))
            trackingParams.putAll(getLanvoBexContextData(pageViewContextData, previousPageName, isAdvertorial, advertorialType))

            CoroutineScope(Dispatchers.IO).launch {
                val adId = getAdvertisingIdAsync().await()
                if (!adId.isNullOrBlank()) {
                    trackingParams["mcs.sdk4.mobiledeviceid"] = adId
                }
                MobileCore.o(
                    pageViewContextData["mcs.sdk4.custompagename"],
                    trackingParams,
                )
            }
        }
    }

    companion object {
        var isSessionActive = false
    }

    private fun ttsPlayer() = "cna_online_TTSPlayer"
}
