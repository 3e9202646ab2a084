package com.zennoren.userdatahub.network.response

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed data hub call.
 */
data class ErrorResponse(
    @SerializedName("error") val error: String? = null,
    @SerializedName("statusCode") val statusCode: Int? = null
)
