/*
 * Moshi-decoded reply holding an optional text message and an integer status; each is null when
 * its key is absent.
 */
package com.app.cna.player.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class BookmarkResponse(

    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: Int?
)
