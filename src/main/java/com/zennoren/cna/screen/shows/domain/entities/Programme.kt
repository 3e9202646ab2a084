/*
 * Programme details parsed by Moshi, where the Json annotations map the snake_case keys to
 * camelCase properties.
 */
package com.zennoren.cna.screen.shows.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * englishName is typed Any?, so any JSON value type is accepted for it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Programme(
    @Json(name = "about_show") val aboutShow: String?,
    @Json(name = "english_name") val englishName: Any?,
    val name: String?,
    @Json(name = "target_id") val targetId: String?,
    val uuid: String?
)
