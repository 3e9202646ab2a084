/*
 * Builds a list aligned with the concat adapter's positions and passes it to the section
 * navigation view, if the binding exists.
 */
package com.zennoren.ui.main.tab.home.section_landing

import androidx.recyclerview.widget.ConcatAdapter
import app.feed.items.FeedItem
import app.story.list.FeedAdapter

internal class SectionNavigationItemsUpdater(
    private val concatAdapter: ConcatAdapter,
    private val fragment: SectionLandingFragment
) {
    private fun PostsViewItemsUpdater() {
        val items = mutableListOf<FeedItem?>()
        concatAdapter.adapters.forEach {
            when (it) {
                is FeedAdapter -> {
                    items.addAll(it.currentList)
                }
                else -> {
                    // Other adapters add one null per item so that indexes match concat positions:
                    // a 2-item header followed by 3 posts gives [null, null, p1, p2, p3].
                    items.addAll(MutableList(it.itemCount) { null })
                }
            }
        }
        fragment.getBinding()
            ?.sectionNavigation
            ?.setSectionItems(items)
    }

    fun run() {
        PostsViewItemsUpdater()
    }
}
