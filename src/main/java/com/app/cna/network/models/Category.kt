/*
 * A Moshi-generated adapter reads one category: landing_page maps to landingPage, the other keys
 * match their names, and all may be null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class Category(
    val id: String?,
    @Json(name = "landing_page")
    val landingPage: String?,
    val link: String?,
    val name: String?
)
