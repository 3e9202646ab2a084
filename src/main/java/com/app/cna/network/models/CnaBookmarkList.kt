/*
 * Wraps the JSON bookmarks array; the list is non-null, so a missing key fails parsing.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class CnaBookmarkList(
    @Json(name = "bookmarks")
    val arrayList: List<Bookmarks>
)
