/*
 * Reminders and subscriptions are typed Any?, so Moshi leaves them as generic maps, lists or
 * primitives.
 */
package com.app.cna.player.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class Cnarevamp(val bookmarks: List<Bookmark>?, val reminders: Any?, val subscriptions: Any?)
