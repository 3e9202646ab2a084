/*
 * Domain bookmark payload for Moshi, holding the list under the JSON key cnarevamp plus a token;
 * @Keep stops shrinking from removing it.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookmarkRequest(
    @Json(name = "cnarevamp") val cnaBookmarkList: CnaBookmarkList,
    val token: String
)
