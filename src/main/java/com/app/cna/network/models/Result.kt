/*
 * Wraps a nullable list of Data items decoded by Moshi.
 */
package com.app.cna.network.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class Result(
    val data: List<Data>?
)
