/*
 * Groups nullable Brief, Nid, Title, Type and Uuid values plus an untyped name; any field may be
 * absent.
 */
package com.zennoren.cna.screen.profile.entities

import androidx.annotation.Keep

@Keep
data class HighlightResult(
    val brief: Brief?,
    val name: Any?,
    val nid: Nid?,
    val title: Title?,
    val type: Type?,
    val uuid: Uuid?
)
