/*
 * Holds one page of show search results: a pager that can't be null, plus the list of matching
 * shows.
 */
package com.app.cna.common.data

data class SearchShowsListingData(
    val pager: Pager,
    val searchShowList: List<SearchShowList>
) {
    /**
     * Image attached to a show; every field may be null.
     */
    data class HeroImage(
        val id: String?,
        val created: String?,
        val mediaImage: String?,
        val providerId: String?,
        val thumbnail: String?
    )

    data class SearchShowList(
        val name: String?,
        val tid: String?,
        val uuid: String?,
        val landingPage: String?,
        val url: String?,
        val type: String?,
        val heroImage: HeroImage?
    )
}
