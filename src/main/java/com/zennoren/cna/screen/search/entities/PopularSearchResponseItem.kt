/*
 * One popular search term decoded by Moshi; name may be null.
 */
package com.zennoren.cna.screen.search.entities

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PopularSearchResponseItem(
    val name: String?
)
