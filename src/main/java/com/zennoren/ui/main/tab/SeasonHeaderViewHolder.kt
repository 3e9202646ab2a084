/*
 * Renders the header above a podcast episode listing: a label line and a season selector. Binding
 * stores the item so the season tap, registered once in init, can send a SeasonClickEvent to the
 * landing click listener. That event carries the tapped view and the item's playlist component.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent

import app.feed.items.PodcastEpisodeListingHeaderRevampedItem
import app.binding.SeasonLabelBinding
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone

class SeasonHeaderViewHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private val binding = SeasonLabelBinding.bind(view)
    private var item: PodcastEpisodeListingHeaderRevampedItem? = null

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_podcast_episode_header_revamped,
                attachToParent
            )
            return SeasonHeaderViewHolder(view, itemClickListener)
        }
    }

    init {
        binding.tvSeason.setOnClickListener(this::onSeasonClick)
    }

    private fun onSeasonClick(view: View) {
        item?.let { clickListener.onItemAction(SeasonClickEvent(view, it.component)) }
    }

    override fun onItemEvent(item: PodcastEpisodeListingHeaderRevampedItem) {
        this.item = item
        // A null or empty component label falls back to the fixed text "Latest Episode". That text
        // is still hidden below when labelDisplay is false.
        val label = if (item.component.label.isNullOrEmpty()) {
            "Latest Episode"
        } else {
            item.component.label
        }
        binding.tvLabel.setSanitizedText(label)
        binding.tvSeason.setSanitizedTextOrGone(item.seasonFullName)

        val labelVisible =
            if (item.component.labelDisplay) View.VISIBLE else View.GONE

        binding.tvLabel.visibility = labelVisible
    }

    /**
     * Bundles the tapped view and the component so one onItemAction call can carry both.
     */
    data class SeasonClickEvent(val view: View, val component: ProgramPlaylistComponent)
}
