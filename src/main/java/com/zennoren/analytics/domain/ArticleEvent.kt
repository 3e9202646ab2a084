/*
 * Page event pairing the shared page fields with an Article; data-class equality compares all six
 * properties.
 */
package com.zennoren.analytics.domain

import com.zennoren.content.model.Article

data class ArticleEvent(
    override val id: String,
    override val title: String,
    override val uuid: String?,
    override val url: String?,
    override val site: String,
    val article: Article
) : PageEvent
