/*
 * Parcelable group of badges under a game id and name; Gson maps the snake_case JSON keys through
 * @SerializedName.
 */
package com.zennoren.content.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize



@Parcelize
data class BadgeInfo(
    @SerializedName("game_id")
    val gameId: String?,

    @SerializedName("game_name")
    val gameName: String?,

    val badges: List<BadgeInfoDetail> = emptyList()
) : Parcelable
