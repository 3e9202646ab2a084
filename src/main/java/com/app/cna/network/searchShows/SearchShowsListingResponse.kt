/*
 * Models a paged show search reply: a required pager and a required list of results, each result
 * possibly carrying a nested hero image.
 */
package com.app.cna.network.searchShows

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SearchShowsListingResponse(
    val pager: Pager,
    @Json(name = "results") val searchShowList: List<SearchShowList>
) {

    /**
     * One search hit; every field is nullable, so null values in a result still decode.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class SearchShowList(
        @Json(name = "name") val name: String?,
        @Json(name = "tid") val tid: String?,
        @Json(name = "uuid") val uuid: String?,
        @Json(name = "landing_page") val landingPage: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "hero_image") val heroImage: HeroImage?
    )

    /**
     * Image data attached to a result, with the media image and thumbnail both given as strings.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class HeroImage(
        @Json(name = "id") val id: String?,
        @Json(name = "created") val created: String?,
        @Json(name = "media_image") val mediaImage: String?,
        @Json(name = "provider_id") val providerId: String?,
        @Json(name = "thumbnail") val thumbnail: String?
    )
}
