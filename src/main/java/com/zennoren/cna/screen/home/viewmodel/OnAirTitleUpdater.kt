/*
 * Turns a TV schedule response status into an on-air title status posted to
 * onAirTitleMutableLiveData: errors keep their message, loading passes through, and success
 * carries only the title getOnAirTitle extracts, not the full schedule.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.TVScheduleResponse

internal fun HomeFragmentViewModel.updateOnAirTitle(status: ApiResponseStatus<TVScheduleResponse>) {
    when (status) {
        is ApiResponseStatus.Error -> {
            onAirTitleMutableLiveData.postValue(ApiResponseStatus.Error(status.message))
        }
        is ApiResponseStatus.Loading -> {
            onAirTitleMutableLiveData.postValue(ApiResponseStatus.Loading())
        }
        is ApiResponseStatus.Success -> {
            onAirTitleMutableLiveData.postValue(
                ApiResponseStatus.Success(
                    getOnAirTitle(status.responseValue as TVScheduleResponse)
                )
            )
        }
    }
}
