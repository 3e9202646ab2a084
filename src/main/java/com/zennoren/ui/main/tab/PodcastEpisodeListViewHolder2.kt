/*
 * Shows a podcast item's episodes in a nested recycler. Each holder owns one EpisodeAdapter, and
 * its episode listener forwards taps to the landing ItemClickListener. Every bind attaches the
 * adapter and a fresh grid layout manager, then submits the item's episodes.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.Season.EpisodeDetail
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.RecyclerViewBinding7 as PodcastEpisodeListBinding
import app.feed.items.PodcastEpisodeItem
import app.listen.EpisodeAdapter
import app.util.inflateView
import app.util.isTablet

internal class PodcastEpisodeListViewHolder2(view: View, itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    private val binding = PodcastEpisodeListBinding.bind(view)

    private val adapter =
        EpisodeAdapter(listener = PodcastClickListener(itemClickListener))

    override fun onItemEvent(item: PodcastEpisodeItem) {
        binding.recyclerView.setAdapter(adapter)
        // The grid has two columns on tablets and one on phones; a new manager is created on each
        // bind.
        binding.recyclerView.setLayoutManager(GridLayoutManager(itemView.context, if (itemView.context.isTablet()) 2 else 1))
        adapter.submitList(item.episodes)
    }

    /**
     * Adapts episode callbacks to ItemClickListener so the episode adapter needs no knowledge of
     * the landing screen.
     */
    class PodcastClickListener(
        private val listener: ItemClickListener
    ) : EpisodeAdapter.EpisodeListener {
        override fun onEpisodeClick(podCast: EpisodeDetail) {
            listener.onItemAction(podCast)
        }

        /**
         * The tapped view is passed on as the anchor for the options, with true as the third
         * argument to onItemOptionsClick.
         */
        override fun onEpisodeMenuClick(vOption: View, podCast: EpisodeDetail) {
            listener.onItemOptionsClick(vOption, podCast, true)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_podcast_episode_list, attachToRoot)
            return PodcastEpisodeListViewHolder2(view, itemClickListener)
        }
    }
}
