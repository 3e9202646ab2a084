/*
 * Shows one season as a block with a label, a season-info text and a nested episode list fed by
 * EpisodesAdapter. bindEpisodeSeason stores the EpisodeSeasonItem, fills both texts and submits
 * the season's episodes to the nested adapter. A tap on the season info sends a SeasonInfoData to
 * the shared listener, and episode taps reach that same listener through the adapter.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.ProgramListBinding
import app.videodetails.items.EpisodeSeasonItem
import app.util.inflateView
import app.util.isTablet

class ProgramPlaylistViewHolder(view: View, itemClickListener: OnVideoDetailClick) :
    VideoDetailsVH(view) {

    /**
     * This is the payload for onItemAction. It carries the tapped season-info view and the
     * playlist component it belongs to.
     */
    internal data class SeasonInfoData(
        val view: View,
        val component: EpisodeProgramPlaylistComponent
    )

    val binding = ProgramListBinding.bind(view)

    /**
     * Each holder creates one adapter and reuses it across binds, so a recycled holder only
     * resubmits a list.
     */
    private val seasonAdapter = EpisodesAdapter(itemClickListener)

    init {
        binding.tvSeasonInfo.setOnClickListener { onSeasonClick(this, itemClickListener, it) }
        /**
         * Tablets get a two-column grid, and other devices get a single column.
         */
        if (itemView.context.isTablet()) {
            binding.rvProgramList.layoutManager =
                GridLayoutManager(itemView.context, 2)
        } else {
            binding.rvProgramList.layoutManager =
                LinearLayoutManager(view.context)
        }
        binding.rvProgramList.adapter = seasonAdapter
        /**
         * With nested scrolling off, the inner list does not handle scrolling itself and moves
         * with the outer list.
         */
        binding.rvProgramList.isNestedScrollingEnabled = false
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnVideoDetailClick): ProgramPlaylistViewHolder {
            return ProgramPlaylistViewHolder(
                view = parent.inflateView(R.layout.item_watch_program_playlist),
                itemClickListener = itemClickListener
            )
        }

        private fun onSeasonClick(
            holder: ProgramPlaylistViewHolder,
            listener: OnVideoDetailClick,
            view: View
        ) {
            // Clicks that arrive before the first bind find item null and are dropped.
            holder.item?.let {
                listener.onItemAction(
                    SeasonInfoData(view, it.component)
                )
            }
        }
    }

    private var item: EpisodeSeasonItem? = null
    override fun bindEpisodeSeason(item: EpisodeSeasonItem) {
        this.item = item
        binding.tvLabel.text = item.title
        binding.tvSeasonInfo.text = item.season.getSeasonFullName()
        seasonAdapter.submitList(item.season.episodes)
    }
}
