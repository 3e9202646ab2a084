/*
 * Nullable match level, matched words and value, kept through code shrinking by Keep.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class Uuid(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
