/*
 * Holds one scheduled airing decoded from JSON through Gson's field names, with nested image and
 * rating records. It also derives an airing key and two formatted strings from startTime on every
 * read.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName
import app.util.DateFormatter

/**
 * Only contentID lacks a default, so a Kotlin caller must always supply it; properties declared in
 * the class body take no part in equals, hashCode, copy or toString.
 */
data class Schedule(
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("programType") val programType: String? = null,
    @SerializedName("genres") val genres: List<String> = emptyList(),
    @SerializedName("ratings") val ratings: List<Rating> = emptyList(),
    @SerializedName("origAirDate") val origAirDate: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null,
    @SerializedName("releaseYear") val releaseYear: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("episodeTitle") val episodeTitle: String? = null,
    @SerializedName("titleLang") val titleLang: String? = null,
    @SerializedName("descriptionLang") val descriptionLang: String? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName("longDescription") val longDescription: String? = null,
    @SerializedName("contentId") val contentID: String,
    @SerializedName("programImages") val programImages: List<ProgramImage> = emptyList(),
) {
    /**
     * Width and height arrive as strings and must be parsed before any arithmetic.
     */
    data class ProgramImage(
        @SerializedName("width") val width: String,
        @SerializedName("height") val height: String,
        @SerializedName("uri") val uri: String,
        @SerializedName("type") val type: String,
    )

    data class Rating(
        @SerializedName("body") val body: String,
        @SerializedName("code") val code: String
    )

    // Unique per airing: the same content can be scheduled at several start times
    val id: String
        get() = "$contentID$startTime"

    /**
     * Recomputed from startTime with TIMEZONE_US on each read, like scheduleStartTime below, so
     * neither value is cached.
     */
    val originDate: String
        get() = DateFormatter.toOriginDate(startTime, TIMEZONE_US)

    val scheduleStartTime: String
        get() = DateFormatter.toScheduleStartTime(startTime, TIMEZONE_US)
}
