/*
 * Holds a list of related articles for a surprise-me slot but contributes no rows to the landing
 * feed.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import app.feed.items.FeedItem

@Keep
data class SurpriseMeComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    @ColorRes override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    /**
     * Always returns an empty list, and the articles are not read here.
     */
    override fun toLandingItems(position: Int, size: Int): List<FeedItem> {
        return buildList { }
    }

}
