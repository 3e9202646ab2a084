/*
 * Logs a UUID list status under the calling scope's class name, then posts it unchanged to
 * bookMarkUUIdMutableLiveData.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import kotlinx.coroutines.CoroutineScope

internal fun HomeFragmentViewModel.postUuidList(
    scope: CoroutineScope,
    status: ApiResponseStatus<out List<String>>
) {
    Logger.d(scope::class.java.simpleName.toString(), "getUUIDList: uuidList = $status")
    bookMarkUUIdMutableLiveData.postValue(status)
}
