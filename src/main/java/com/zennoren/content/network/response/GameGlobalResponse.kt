/*
 * Gson reads a nullable sponsor flag and the games landing URL into this class.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class GameGlobalResponse(
    @SerializedName("sponsor")
    val sponsor: Boolean?,
    @SerializedName("games_landing_url")
    val gameLandingUrl: String?
)
