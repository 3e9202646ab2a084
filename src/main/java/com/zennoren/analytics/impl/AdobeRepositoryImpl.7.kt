package com.zennoren.analytics.impl

import com.adobe.marketing.mobile.MobileCore
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.analytics.domain.ShortFormEvent
import com.zennoren.analytics.domain.VerticalVideosEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdobeRepositoryImpl {

    private fun trackArticleEvent(
        response: ArticleAnalyticsResponse?,
        event: AnalyticsEvent,
        customerCenterInfo: Profile?,
        metadata: Map<String, Any?>
    ) {
        response?.omniture?.let { omniture ->
            val sub = customerCenterInfo?.id
            // A missing key becomes the text "null" here, since toString() is called on the
            // nullable value; the same applies to the other metadata reads below.
            val lotameId = metadata[KEY_LOTAME_ID].toString()
            // Defaults to true when absent. A non-Boolean value throws ClassCastException.
            val sendEvent = (metadata["send_event"] ?: true) as Boolean
            val prevPageName = metadata["previousPageName"].toString()
            val me_id = metadata[KEY_SSOID].toString()
            // putAll order matters: later maps overwrite earlier keys, and the event-specific
            // entries below overwrite all of them.
            val adobeContextData = mutableMapOf<String, String>().apply {
                putAll(getUserContextDataMap(sub, me_id, customerCenterInfo))
                putAll(getAnalyticsToolsContextDataMap(lotameId))
                putAll(getArticleContextData(omniture, prevPageName, event.id, event.title))
                when (event) {
                    is ShortFormEvent -> {
                        put("mcs.sdk4.doctype", omniture.docType ?: "NA")
                        if (event.swipeDirection.isNotEmpty()) {
                            // The swipe direction is sent under the internalid key and is omitted
                            // when empty.
                            put("mcs.sdk4.internalid", event.swipeDirection)
                        }
                    }
                    
                    is VerticalVideosEvent -> {
                        if (event.featureEntryPoint.isNotEmpty()) {
                            put("mcs.sdk4.featureentrypoint", event.featureEntryPoint)
                        }
                        // Always sent, even when the count is 0.
                        put("mcs.sdk4.clickedlinkcount", event.clickedLinkCount.toString())
                        if (event.swipeDirection.isNotEmpty()) {
                            put("mcs.sdk4.internalid", event.swipeDirection)
                        }
                        if (event.actionName.isNotEmpty()) {
                            put("mcs.sdk4.actionname", event.actionName)
                        }
                    }
                    
                    else -> {
                        /*no-op*/
                    }
                }
            }
            
            // The advertising id is resolved asynchronously before the state is sent
            CoroutineScope(Dispatchers.IO).launch() {
                // The map is filled on the IO thread after the article maps are built. The device
                // id is added only when it is non-blank.
                val deviceId = getAdvertisingIdAsync().await()
                if (deviceId.isNullOrBlank().not()) {
                    adobeContextData.put(KEY_DEVICE_ID, deviceId!!)
                }
                // When sendEvent is false, the advertising id is still awaited, but nothing is
                // sent.
                if (sendEvent) {
                    MobileCore.o(omniture.pageName, adobeContextData)
                }
            }
        }
    }
    
    private fun trackHoroscopeEvent(
        response: ArticleAnalyticsResponse?,
        customerCenterInfo: Profile?,
        metadata: Map<String, Any?>
    ) {
        response?.omniture?.let {
            val adobeContextData = mutableMapOf<String, String>()
            // For horoscopes, sub is read from the metadata rather than from the profile id.
            val sub = metadata["mcs.sdk4.ssoid"].toString()
            val lotameId = metadata[KEY_LOTAME_ID].toString()
            // A missing id becomes an empty string, not "null".
            val contentId = (metadata["id"] ?: "").toString()
            val prevPageName = metadata["previousPageName"].toString()
            val me_id = metadata[KEY_SSOID].toString()
            adobeContextData.putAll(getUserContextDataMap(sub, me_id, customerCenterInfo))
            adobeContextData.putAll(getAnalyticsToolsContextDataMap(lotameId))
            adobeContextData.putAll(getHoroscopeContextData(contentId, it, prevPageName))
            CoroutineScope(Dispatchers.IO).launch {
                val deviceId = getAdvertisingIdAsync().await()
                if (deviceId.isNullOrBlank().not()) {
                    adobeContextData.put(KEY_DEVICE_ID, deviceId!!)
                }
                // This path always sends and has no send_event check.
                MobileCore.o(it.pageName, adobeContextData)
            }
        }
    }

    companion object {
        const val KEY_LOTAME_ID = "LOTAME_ID"
        const val KEY_SSOID = "me-id"
        const val KEY_DEVICE_ID = "mcs.sdk4.mobiledeviceid"
    }
}
