/*
 * Bookmarks are optional; reminders and subscriptions are typed Any?, so they keep untyped JSON
 * values.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Cnarevamp(
    val bookmarks: List<Bookmark>?,
    val reminders: Any?,
    val subscriptions: Any?,
)
