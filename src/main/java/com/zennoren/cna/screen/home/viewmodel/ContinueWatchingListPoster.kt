/*
 * Publishes a continue-watching response status unchanged to continueWatchingList, where postValue
 * lets background threads deliver it.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import java.util.ArrayList

internal fun HomeFragmentViewModel.postContinueWatchingList(
    status: ApiResponseStatus<out ArrayList<ContinueWatchingData>>
) {
    continueWatchingList.postValue(status)
}
