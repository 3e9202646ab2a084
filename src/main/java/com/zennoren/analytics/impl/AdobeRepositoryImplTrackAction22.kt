/*
 * Sends one Adobe action through MobileCore.trackAction after adding entries to the caller's
 * context map. For two specific action names it first waits for the advertising ID and stores it
 * as the device id. For every action except the age-check popup view it also sets a division,
 * taken from page, article or data-hub analytics in a set order.
 */
package com.zennoren.analytics.impl

import com.adobe.marketing.mobile.MobileCore
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse

internal suspend fun AdobeRepositoryImpl.trackActionBlock(
    actionName: String,
    contextData: MutableMap<String, String>,
    mutableMap: Map<String, Any?>,
    pageAnalytics: PageAnalyticsResponse?,
    articleAnalytics: ArticleAnalyticsResponse?,
    lanvoBexAnalytics: DataHubAnalyticsResponse?
) {
    // Suspends until the advertising ID arrives. A null or blank ID leaves contextData without a
    // device id entry.
    if (actionName == "text to speech available - cna" || actionName.startsWith("lanvobex_photo_view-")) {
        getAdvertisingIdAsync().await().also {
            if (!it.isNullOrBlank()) {
                contextData["mcs.sdk4.mobiledeviceid"] = it
            }
        }
    }

    // A missing key gives the text "null", so it never equals a null page name, and the
    // article-first branch runs.
    val previousPageName = mutableMap["previousPageName"].toString()

    if (!actionName.startsWith("age check_popup_view - cna")) {
        contextData["mcs.sdk4.division"] =
            if (previousPageName == pageAnalytics?.omniture?.pageName) {
                pageAnalytics?.omniture?.division
                    ?: articleAnalytics?.omniture?.division
                    ?: lanvoBexAnalytics?.adobe?.pageView?.get("mcs.sdk4.division") ?: "NA"
            } else {
                articleAnalytics?.omniture?.division
                    ?: pageAnalytics?.omniture?.division
                    ?: lanvoBexAnalytics?.adobe?.pageView?.get("mcs.sdk4.division") ?: "NA"
            }
        contextData["mcs.sdk4.division"] =
            if (previousPageName == pageAnalytics?.omniture?.pageName) {
                pageAnalytics?.omniture?.division
                    ?: articleAnalytics?.omniture?.division
                    ?: lanvoBexAnalytics?.adobe?.pageView?.get("mcs.sdk4.division") ?: "NA"
            } else {
                articleAnalytics?.omniture?.division
                    ?: pageAnalytics?.omniture?.division
                    ?: lanvoBexAnalytics?.adobe?.pageView?.get("mcs.sdk4.division") ?: "NA"
            }
    }

    // contextData is changed in place, so the caller's map keeps the added keys after this call.
    MobileCore.trackAction(
        actionName,
        contextData
    )
}
