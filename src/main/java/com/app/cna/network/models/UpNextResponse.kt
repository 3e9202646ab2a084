/*
 * Top-level Moshi wrapper; its optional result is converted by toUpNextData.
 */
package com.app.cna.network.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class UpNextResponse(
    val result: Result?
)
