/*
 * Moshi data class with a generated adapter, holding one location string.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pageurl(val location: String)
