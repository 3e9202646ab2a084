/*
 * Builds the feed rows for a homepage "more top stories" section. This section has no
 * call-to-action and no themed resources. The divider, the optional plain ComponentLabel and the
 * HomeMoreTopStory block all share the background colour the caller supplies. Only the text colour
 * and font are fixed resources. ctaInfo is stored but not read by this class.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.HomeMoreTopStory

class HomepageMoreTopStoriesComponent(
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
) : StoryListComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    stories = stories,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
    showReorderButton = showReorderButton
) {

    /**
     * With no stories the list stays empty. With stories and labelDisplay true, the result is
     * divider, label, story block; with labelDisplay false, it is divider and story block.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return buildList {

            if (stories.isNotEmpty()) {
                add(ComponentDivider(backgroundColor = backgroundColor))

                if (labelDisplay) {
                    add(
                        ComponentLabel(
                            title = label,
                            backgroundColor = backgroundColor,
                            navigable = isNavigable,
                            showReorderButton = showReorderButton
                        )
                    )
                }
                // All stories go into one item rather than one item per story.
                add(
                    HomeMoreTopStory(
                        stories = stories,
                        backgroundColor = backgroundColor,
                        textColor = R.color.default_text_color,
                        font = R.font.delegate_medium
                    )
                )
            }
        }
    }
}
