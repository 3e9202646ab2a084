package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * The program an article belongs to; only its hero image is read.
 */
data class ProgramResponse(
    @SerializedName("hero_image")
    val programHeroImage: MediaResponse? = null
)
