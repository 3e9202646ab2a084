/*
 * Binds a podcast episode list header: a label that falls back to fixed text, and an optional
 * season text whose tap sends a SeasonClickEvent.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import app.binding.SeasonLabelBinding
import app.feed.items.PodcastEpisodeHeaderItem
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone

class PodcastEpisodeHeaderViewHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) :
    StoryViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            small: Boolean
        ): StoryViewHolder {
            return PodcastEpisodeHeaderViewHolder(
                parent.inflateView(R.layout.item_podcast_episode_listing_header, small),
                itemClickListener
            )
        }
    }

    private val binding: SeasonLabelBinding = SeasonLabelBinding.bind(view)
    /**
     * Set on each bind; season taps that come before the first bind are ignored.
     */
    private var currentItem: PodcastEpisodeHeaderItem? = null

    init {
        binding.tvSeason.setOnClickListener {
            currentItem?.run {
                itemClickListener.onItemAction(SeasonClickEvent(it, this.component))
            }
        }
    }

    override fun onItemEvent(item: PodcastEpisodeHeaderItem) {
        currentItem = item
        // A null labelDisplay counts as false and hides the label.
        binding.tvLabel.isVisible = item.component.labelDisplay == true
        // A null or empty label becomes "Latest Episode"; the text is still set even when the
        // label is hidden.
        val podcastLabel = if (item.component.label.isNullOrEmpty()) "Latest Episode" else item.component.label

        binding.tvLabel.setSanitizedText(podcastLabel)
        binding.tvSeason.setSanitizedTextOrGone(item.seasonLabel)
    }

    /**
     * Carries the tapped season view and the bound item's component to onItemAction.
     */
    data class SeasonClickEvent(
        val view: View,
        val component: ProgramPlaylistComponent
    )
}
