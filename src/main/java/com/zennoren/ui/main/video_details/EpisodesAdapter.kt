/*
 * Lists a season's episodes as rows by holding Season.EpisodeDetail items in a ListAdapter.
 * onCreateViewHolder builds each row through EpisodeViewHolder.create, and onBindViewHolder hands
 * it the item at that position. Each holder remembers its last bound episode so that both row taps
 * and options-button taps reach the shared OnVideoDetailClick listener with that episode.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Season
import com.zennoren.ui.main.video_details.VideoDetailsVH.OnVideoDetailClick
import app.binding.NowPlayingItemBinding
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone

/**
 * Calls to submitList are compared against the current list with Season.EpisodeDetail.DIFF_UTIL,
 * so only rows that changed get rebound.
 */
internal class EpisodesAdapter(val itemClickListener: OnVideoDetailClick) :
    ListAdapter<Season.EpisodeDetail, EpisodesAdapter.EpisodeViewHolder>(Season.EpisodeDetail.DIFF_UTIL) {

    class EpisodeViewHolder(view: View, itemClickListener: OnVideoDetailClick) :
        RecyclerView.ViewHolder(view) {
        val binding = NowPlayingItemBinding.bind(view)

        /**
         * Listeners are attached once per holder rather than on every bind. They read the holder's
         * episode when the click happens, so a recycled holder reports the episode it was bound to
         * last.
         */
        init {
            itemView.setOnClickListener { onItemClick(this, itemClickListener, it) }
            binding.options.setOnClickListener { onMoreClick(this, itemClickListener, it) }
        }

        companion object {
            fun create(parent: ViewGroup, itemClickListener: OnVideoDetailClick): EpisodeViewHolder {
                val view = parent.inflateView(R.layout.item_episode_program_playlist)
                return EpisodeViewHolder(view, itemClickListener)
            }

            private fun onItemClick(holder: EpisodeViewHolder, listener: OnVideoDetailClick, view: View) {
                holder.episode?.let { listener.onItemAction(it) }
            }

            /**
             * The tapped options view goes to the listener together with the episode and a fixed
             * true flag.
             */
            private fun onMoreClick(holder: EpisodeViewHolder, listener: OnVideoDetailClick, view: View) {
                holder.episode?.let { listener.onItemOptionsClick(view, it, true) }
            }
        }

        /**
         * This stays null until the first bind, and both click handlers ignore clicks while it is
         * null.
         */
        private var episode: Season.EpisodeDetail? = null
        fun bind(episodeDetails: Season.EpisodeDetail) {
            this.episode = episodeDetails
            binding.name.setSanitizedText(episodeDetails.programme?.name)
            binding.title.setSanitizedText(episodeDetails.title)
            binding.image.loadImage(episodeDetails.imageUrl)
            binding.watchDuration.setTextOrGone(episodeDetails.duration)
            // The icon and nowPlayingGroup are always opposites. A playing episode shows the
            // now-playing group and hides the icon, and any other episode does the reverse.
            binding.icon.visibility =
                if (episodeDetails.isVideoPlaying()) View.GONE else View.VISIBLE
            binding.nowPlayingGroup.visibility =
                if (episodeDetails.isVideoPlaying()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
