/*
 * Handles a MeId API result: success stores the returned meid in the shared analytics field, and
 * errors and loading states are only logged.
 */
package com.zennoren.cna.screen.signup

import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.models.MeIdResponse

internal suspend fun handleMeIdStatus(status: ApiResponseStatus<MeIdResponse>) {
    when (status) {
        is ApiResponseStatus.Success -> {
            // A null responseValue leaves currentMeID unchanged.
            status.responseValue?.run {
                CommonAnalyticUtils.currentMeID = this.meid
            }
        }

        is ApiResponseStatus.Error -> {
            Logger.d("HomeActivity", "Error : " + status.message)
        }

        is ApiResponseStatus.Loading -> {
            Logger.d("HomeActivity", "Loading : " + status.string)
        }
    }
}
