/*
 * Moshi decodes this all-nullable payload, with @Json mapping the snake_case keys absolute_path
 * and watch_program onto camel-case properties.
 */
package com.zennoren.cna.screen.shows.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewMoreTranslateResponse(
    @Json(name = "absolute_path")
    val absolutePath: String?,
    val id: String?,
    val type: String?,
    @Json(name = "watch_program")
    val watchProgram: Boolean?
)
