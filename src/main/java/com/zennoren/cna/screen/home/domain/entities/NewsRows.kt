/*
 * A row of NewsItem entries; categoryId is never null, while newItems may be null.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class NewsRows(
    val contentType: String?,
    val categoryId: Int,
    val header: String?,
    val newItems: ArrayList<NewsItem>?
)
