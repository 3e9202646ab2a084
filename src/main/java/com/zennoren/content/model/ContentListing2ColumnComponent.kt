/*
 * Builds feed rows for a two-column story listing. The landing and listen views share one path,
 * while the watch view goes through the default listing helper. Stories become rows first, then an
 * optional more button is added, and the label is inserted last at the front.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.ListenContentListing2Column
import app.feed.items.MoreButton

class ContentListing2ColumnComponent(
  id: String,
  originalId: String,
  label: String?,
  labelDisplay: Boolean,
  stories: List<Story>,
  position: Int,
  val ctaInfo: CtaInfo,
  private val isNavigable: Boolean,
  labelSubtitle: String?,
  personalisationId: String
) : StoryListComponent(
  id,
  originalId,
  label,
  labelDisplay,
  stories,
  position,
  labelSubtitle,
  personalisationId
) {

  override fun toLandingItems(position: Int, rowIndex: Int): List<FeedItem> {
    // The row index is ignored here, so the landing output equals the listen output for the same
    // position.
    return toListenItems(position)
  }


  override fun toListenItems(position: Int): List<FeedItem> {
    // An empty story list returns an empty list, so neither the label nor the more button appears
    // without stories.
    if (stories.isEmpty()) {
      return emptyList()
    }
    val items = mutableListOf<FeedItem>()
    stories.forEachIndexed { index, story ->
      items.add(
        ListenContentListing2Column(
          story = story,
          showDivider = index != 0,
          backgroundColor = position
        )
      )
    }
    if (items.isNotEmpty()) {
      ctaInfo.cta?.let {
        items.add(
          MoreButton(
            component = this,
            cta = it,
            label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
            backgroundColor = position
          )
        )
      }
      if (labelDisplay) {
        // Inserting at index 0 after the loop puts the label ahead of the stories and the more
        // button, so the order of the result differs from the order in which rows were built.
        items.add(
          0,
          HomeLabel(
            label,
            position,
            isNavigable = isNavigable,
            showReorderButton = showReorderButton
          )
        )
      }
    }
    return items
  }

  /**
   * rowIndex is passed on as the items' colour, as the default listing's second argument.
   */
  override fun toWatchItems(position: Int, rowIndex: Int, size: TextSize?): List<FeedItem> {
    return DefaultStoryListingComponent.toDefaultWatchItems(
      component = this,
      label = label,
      labelDisplay = labelDisplay,
      stories = stories,
      ctaInfo = ctaInfo,
      position = position,
      color = rowIndex,
      size = size,
      isNavigable = isNavigable,
      showReorderButton = showReorderButton
    )
  }
}
