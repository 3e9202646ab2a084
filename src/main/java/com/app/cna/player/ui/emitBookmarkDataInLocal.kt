/*
 * Publishes a local bookmark list result to the view model's bookmark flow.
 */
package com.app.cna.player.ui

import com.app.cna.network.utils.ApiResponseStatus

suspend fun PlayerViewModel.emitBookmarkDataInLocal(
    status: ApiResponseStatus<List<String>>
) {
    _getBookMarkLocalData.emit(status)
}
