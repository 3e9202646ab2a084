/*
 * One news entry: height and width are non-null Ints, and the other fields are nullable Strings.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class NewsItem(
    val title: String?,
    val subTitle: String?,
    val posterImage: String?,
    val height: Int,
    val width: Int
)
