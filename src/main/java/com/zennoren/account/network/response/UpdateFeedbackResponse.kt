/*
 * Gson reads the feedback update's reply into this; success stays false when the field is missing.
 */
package com.zennoren.account.network.response

import com.google.gson.annotations.SerializedName

data class UpdateFeedbackResponse(
    @SerializedName("success")
    val success: Boolean = false
)
