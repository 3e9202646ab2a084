/*
 * All fields are optional; pageurlLocation maps the literal dotted JSON key, not a nested object.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comscore(
    val c1: String?=null,
    val c2: String?=null,
    @Json(name = "pageurl.location")
    val pageurlLocation: String?=null
)
