/*
 * Collapses a top-stories list into a single landing feed item that leads with the first story and
 * always shows a divider.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.HomeTopStories

class HomeTopStoriesComponent(
  id: String,
  originalId: String,
  label: String?,
  labelDisplay: Boolean,
  stories: List<Story>,
  backgroundColor: Int,
  val ctaInfo: CtaInfo,
  private val isNavigable: Boolean,
  themeColor: String?,
  personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
  override fun toLandingItems(backgroundColor: Int, extra: Int): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    if (stories.isNotEmpty()) {
      // The first story leads and subList(1, size) supplies the rest, so one story gives an empty
      // remainder. With no stories the result stays an empty list.
      items +=
        HomeTopStories(
          label,
          stories[0],
          stories.subList(1, stories.size),
          backgroundColor,
          showDivider = true,
          isNavigable = isNavigable
        )
    }
    return items
  }
}
