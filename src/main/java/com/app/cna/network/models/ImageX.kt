package com.app.cna.network.models

import D8.i_2
import D8.l_2
import androidx.annotation.Keep

/**
 * Type of HeroVideos.image; lacks bundle but adds description, title and url.
 */
@Keep
@l_2(generateAdapter = true)
data class ImageX(
    val created: String?,
    val description: String?,
    @i_2(name = "media_image") val mediaImage: String?,
    val name: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?
)
