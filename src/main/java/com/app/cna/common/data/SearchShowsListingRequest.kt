/*
 * Request for one page of show search results; both fields are required.
 */
package com.app.cna.common.data

data class SearchShowsListingRequest(
    val page: Int,
    val format: String
)
