/*
 * Describes the JSON shape of one response so Moshi can decode it through generated adapters.
 * Decoding runs top-down: the root holds one result, the result holds a list of layouts, each
 * layout wraps one section, and each section holds a list of components. The classes are plain
 * data holders with no methods, shared state or required call order.
 */
package com.app.cna.network.landing.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because result is non-null and has no default, the generated adapter throws rather than build a
 * root when result is missing or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LandingResponseDto(
    @Json(name = "result")
    val result: ResultDto,
) {
    /**
     * Every field here is nullable, so absent keys decode to null; the JSON key layout fills
     * layoutDtoList.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ResultDto(
        @Json(name = "title")
        val title: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "layout")
        val layoutDtoList: List<LayoutDto>?,
        @Json(name = "uuid")
        val uuid: String?
    ) {
        /**
         * Each layout entry must carry a non-null layout_section, or decoding of the whole
         * response fails.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class LayoutDto(
            @Json(name = "layout_section")
            val layoutSectionDto: LayoutSectionDto,
        ) {
            /**
             * The component key fills componentListDto, and background_color is kept as the raw
             * string.
             */
            @JsonClass(generateAdapter = true)

            data class LayoutSectionDto(
                @Json(name = "layoutId")
                val layoutId: String?,
                @Json(name = "background_color")
                val backgroundColor: String?,
                @Json(name = "component")
                val componentListDto: List<ComponentDto>?
            ) {
                /**
                 * labelView and weight are non-nullable primitives, so every component object must
                 * include label_view and weight, otherwise the entire response fails to decode;
                 * the view_mode key is read into full.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class ComponentDto(
                    @Json(name = "label")
                    val label: String?,
                    @Json(name = "label_display")
                    val labelDisplay: String?,
                    @Json(name = "label_view")
                    val labelView: Boolean,
                    @Json(name = "uuid")
                    val uuid: String?,
                    @Json(name = "view_mode")
                    val full: String?,
                    @Json(name = "type")
                    val type: String?,
                    @Json(name = "region")
                    val region: String?,
                    @Json(name = "weight")
                    val weight: Int,
                    @Json(name = "id")
                    val id: String?,
                    @Json(name = "image")
                    val image: String?,
                    @Json(name = "view_more_title")
                    val viewMoreTitle: String?,
                    @Json(name = "view_more_url")
                    val viewMoreUrl: String?,
                    @Json(name = "view_more_url_field_id")
                    val viewMoreUrlFieldId: String?,
                    @Json(name = "view_more_url_field_type")
                    val viewMoreUrlFieldType: String?,
                    @Json(name = "tid")
                    val tid: String?,
                )
            }
        }
    }
}
