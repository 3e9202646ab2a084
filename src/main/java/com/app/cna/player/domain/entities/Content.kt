/*
 * Holds a bundle, an id and a reusable flag, all nullable, decoded by Moshi.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Content(
    val bundle: String?,
    val id: String?,
    val reusable: Boolean?
)
