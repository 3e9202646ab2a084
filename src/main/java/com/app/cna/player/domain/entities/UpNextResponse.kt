/*
 * Top-level Moshi model whose nullable result holds the Result of Data entries.
 */
package com.app.cna.player.domain.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class UpNextResponse(
    val result: Result?
)
