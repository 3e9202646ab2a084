/*
 * Gson model of a radio schedule nested three levels deep: a listing per channel, a day entry per
 * "Sch_day" inside it, and the programmes of that day. Every list and every field is nullable, so
 * a reader has to allow for null at each level, including an absent radioListings.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Radio schedule file: one listing per channel, each with the programmes of every day.
 */
data class RadioScheduleResponse(
    @SerializedName("radioListings")
    val radioListings: List<RadioListingResponse>?
) {
    /**
     * One channel; data holds its day entries in the order the file lists them.
     */
    data class RadioListingResponse(
        @SerializedName("channel") val channel: String?,
        @SerializedName("data") val data: List<DataResponse>?
    ) {
        /**
         * schDay keeps the "Sch_day" value as an unparsed string; the key starts with a capital
         * letter, unlike the others.
         */
        data class DataResponse(
            @SerializedName("Sch_day") val schDay: String?,
            @SerializedName("programmes") val programmes: List<ProgrammeResponse>?
        ) {
            /**
             * description maps to desc and viewMorePath to viewMore. startTime and duration stay
             * unparsed strings.
             */
            data class ProgrammeResponse(
                @SerializedName("startTime") val startTime: String?,
                @SerializedName("duration") val duration: String?,
                @SerializedName("title") val title: String?,
                @SerializedName("description") val desc: String?,
                @SerializedName("image") val image: String?,
                @SerializedName("viewMorePath") val viewMore: String?,
                @SerializedName("tid") val tid: String?
            )
        }
    }
}
