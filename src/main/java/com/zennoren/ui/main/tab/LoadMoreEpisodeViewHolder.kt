/*
 * Binds the podcast load-more row. The row is visible only while the selected season has another
 * page, and a progress bar replaces the button while loading. The click handler is attached once
 * and reads the most recently bound item, turning a tap into a LoadMoreEpisodeEvent of its season
 * and component for the shared click listener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.LoadMoreButtonBinding
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Season
import app.feed.items.PodcastLoadMoreEpisodeButtonItem
import app.util.inflateView

class LoadMoreEpisodeViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener,
) : StoryViewHolder(view) {

    private val binding = LoadMoreButtonBinding.bind(view)
    /**
     * Holds the last bound item so that the handler set in init acts on the row's current data.
     */
    private var currentItem: PodcastLoadMoreEpisodeButtonItem? = null

    init {
        binding.btLoadMore.setOnClickListener { notifyLoadMoreClicked(itemClickListener, it) }
    }

    override fun onItemEvent(item: PodcastLoadMoreEpisodeButtonItem) {
        currentItem = item
        val isNextPageAvailable = item.selectedSeason.isNextPageAvailable()
        binding.root.visibility = if (isNextPageAvailable) View.VISIBLE else View.GONE
        // The progress bar and the button are mutually exclusive: when isLoading is true, only the
        // spinner shows.
        binding.pbLoading.visibility = if (item.isLoading) View.VISIBLE else View.GONE
        binding.btLoadMore.visibility = if (item.isLoading) View.GONE else View.VISIBLE
    }

    private fun notifyLoadMoreClicked(
        itemClickListener: LandingViewHolder.ItemClickListener,
        view: View,
    ) {
        val item = currentItem
        // A tap before any bind finds null and sends nothing.
        if (item != null)
            itemClickListener.onItemAction(
                LoadMoreEpisodeEvent(
                    item.selectedSeason,
                    item.component,
                )
            )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_podcast_load_more_episode_button, attachToRoot,
            )
            return LoadMoreEpisodeViewHolder(view, itemClickListener)
        }
    }

    data class LoadMoreEpisodeEvent(
        val season: Season, val component: Component
    )
}
