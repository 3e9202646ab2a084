/*
 * Maps a BookmarkResponse to the common BookMarkData, copying message and status unchanged.
 */
@file:JvmName("BookmarkResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.BookMarkData

fun BookmarkResponse.toBookMarkData() = BookMarkData(
    message = message, status = status
)
