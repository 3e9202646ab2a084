/*
 * Wraps the bookmark list under the JSON key bookmarks; being non-null, it is required when
 * parsing.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CnaBookmarkList(
        @Json(name = "bookmarks") val arrayList: List<Bookmarks>
)
