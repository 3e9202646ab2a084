/*
 * Holds a program's summary as Gson maps it, and its image property reads the hero_image key as a
 * MediaResponse.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ProgramInfoResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("hero_image")
    val image: MediaResponse?,
    @SerializedName("name")
    val name: String?,
)
