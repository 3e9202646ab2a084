/*
 * Gson model of the reward reply. Absent keys leave responseCode at 0 and the other fields null.
 */
package com.zennoren.account.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserMeRewards(
    @SerializedName("responseCode")
    @Expose
    val responseCode: Int = 0,
    @SerializedName("responseMessage")
    @Expose
    val responseMessage: String? = null,
    @SerializedName("user")
    @Expose
    val userReward: UserReward? = null
)
