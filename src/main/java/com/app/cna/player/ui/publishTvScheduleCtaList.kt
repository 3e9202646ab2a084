/*
 * Replaces the schedule CTA state with the TV schedule result after filterOutCurrentDayList
 * processes it.
 */
package com.app.cna.player.ui

import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.entities.TVScheduleResponse

fun PlayerViewModel.publishTvScheduleCtaList(
    status: ApiResponseStatus<TVScheduleResponse>,
    isFromPlayer: Boolean
) {
    _tvScheduleCTAResponse.value = filterOutCurrentDayList(status, isFromPlayer)
}
