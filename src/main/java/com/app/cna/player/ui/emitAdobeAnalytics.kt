/*
 * Pushes an Adobe page-view analytics result into the view model's general analytics flow.
 */
package com.app.cna.player.ui

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus

suspend fun PlayerViewModel.emitAdobeAnalytics(
    status: ApiResponseStatus<AnalyticsPageViewResponse>
) {
    _adobeAnalyticDataFlow.emit(status)
}
