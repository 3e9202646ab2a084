package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * The programme an episode or a continue-watching entry belongs to.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ProgrammeResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "target_id") val targetId: String?
)
