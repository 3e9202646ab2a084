/*
 * Models the landing JSON as nested Moshi types: the result holds page fields and a layout list,
 * each layout wraps one layout_section, and each section holds a component list. Moshi codegen
 * builds an adapter for each class, and @Json maps each JSON key to its property.
 */
package com.zennoren.cna.screen.home.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because result is non-nullable and has no default, the generated adapter throws
 * JsonDataException when it is absent or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LandingResponseDto(@Json(name = "result") val result: ResultDto) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class ResultDto(
        @Json(name = "title") val title: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "layout") val layoutDtoList: List<LayoutDto>?,
        @Json(name = "uuid") val uuid: String?
    ) {

        /**
         * Each layout entry must carry layout_section, since a missing or null one fails the whole
         * parse.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class LayoutDto(@Json(name = "layout_section") val layoutSectionDto: LayoutSectionDto) {

            @JsonClass(generateAdapter = true)
            data class LayoutSectionDto(
                @Json(name = "layoutId") val layoutId: String?,
                @Json(name = "background_color") val backgroundColor: String?,
                @Json(name = "component") val componentListDto: List<ComponentDto>?,
            ) {

                /**
                 * A component missing label_view or weight, or with either null, fails the parse
                 * because both are non-null with no default. Any other key may be absent and
                 * becomes null.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class ComponentDto(
                    @Json(name = "label") val label: String?,
                    @Json(name = "label_display") val labelDisplay: String?,
                    @Json(name = "label_view") val labelView: Boolean,
                    @Json(name = "uuid") val uuid: String?,
                    @Json(name = "view_mode") val full: String?,
                    @Json(name = "type") val type: String?,
                    @Json(name = "region") val region: String?,
                    @Json(name = "weight") val weight: Int,
                    @Json(name = "id") val id: String?,
                    @Json(name = "image") val image: String?,
                    @Json(name = "view_more_title") val viewMoreTitle: String?,
                    @Json(name = "view_more_url") val viewMoreUrl: String?,
                    @Json(name = "view_more_url_field_id") val viewMoreUrlFieldId: String?,
                    @Json(name = "view_more_url_field_type") val viewMoreUrlFieldType: String?,
                    @Json(name = "tid") val tid: String?,
                )
            }
        }
    }
}
