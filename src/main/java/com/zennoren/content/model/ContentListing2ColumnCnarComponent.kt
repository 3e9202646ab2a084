/*
 * Turns a story list into feed rows for a two-column listing: a divider, an optional label, one
 * row per story and, when a CTA is set, a spacer and a CTA row. The landing and listen entry
 * points produce the same rows, and the caller's position is reused as each row's background
 * colour.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.ContentListing2ColumnCnarItem
import app.feed.items.FeedItem
import app.feed.items.SpaceItem

class ContentListing2ColumnCnarComponent(
  id: String,
  originalId: String,
  label: String?,
  labelDisplay: Boolean,
  stories: List<Story>,
  position: Int,
  val ctaInfo: CtaInfo,
  private val isNavigable: Boolean,
  labelSubtitle: String?,
  personalisationId: String,
  showReorderButton: Boolean = false
) : StoryListComponent(
  id,
  originalId,
  label,
  labelDisplay,
  stories,
  position,
  labelSubtitle,
  personalisationId,
  showReorderButton
) {

  /**
   * An empty story list returns nothing, so no divider or label is shown on its own. For example,
   * three stories with a label and a CTA give seven items: divider, label, three story rows,
   * spacer and CTA.
   */
  override fun toLandingItems(position: Int, rowIndex: Int): List<FeedItem> {
    val textColor = R.color.default_text_color
    if (stories.isEmpty()) return emptyList()
    val items = mutableListOf<FeedItem>()
    items.add(ComponentDivider(R.color.component_divider_color))
    if (labelDisplay) {
      items.add(
        ComponentLabel(
          title = label,
          backgroundColor = position,
          textColor = textColor,
          navigable = isNavigable,
          showReorderButton = showReorderButton
        )
      )
    }

    // Only the first story row hides its divider, and each row also gets its index and the story
    // count.
    stories.forEachIndexed { index, story ->
      items += ContentListing2ColumnCnarItem(
        story,
        showDivider = index != 0,
        backgroundColor = position,
        position = index,
        totalItems = stories.size
      )
    }

    if (items.isNotEmpty()) {
      items += SpaceItem(
        R.dimen.content_listing_2col_item_cta_spacing,
        R.color.default_background_color
      )
      ctaInfo.cta?.let {
        items += ComponentCta(
          component = this,
          cta = it,
          label = viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
          backgroundColor = position,
          textColor = textColor
        )
      }
    }
    return items
  }

  override fun toListenItems(position: Int): List<FeedItem> {
    return toLandingItems(position, 0)
  }
}
