/*
 * Holds a hero edition video block's identity, label, colours and stories as a Component. It adds
 * nothing to the landing feed, since toLandingItems always returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem

class HeroEditionVideoComponent(
  override val id: String,
  override val originalId: String,
  override val label: String?,
  override val labelDisplay: Boolean,
  override val backgroundColor: Int,
  val stories: List<Story> = emptyList(),
  override val themeColor: String?,
  val isNavigable: Boolean = false,
  override val personalisationId: String
) : Component {
  override fun toLandingItems(backgroundColor: Int, extra: Int): List<FeedItem> {
    return emptyList()
  }
}
