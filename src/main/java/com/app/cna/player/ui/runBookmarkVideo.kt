/*
 * Adds or removes a video bookmark. It emits Loading, builds a one-item bookmark list from the
 * video, then relays each repository status into the same state flow.
 */
package com.app.cna.player.ui

import android.net.Uri

import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.domain.entities.BookmarkRequest
import com.app.cna.player.domain.entities.Bookmarks
import com.app.cna.player.domain.entities.CnaBookmarkList
import com.app.cna.player.domain.entities.VideoData

import kotlinx.coroutines.flow.collectLatest

suspend fun PlayerViewModel.runBookmarkVideo(
    videoData: VideoData, user: User, addToWatchList: Boolean
) {
    Logger.d(
        "PlayerViewModel", "bookmarkVideo :: videoUUid ${videoData.uuid}"
    )
    // Loading goes out first, so observers see progress before the request starts.
    _bookMarkMutableStateFlow.emit(ApiResponseStatus.Loading())

    // isDeleted is the inverse of addToWatchList, and only the path part of the video URL is kept.
    val bookmarks = CnaBookmarkList(
        arrayList = listOf(
            Bookmarks(
                path = Uri.parse(videoData.url).path,
                itemName = videoData.title,
                uuid = videoData.uuid,
                brandCode = null,
                entityId = videoData.nid?.toString(),
                isDeleted = !addToWatchList
            )
        )
    )

    // A missing user token is sent as an empty string, both in the request and as the separate
    // argument.
    playerDataRepositoryImpl.getBookmarkItem(
        BookmarkRequest(cnaBookmarkList = bookmarks, token = user.token.orEmpty()), user.token.orEmpty()
    ).collectLatest {
        Logger.d("PlayerViewModel", "bookmarkVideo :: playerDataRepositoryImpl :: $it")
        _bookMarkMutableStateFlow.emit(it)
    }

}
