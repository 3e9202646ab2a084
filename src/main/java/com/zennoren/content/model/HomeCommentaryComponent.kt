/*
 * Lays out a landing-page commentary section in this order: divider, optional label, commentary
 * stories and optional call to action, with commentary-specific text appearances. The class is
 * open and forwards showReorderButton to StoryListComponent.
 */
package com.zennoren.content.model

import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.HomeCommentaryStory
import com.zennoren.R

open class HomeCommentaryComponent(
  id: String,
  originalId: String,
  label: String?,
  labelDisplay: Boolean,
  stories: List<Story>,
  backgroundColor: Int,
  val ctaInfo: CtaInfo,
  private val isNavigable: Boolean,
  themeColor: String?,
  personalisationId: String,
  showReorderButton: Boolean = false
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId, showReorderButton) {
  override fun toLandingItems(backgroundColor: Int, extra: Int): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    // With no stories nothing is emitted, not even the divider.
    if (stories.isNotEmpty()) {
      items += ComponentDivider(R.color.component_divider_color)
      if (labelDisplay) {
        items +=
          ComponentLabel(
            label,
            backgroundColor,
            navigable = isNavigable,
            showReorderButton = showReorderButton,
            textAppearance = R.style.CnaTextAppearance_LandingPage_Commentary_SectionHeader_Title
          )
      }
      // The story block uses the default background colour resource instead of the backgroundColor
      // argument, while the label and the cta use the argument.
      items += HomeCommentaryStory(stories, R.color.default_background_color)
      ctaInfo.cta?.let {
        items +=
          ComponentCta(
            this,
            it,
            viewMoreTitleFallback(ctaInfo.viewMoreTitle, label),
            backgroundColor,
            textAppearance = R.style.CnaTextAppearance_LandingPage_Commentary_Cta_Title
          )
      }
    }
    return items
  }
}
