/*
 * Turns a list of discover widgets into feed rows for a landing, listen or watch feed. The landing
 * conversion does all the work, and the listen and watch conversions simply reuse it. The output
 * is a divider, then an optional themed label, then one block holding all the widgets. Nothing is
 * emitted when the widget list is empty.
 */
package com.zennoren.content.model

import app.feed.items.ComponentDivider
import app.feed.items.DiscoverWidgetBlockItem
import app.feed.items.FeedItem
import app.feed.items.ThemedComponentLabel
import com.zennoren.R
import com.zennoren.settings.model.TextSize

class DiscoverWidgetComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    val discoverWidgets: List<DiscoverWidget> = listOf(),
    override val backgroundColor: Int,
    override val themeColor: String?,
    override val personalisationId: String,
    val isNavigable: Boolean,
    override val showReorderButton: Boolean = false
) : Component {

    /**
     * Neither position argument changes the output. Only the cluster position is passed on, and
     * only to the divider.
     */
    override fun toLandingItems(clusterPosition: Int, componentPosition: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        // An empty widget list yields an empty result, so no stray divider or label appears.
        if (discoverWidgets.isNotEmpty()) {
            items.add(ComponentDivider(clusterPosition))
            // When labelDisplay is false, the result is just the divider followed by the block.
            if (labelDisplay) {
                items.add(
                    ThemedComponentLabel(
                        title = label,
                        backgroundColor = R.color.shorts_component_background_color,
                        textColor = R.color.white,
                        textAppearance = R.style.CnaTextAppearance_Sp24_Bold,
                        isNavigable = isNavigable,
                        showReorderButton = showReorderButton
                    )
                )
            }
            items.add(DiscoverWidgetBlockItem(discoverWidgets, R.color.shorts_component_background_color))
        }

        return items
    }

    /**
     * Reuses the landing output with componentPosition 0, which that method ignores.
     */
    override fun toListenItems(clusterPosition: Int): List<FeedItem> = toLandingItems(clusterPosition, 0)

    /**
     * The headline text size is ignored, so the watch output matches the landing output.
     */
    override fun toWatchItems(
        clusterPosition: Int,
        componentPosition: Int,
        headlineTextSize: TextSize?
    ): List<FeedItem> = toLandingItems(clusterPosition, 0)
}
