package com.app.cna.network.models

import D8.i_2
import D8.l_2
import androidx.annotation.Keep

/**
 * Only bundle defaults to null; every other field must be passed.
 */
@Keep
@l_2(generateAdapter = true)
data class ImageResponse(
    val bundle: String? = null,
    val created: String?,
    @i_2(name = "media_image") val mediaImage: String?,
    val name: String?,
    val thumbnail: String?
)
