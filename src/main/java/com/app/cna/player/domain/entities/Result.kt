/*
 * Wraps a nullable list of possibly null Data entries decoded by Moshi.
 */
package com.app.cna.player.domain.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class Result(
    val data: List<Data?>?
)
