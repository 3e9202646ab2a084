/*
 * Sends a page-view analytics result to the view model's live flow instead of the general one.
 */
package com.app.cna.player.ui

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus

suspend fun PlayerViewModel.emitAdobeAnalyticsForPageView(
    status: ApiResponseStatus<AnalyticsPageViewResponse>
) {
    _adobeAnalyticDataForLiveFlow.emit(status)
}
