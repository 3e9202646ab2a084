/*
 * Gson fills one media item here; image5x4Url accepts crop_5_4, cnar_5_4 or 5_4_image, and when
 * several appear, the last one read wins.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

class MediaResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("media_image") val mediaImageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnail") val thumbnailUrl: String? = null,
    @SerializedName(value = "crop_5_4", alternate = ["cnar_5_4", "5_4_image"]) val image5x4Url: String? = null,
)
