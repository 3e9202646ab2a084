/*
 * Holds nullable uuid and viewMode; @Keep stops shrinkers removing it.
 */
package com.app.cna.network.landing.request

import androidx.annotation.Keep

@Keep
data class ComponentRequest(
        val uuid: String?,
        val viewMode: String?
)
