/*
 * Moshi model of a category whose fields are all nullable; landing_page maps to landingPage.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Category(
    val id: String?,
    @Json(name ="landing_page") val landingPage: String?,
    val link: String?,
    val name: String?
)
