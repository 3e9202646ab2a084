package com.zennoren.cna.screen.profile.entities

import D8.l_2
import androidx.annotation.Keep

/**
 * Same shape as Title and Type. value, matchLevel and matchedWords may each be null.
 */
@Keep  @l_2(generateAdapter = true)
data class Uuid(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
