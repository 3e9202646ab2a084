/*
 * Moshi-decoded; a missing id fails decoding, a missing pageurl stays null.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Altetra(
    val id: String,
    val pageurl: Pageurl?=null
)
