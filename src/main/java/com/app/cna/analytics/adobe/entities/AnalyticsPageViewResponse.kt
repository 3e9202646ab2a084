/*
 * Top-level body of the analytics endpoints. Every section is optional, so absent keys decode to
 * null rather than failing.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsPageViewResponse(
    val comscore: Comscore?=null,
    val altetra: Altetra?=null,
    val lotame: Lotame?=null,
    @Json(name = "omniture")
    val omniture: Omniture?=null,
    val gfk: List<Gfk?>?=null
)
