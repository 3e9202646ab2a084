/*
 * Moshi model holding only a nullable category name, with @Keep preserving it under shrinking.
 */
package com.app.cna.network.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class FieldCategoryExport1(
    val name: String?
)
