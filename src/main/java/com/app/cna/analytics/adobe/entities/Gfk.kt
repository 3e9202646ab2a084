package com.app.cna.analytics.adobe.entities

import androidx.annotation.Keep

/**
 * An entry of the page-view response's gfk list: the GfK custom parameters ("cp1", "cp2", ...)
 * the player sends with a stream.
 */
@Keep
data class Gfk(
    val cp: Map<String, String?>? = null
)
