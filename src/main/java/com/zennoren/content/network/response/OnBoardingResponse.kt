/*
 * Gson model of the onboarding API reply: status fields kept as nullable strings, plus separate
 * lists of onboarding screens for new and existing users, each defaulting to empty.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class OnBoardingResponse(

    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_code")
    val statusCode: String?,
    @SerializedName("message")
    val message: String?,

    @SerializedName("new_user_onboarding")
    val newUserOnboarding: List<OnBoardingData> = listOf(),
    @SerializedName("existing_user_onboarding")
    val existingUserOnboarding: List<OnBoardingData> = listOf()

)
