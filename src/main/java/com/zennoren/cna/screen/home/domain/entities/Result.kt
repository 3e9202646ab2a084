/*
 * Holds a page's title, url, uuid and layout sections, all nullable.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class Result(
    val title: String?,
    val url: String?,
    val layoutSectionList: List<LayoutSection>?,
    val uuid: String?,
)
