/*
 * Converts the network bookmark payload into the common-layer BookMarkedData by copying each
 * bookmark field by field and passing reminders and subscriptions through unchanged; the JvmName
 * gives Java callers a fixed class name.
 */
@file:JvmName("BookmarkDataResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.BookMarkedData

fun BookmarkDataResponse.toBookMarkedData() = BookMarkedData(
    cnarevamp = com.app.cna.common.data.Cnarevamp(
        bookmarks = cnarevamp.bookmarks?.map {
            // Fully qualified because this package declares its own Bookmark class.
            com.app.cna.common.data.Bookmark(
                brandCode = it.brandCode,
                createdDate = it.createdDate,
                entityId = it.entityId,
                isDeleted = it.isDeleted,
                modifiedDate = it.modifiedDate,
                name = it.name,
                path = it.path,
                uuid = it.uuid
            )
        },
        reminders = cnarevamp.reminders,
        subscriptions = cnarevamp.subscriptions
    )
)
