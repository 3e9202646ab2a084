/*
 * Holds a highlighted value with its match level, matched words and a fully-highlighted flag;
 * every field may be null.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class Brief(
    val fullyHighlighted: Boolean?,
    val matchLevel: String?,
    val matchedWords: List<String>?,
    val value: String?,
)
