/*
 * Fetches up-next data and emits it, doing nothing when nid is null.
 */
package com.app.cna.player.ui

suspend fun PlayerViewModel.loadUpNextData(nid: Int?, uuid: String) {
    nid?.let {
        _getUpNextData.tryEmit(playerDataRepositoryImpl.getUpNextApiData(nid, uuid))
    }
}
