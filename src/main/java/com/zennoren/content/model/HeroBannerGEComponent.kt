/*
 * Converts a hero-banner story list into feed item lists for the landing, listen and watch
 * surfaces. Each method builds an ordered list: an optional header label comes first, the story
 * content sits in the middle, and an optional more button built from ctaInfo comes last. Label
 * display, navigability and the reorder flag shape the label on all three surfaces.
 */
package com.zennoren.content.model

import app.feed.items.CarouselItem
import app.feed.items.DirectionCarouselItem
import app.feed.items.FeedItem
import app.feed.items.HeroBannerGEItem
import app.feed.items.HomeLabel
import app.feed.items.ListenFeaturedStoryItem
import app.feed.items.MoreButton
import com.zennoren.settings.model.TextSize

class HeroBannerGEComponent(
  id: String,
  originalId: String,
  label: String?,
  labelDisplay: Boolean,
  stories: List<Story>,
  backgroundColor: Int,
  private val ctaInfo: CtaInfo,
  private val isNavigable: Boolean,
  themeColor: String?,
  personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
  override fun toLandingItems(backgroundColor: Int, extra: Int): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    // The label needs stories as well as labelDisplay, but the banner item below is added even
    // when stories is empty.
    if (labelDisplay && stories.isNotEmpty()) {
      items += HomeLabel(label, backgroundColor, isNavigable = isNavigable, showReorderButton = showReorderButton)
    }
    items +=
      HeroBannerGEItem(
        stories,
        backgroundColor
      )
    // The more button appears only when there is at least one story and ctaInfo has a non-null
    // cta.
    if (stories.isNotEmpty()) {
      ctaInfo.cta?.let {
        items += MoreButton(this, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), backgroundColor)
      }
    }
    return items
  }

  override fun toListenItems(backgroundColor: Int): List<FeedItem> {
    return when {
      stories.isEmpty() -> emptyList()
      else ->
        mutableListOf<FeedItem>().apply {
          // The featured item receives the whole list, and the carousel gets every story after the
          // first. Three stories give a featured item plus a two-story carousel, and one story
          // gives no carousel.
          add(ListenFeaturedStoryItem(stories, backgroundColor))
          val carouselItems = stories.drop(1)
          if (carouselItems.isNotEmpty()) {
            add(CarouselItem(carouselItems, backgroundColor, true))
          }

          if (isNotEmpty()) {
            if (labelDisplay) {
              // Inserting at index 0 puts the label ahead of the featured item that was already
              // added.
              add(0, HomeLabel(label, backgroundColor, isNavigable = isNavigable, showReorderButton = showReorderButton))
            }
            ctaInfo.cta?.let {
              add(MoreButton(this@HeroBannerGEComponent, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), backgroundColor))
            }
          }
        }
    }
  }

  override fun toWatchItems(
    backgroundColor: Int,
    titleColor: Int,
    size: TextSize?
  ): List<FeedItem> {
    return when {
      stories.isEmpty() -> emptyList()
      else ->
        mutableListOf<FeedItem>().apply {
          add(DirectionCarouselItem(stories, backgroundColor, false))
          if (isNotEmpty() && labelDisplay) {
            // Watch labels also carry titleColor and go to index 0, so they sit above the
            // carousel.
            add(0, HomeLabel(label, backgroundColor, titleColor, isNavigable = isNavigable, showReorderButton = showReorderButton))
          }
          ctaInfo.cta?.let {
            add(MoreButton(this@HeroBannerGEComponent, it, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), backgroundColor))
          }
        }
    }
  }
}
