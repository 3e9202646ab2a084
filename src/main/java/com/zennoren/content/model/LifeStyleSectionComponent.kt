/*
 * Turns a lifestyle section into one section item and, when a view-more field id is set, a more
 * button after it. An empty story list produces nothing, even when the field id is set.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleMoreButton
import app.feed.items.LifeStyleSection as LifeStyleSectionItem

open class LifeStyleSectionComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val viewMoreUrlFieldId: String?,
    val stories: List<Story>,
    private val viewMoreUrl: String?,
    private val viewMoreTitle: String?,
    val ctaInfo: CtaInfo,
    private val viewMode: String?,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> =
        mutableListOf<FeedItem>().apply {
            if (stories.isNotEmpty()) {
                // The arguments are positional: the first story, the rest of the list, then label,
                // position, view mode and the component itself. A null URL or title is turned into
                // an empty string.
                add(LifeStyleSectionItem(
                    stories[0],
                    stories.subList(1, stories.size),
                    label,
                    position,
                    viewMode,
                    this@LifeStyleSectionComponent,
                    viewMoreUrl ?: "",
                    viewMoreTitle ?: ""
                ))

                // isBlank rejects both empty and whitespace-only ids. The URL itself is not
                // checked here; a null URL becomes an empty string.
                if (viewMoreUrlFieldId != null && !viewMoreUrlFieldId.isBlank()) {
                    add(
                        LifeStyleMoreButton(
                            this@LifeStyleSectionComponent,
                            viewMoreUrl ?: "",
                            viewMoreTitle.viewMoreTitleFallback(label),
                            position
                        )
                    )
                }

            }
        }
}
