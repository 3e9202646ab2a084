/*
 * Shows a podcast's episodes as a single-column list inside a feed row. The init block builds one
 * EpisodeAdapter whose listener forwards every episode callback to a method of the shared
 * ItemClickListener, so the holder keeps no episode state of its own. On each bind, onItemEvent
 * attaches that adapter and a one-span grid, then submits the item's episodes.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerViewBinding
import app.feed.items.PodcastEpisodeRevampedItem
import app.menu.EpisodeAdapter
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Season
import com.zennoren.ui.main.BookmarkInfo

class PodcastEpisodeListViewHolder(
    view: android.view.View,
    itemClickListener: ItemClickListener
) : StoryViewHolder(view){

    /**
     * Assigned once in init and reused for every item this holder binds.
     */
    private val episodeAdapter: EpisodeAdapter
    private val binding = RecyclerViewBinding.bind(view)

    companion object Factory{

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return PodcastEpisodeListViewHolder(
                parent.inflateView(R.layout.item_podcast_revamped_episode_list, attachToRoot),
                itemClickListener
            )
        }
    }

    init {
        // Each callback calls exactly one ItemClickListener method and passes its arguments on
        // unchanged. For example, episode taps reach onItemAction and bookmark toggles reach
        // onBookmarkChanged.
        val episodeListener = object : EpisodeAdapter.EpisodeListener {
            override fun onPlay(details: ProgramDetails?) {
                itemClickListener.onProgramFollow(details)
            }

            override fun onPause(details: ProgramDetails?) {
                itemClickListener.onProgramUnfollow(details)
            }

            override fun onResume(details: ProgramDetails?) {
                itemClickListener.onProgramClick(details)
            }

            override fun onShare(first: String?, second: String?) {
                itemClickListener.onSectionClick(first, second)
            }

            override fun onItemClick(podCast: Season.EpisodeDetail) {
                itemClickListener.onItemAction(podCast)
            }

            override fun onBookmarkToggled(
                bookmarked: Boolean,
                bookmarkInfo: BookmarkInfo
            ) {
                itemClickListener.onBookmarkChanged(bookmarked, bookmarkInfo)
            }
        }
        episodeAdapter = EpisodeAdapter(episodeListener)
    }

    override fun onItemEvent(item: PodcastEpisodeRevampedItem) {
        with(binding) {
            // The adapter and the layout manager are reassigned on every bind, replacing whatever
            // the RecyclerView held before.
            recyclerView.adapter = episodeAdapter
            // A GridLayoutManager with a span count of 1 lays items out as a vertical list.
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 1)
            episodeAdapter.submitList(item.episodes)
        }
    }
}
