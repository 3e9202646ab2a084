package com.zennoren.content.model

import app.videodetails.items.VideoDetailsPrimaryTopStories
import app.videodetails.items.VideoDetailsItem
import app.videodetails.items.VideoDetailsLabel

data class VideoCiaWidgetComponent(
    override val id: String,
    val label: String?,
    val labelDisplay: Boolean,
    val articles: List<RelatedArticle>,
) : VideoComponent {
    override fun toVideoDetailsItems(index: Int): List<VideoDetailsItem> {
        val items = arrayListOf<VideoDetailsItem>()
        // An empty articles list yields no items for this widget. Example:
        // three articles give one primary and two secondary; one article gives an empty secondary
        // list.
        val primaryArticle = articles.firstOrNull() ?: return items
        val secondaryArticles = articles.drop(1)
        val primaryTopStoriesItem = VideoDetailsPrimaryTopStories(
            article = primaryArticle,
            backgroundColor = index,
            articleList = secondaryArticles,
        )
        items.add(primaryTopStoriesItem)
        // The label is inserted at position 0 so it comes before the top-stories item.
        if (items.isNotEmpty() && labelDisplay) {
            items.add(
                index = 0,
                element = VideoDetailsLabel(
                    title = label,
                    backgroundColor = index,
                ),
            )
        }
        return items
    }
}
