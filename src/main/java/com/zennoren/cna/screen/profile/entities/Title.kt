/*
 * Holds a nullable value together with its match level and matched words.
 */
package com.zennoren.cna.screen.profile.entities

import androidx.annotation.Keep

@Keep
data class Title(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
