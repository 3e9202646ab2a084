/*
 * Parsed analytics response: an omniture map and a nullable array of GfK maps.
 */
package com.app.cna.analytics.analytics

data class RTResponse(
    val omniture: Map<String, Any>?,
    val gfk: Array<Map<String, Any>?>?
)
