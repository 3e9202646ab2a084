/*
 * Request body that places the CnaBookmarkList under the same cnarevamp key the response uses.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class BookmarkRequest(
    @Json(name = "cnarevamp")
    val cnaBookmarkList: CnaBookmarkList
)
