/*
 * Wraps a non-null, mutable ArrayList of NewsRows.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class NewsResponse(
    val newsRows: ArrayList<NewsRows>
)
