/*
 * Carries a program's hero image as Gson maps it, reading its URLs from the media_image and
 * thumbnail keys.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ProgramHeroImageResponse(
    @SerializedName("media_image")
    val mediaImageUrl: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnail")
    val thumbnailUrl: String? = null
)
