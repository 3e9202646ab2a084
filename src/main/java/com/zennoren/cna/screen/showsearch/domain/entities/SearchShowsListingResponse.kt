/*
 * Moshi model for a paged show listing: a Pager plus the JSON "results" array decoded into
 * SearchShowList entries, each of which may carry a nested HeroImage. Every entry and image field
 * is nullable, so absent or null keys decode to null, while pager and the results list are
 * non-null and must be present in the JSON.
 */
package com.zennoren.cna.screen.showsearch.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import com.zennoren.cna.entities.Pager

@Keep
@JsonClass(generateAdapter = true)
data class SearchShowsListingResponse(
    val pager: Pager,
    @Json(name = "results")
    val searchShowList: List<SearchShowList>
) {

    @Keep
    @JsonClass(generateAdapter = true)
    data class SearchShowList(
        @Json(name = "name")
        val name: String?,
        @Json(name = "tid")
        val tid: String?,
        @Json(name = "uuid")
        val uuid: String?,
        @Json(name = "landing_page")
        val landingPage: String?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "type")
        val type: String?,
        @Json(name = "hero_image")
        val heroImage: HeroImage?
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class HeroImage(
        @Json(name = "id")
        val id: String?,
        @Json(name = "created")
        val created: String?,
        @Json(name = "media_image")
        val mediaImage: String?,
        @Json(name = "provider_id")
        val providerId: String?,
        @Json(name = "thumbnail")
        val thumbnail: String?
    )
}
