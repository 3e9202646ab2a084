/*
 * Describes how the shows landing JSON is decoded with Moshi-generated adapters, with nested
 * classes that follow the JSON nesting. A required result holds the page metadata and an optional
 * list of layouts. Each layout wraps one required section, whose optional component list carries
 * the display and "view more" link values.
 */
package com.zennoren.cna.screen.shows.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The result field is non-null with no default, so the generated adapter fails the whole parse if
 * "result" is missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ShowsLandingResponseDto(
    @Json(name = "result") val result: ShowsLandingResultDto,
) {
    /**
     * All four fields are nullable, so an absent "layout" key yields null rather than an empty
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class ShowsLandingResultDto(
        @Json(name = "title") val title: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "layout") val layoutDtoList: List<LayoutDto>?,
        @Json(name = "uuid") val uuid: String?,
    ) {
        /**
         * Each layout entry must contain "layout_section"; a missing or null one makes decoding
         * throw.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class LayoutDto(
            @Json(name = "layout_section") val layoutSectionDto: ShowsLayoutSectionDto,
        ) {
            @JsonClass(generateAdapter = true)
            @Keep
            data class ShowsLayoutSectionDto(
                @Json(name = "layoutId") val layoutId: String?,
                @Json(name = "background_color") val backgroundColor: String?,
                @Json(name = "component") val componentListDto: List<ShowsComponentDto>?,
            ) {
                /**
                 * label_view and weight are non-null without defaults, so a component lacking
                 * either fails decoding; other fields become null when absent.
                 */
                @JsonClass(generateAdapter = true)
                @Keep
                data class ShowsComponentDto(
                    @Json(name = "label") val label: String?,
                    @Json(name = "label_display") val labelDisplay: String?,
                    @Json(name = "label_view") val labelView: Boolean,
                    @Json(name = "uuid") val uuid: String?,
                    @Json(name = "view_mode") val viewMode: String?,
                    @Json(name = "type") val type: String?,
                    @Json(name = "region") val region: String?,
                    @Json(name = "weight") val weight: Int,
                    @Json(name = "id") val id: String?,
                    @Json(name = "image") val image: String?,
                    @Json(name = "view_more_title") val viewMoreTitle: String?,
                    @Json(name = "view_more_url") val viewMoreUrl: String?,
                    @Json(name = "view_more_url_field_id") val viewMoreUrlFieldId: String?,
                    @Json(name = "view_more_url_field_type") val viewMoreUrlFieldType: String?,
                )
            }
        }
    }
}
