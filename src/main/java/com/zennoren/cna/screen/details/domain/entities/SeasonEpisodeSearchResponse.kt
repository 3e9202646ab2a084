/*
 * Holds one search result record decoded by Moshi, with @Json mapping snake_case keys such as
 * video_duration to camelCase properties. Every property is nullable.
 */
package com.zennoren.cna.screen.details.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class SeasonEpisodeSearchResponse(
@Json(name = "authors_with_uuid") val authorsWithUuid: List<Any>?,
val brief: String?,
val changed: Int?,
@Json(name = "content_origin") val contentOrigin: String?,
@Json(name = "field_release_date") val fieldReleaseDate: Int?,
@Json(name = "hero_video_image_org_url") val heroVideoImageOrgUrl: String?,
@Json(name = "hero_video_image_url") val heroVideoImageUrl: String?,
@Json(name = "link_absolute") val linkAbsolute: String?,
val nid: Int?,
val objectID: String?,
@Json(name = "program_name") val programName: String?,
@Json(name = "search_api_datasource") val searchApiDatasource: String?,
@Json(name = "search_api_id") val searchApiId: String?,
@Json(name = "search_api_language") val searchApiLanguage: String?,
@Json(name = "show_as_web_view") val showAsWebView: Boolean?,
val title: String?,
val type: String?,
@Json(name = "url_alias") val urlAlias: String?,
val uuid: String?,
@Json(name = "video_duration") val videoDuration: String?,
@Json(name = "video_programs_uuid") val videoProgramsUuid: String?
)
