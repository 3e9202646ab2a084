/*
 * Holds a Gson-parsed reply carrying an enabled flag and an error message.
 */
package com.zennoren.content.model.analytics

import com.google.gson.annotations.SerializedName

data class OmnyStudioResponse(
    @SerializedName("Enabled")
    var enabled: Boolean = false,
    @SerializedName("ErrorMessage")
    var errorMessage: String = ""
)
