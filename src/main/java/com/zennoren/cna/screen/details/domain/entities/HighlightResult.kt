/*
 * Groups the nullable highlight parts of a result; the name part is a list of Name matches.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep

@Keep
data class HighlightResult(
    val brief: Brief?,
    val categories: Categories?,
    val name: List<Name>?,
    val nid: Nid?,
    val title: Title?,
    val type: Type?,
    val uuid: Uuid?
)
