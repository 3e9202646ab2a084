/*
 * Gson-mapped wrapper for the list of schedules under the "schedules" key.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class USScheduleProgramDetailsResponse(
        @SerializedName("schedules")
        val schedules: List<Schedule> = emptyList()
)
