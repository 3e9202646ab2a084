package com.zennoren.cna.screen.profile.entities

import D8.l_2
import androidx.annotation.Keep

/**
 * matchedWords elements are untyped, so callers must check each element's type before use.
 */
@Keep @l_2(generateAdapter = true)
data class Type(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
