/*
 * Acts on a user data API status for the player fragment. Errors are sent to analytics and logged,
 * loading is only logged, and success may update the user and load bookmarks.
 */
package com.app.cna.player.ui

import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus

/**
 * Responsible for checking user data status
 * */
internal suspend fun PlayerFragment.handleUserStatus(status: ApiResponseStatus<User>) {
    when (status) {
        is ApiResponseStatus.Error -> {
            adobeAnalytics.trackError(status.message.toString())
            Logger.i("PlayerFragment",status.message.toString())
        }
        is ApiResponseStatus.Loading -> {
            Logger.i("PlayerFragment","Loading")
        }
        is ApiResponseStatus.Success -> {
            // A null or empty token leaves mUser unchanged and skips the bookmark load.
            if(!status.responseValue.token.isNullOrEmpty()) {
                mUser = status.responseValue
                viewModel.getBookmarkDataInLocal()
            }
        }
    }
}
