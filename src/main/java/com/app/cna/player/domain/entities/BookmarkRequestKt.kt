/*
 * Maps a domain BookmarkRequest onto the network model, copying each bookmark's six fields one by
 * one. The domain token is not passed to the network constructor.
 */
@file:JvmName("BookmarkRequestKt")

package com.app.cna.player.domain.entities

fun BookmarkRequest.toNetworkBookmarkRequest(): com.app.cna.network.models.BookmarkRequest {
    val bookmarks =  this.cnaBookmarkList.arrayList.map {

        com.app.cna.network.models.Bookmarks(
            path = it.path,
            itemName = it.itemName,
            uuid = it.uuid,
            brandCode = it.brandCode,
            entityId = it.entityId,
            isDeleted =  it.isDeleted
        )
    }

    val bookmarkList = com.app.cna.network.models.CnaBookmarkList(bookmarks)
    // Only the wrapped list is passed, so the network request carries no token from this object.
    return com.app.cna.network.models.BookmarkRequest(bookmarkList)
}
