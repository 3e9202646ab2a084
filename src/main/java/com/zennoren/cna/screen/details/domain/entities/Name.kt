/*
 * Records one highlighted name value with its match level, matched words and full-highlight flag.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class Name(
    val fullyHighlighted: Boolean?,
    val matchLevel: String?,
    val matchedWords: List<String>?,
    val value: String?
)
