/*
 * Turns a 1x4 listing section into at most one landing row that bundles every story with the
 * label, the CTA info, the background colour or image, and the theme. Unlike the other components,
 * it implements Component directly and declares each property itself, and it emits nothing when
 * there are no stories. The class is open for subclassing.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.CnarListing1x4Item

open class CnarListing1x4Component(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val stories: List<Story>,
    val componentBgColor: String?,
    val componentBgImage: String?,
    val componentTheme: Int,
    val ctaInfo: CtaInfo,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().also { items ->
            if (stories.isNotEmpty()) {
                // All stories go into this single row without filtering or trimming.
                items.add(
                    CnarListing1x4Item(
                        stories,
                        label,
                        ctaInfo,
                        index,
                        componentBgColor,
                        componentBgImage,
                        componentTheme
                    )
                )
            }
        }
    }
}
