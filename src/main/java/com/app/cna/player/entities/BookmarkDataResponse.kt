/*
 * Wraps the bookmark payload; a missing or null cnarevamp makes decoding fail.
 */
package com.app.cna.player.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class BookmarkDataResponse(val cnarevamp: Cnarevamp)
