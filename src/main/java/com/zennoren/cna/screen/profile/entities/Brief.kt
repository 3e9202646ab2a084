/*
 * Holds a nullable match level, matched words and value, kept from code shrinking by @Keep.
 */
package com.zennoren.cna.screen.profile.entities

import androidx.annotation.Keep

@Keep
data class Brief(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
