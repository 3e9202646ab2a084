/*
 * Describes one layout section by its id, background colour string and component list, and each of
 * these may be null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutSectionResponse(
    @Json(name = "layoutId")
    val layoutId: String?,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "component")
    val componentListDto: List<Component>?
)
