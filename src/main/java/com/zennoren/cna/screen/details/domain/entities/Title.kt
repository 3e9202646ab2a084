/*
 * Pairs a title value with its match level and matched words.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class Title(
val matchLevel: String?,
val matchedWords: List<Any>?,
val value: String?
)
