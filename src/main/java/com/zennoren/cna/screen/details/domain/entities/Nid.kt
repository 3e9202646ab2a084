package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

/** The highlight of a search hit's node id. */
@Keep
data class Nid(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
