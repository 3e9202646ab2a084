/*
 * Renders the load-more control below a season's episodes. bindSeasonMoreButton records the
 * EpisodeSeasonMoreButtonItem and shows either the button or a progress bar, based on the season's
 * paging state and the item's loading flag. A button tap sends a SeasonMoreData with the item's
 * component and season to the shared listener.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.ExpandButtonBinding
import app.videodetails.items.EpisodeSeasonMoreButtonItem
import app.util.inflateView

class ShowMoreViewHolder(view: View, itemClickListener: OnVideoDetailClick) :
    VideoDetailsVH(view) {
    val binding = ExpandButtonBinding.bind(view)

    init {
        binding.expandButton.setOnClickListener { onLoadMoreClick(this, itemClickListener, it) }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnVideoDetailClick): ShowMoreViewHolder {
            return ShowMoreViewHolder(
                view = parent.inflateView(R.layout.item_watch_program_playlist_more_button),
                itemClickListener = itemClickListener
            )
        }

        private fun onLoadMoreClick(
            holder: ShowMoreViewHolder,
            listener: OnVideoDetailClick,
            view: View
        ) {
            // Clicks that arrive before the first bind find item null and are ignored.
            holder.item?.let {
                listener.onItemAction(
                    SeasonMoreData(component = it.component, season = it.season)
                )
            }
        }
    }

    private var item: EpisodeSeasonMoreButtonItem? = null
    override fun bindSeasonMoreButton(item: EpisodeSeasonMoreButtonItem) {
        this.item = item

        // The button appears only when a next page exists and no load is running. For example,
        // isLoading set to true hides the button and shows progress even if a next page exists.
        // When there is no next page and nothing is loading, both stay hidden.
        binding.expandButton.isVisible =
            item.season.isNextPageAvailable() && !item.isLoading
        binding.progressBar.isVisible = item.isLoading
    }

    /**
     * This payload goes to onItemAction and identifies which component and season to page.
     */
    internal data class SeasonMoreData(
        val component: EpisodeProgramPlaylistComponent,
        val season: Season
    )
}
