/*
 * Forwards an Adobe Analytics page-view status into the view model's flow, suspending only as long
 * as that flow's emit does.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.network.utils.ApiResponseStatus

suspend fun HomeFragmentViewModel.emitAdobeAnalyticsStatus(
    status: ApiResponseStatus<AnalyticsPageViewResponse>,
) {
    _adobeAnalyticDataFlow.emit(status)
}
