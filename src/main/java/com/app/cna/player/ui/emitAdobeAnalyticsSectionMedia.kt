/*
 * Sends a page-view analytics result to the view model's section-media flow for its collectors.
 */
package com.app.cna.player.ui

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus

suspend fun PlayerViewModel.emitAdobeAnalyticsSectionMedia(
    status: ApiResponseStatus<AnalyticsPageViewResponse>
) {
    _adobeAnalyticSectionMedia.emit(status)
}
