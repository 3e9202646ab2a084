package com.zennoren.userdatahub.network.response

import com.google.gson.annotations.SerializedName

/**
 * A player's streak for one game series. Any key may be absent, so every field is nullable.
 */
data class StreakResponse(
    @SerializedName("streakCount") val streakCount: Int? = null,
    @SerializedName("longestStreakCount") val longestStreakCount: Int? = null,
    @SerializedName("freezeInventory") val freezeInventory: Int? = null,
    @SerializedName("lastPlayedDate") val lastPlayedDate: String? = null,
    @SerializedName("streakStatus") val streakStatus: List<String?>? = null,
    @SerializedName("history") val history: History? = null,
) {
    data class History(
        @SerializedName("streakHistory") val streakHistory: List<String?>? = null,
        @SerializedName("freezeHistory") val freezeHistory: List<String?>? = null,
    )
}
