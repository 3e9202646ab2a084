/*
 * Publishes a user API response status to the view model's user flow through emit.
 */
package com.app.cna.player.ui

import com.app.cna.common.data.User
import com.app.cna.network.utils.ApiResponseStatus

suspend fun PlayerViewModel.emitUserStatus(status: ApiResponseStatus<User>) {
    this._userMutableStateFlow.emit(status)
}
