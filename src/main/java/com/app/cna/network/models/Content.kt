/*
 * Moshi model whose nullable properties read JSON keys of the same names.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Content(
    val bundle: String?,
    val id: String?,
    val reusable: Boolean?
)
