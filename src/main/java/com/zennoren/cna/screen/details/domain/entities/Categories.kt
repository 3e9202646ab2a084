/*
 * Same shape as Brief without fullyHighlighted; matchedWords has untyped elements and every field
 * may be null.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class Categories(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?,
)
