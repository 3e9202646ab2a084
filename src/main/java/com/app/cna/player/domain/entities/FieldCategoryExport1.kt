/*
 * Holds a single nullable name decoded from JSON by a Moshi-generated adapter.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FieldCategoryExport1(
    val name: String?
)
