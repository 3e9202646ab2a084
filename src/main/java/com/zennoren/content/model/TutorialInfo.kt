/*
 * Parcelable game tutorial data read by Gson, where the JSON keys game_id and game_name fill
 * gameId and gameName.
 */
package com.zennoren.content.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialInfo(
    @SerializedName("game_id")
    val gameId: String?,

    @SerializedName("game_name")
    val gameName: String?,

    val content: String?
) : Parcelable
