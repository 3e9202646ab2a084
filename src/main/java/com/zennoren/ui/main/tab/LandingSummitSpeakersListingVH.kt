/*
 * Shows a summit section as a titled list of speakers and hides the whole row when the section is
 * missing or has no speakers. bindSummitSection chooses the title color and hands the title,
 * speakers and color to showSpeakers. showSpeakers sets the header and installs a fresh layout
 * manager and SpeakerAdapter on every call. Speaker clicks go to the listener's onItemAction.
 */
package com.zennoren.ui.main.tab

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse
import app.binding.SpeakersListingBinding2
import app.feed.items.SummitSectionItem
import app.summit.SpeakerAdapter
import app.util.getContext2
import app.util.inflateView
import app.util.isNightMode
import app.util.isTablet
import app.util.parseColor
import app.util.setScheduleHeaderTitle

class LandingSummitSpeakersListingVH(
    itemView: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : TypedStoryViewHolder(itemView) {

    private val binding = SpeakersListingBinding2.bind(itemView)

    override fun bindSummitSection(item: SummitSectionItem) {
        val section = item.summitSection
        if (section == null) {
            // A recycled holder may still be VISIBLE from an earlier item, so hiding has to be
            // explicit; showSpeakers makes the row visible again when a later item has speakers.
            binding.root.visibility = View.GONE
            return
        }
        val sectionTitle = section.title
        val speakers = section.speakersSection?.dataList
        // Night mode always uses the white_almost_opaque resource. Otherwise the parsed label
        // color is used, and the fixed fallback applies only when parsing returns null, because ?:
        // binds to the else branch alone.
        val sectionColor =
            if (binding.getContext2().isNightMode()) ContextCompat.getColor(binding.getContext2(), R.color.white_almost_opaque)
            else item.label.parseColor()
                ?: Color.parseColor("#B50000")

        showSpeakers(sectionTitle, speakers, sectionColor)
    }

    fun showSpeakers(sectionTitle: String?, speakers: List<StoryResponse.SummitSpeaker>?, sectionColor: Int) {
        val listingView = binding.root

        // With a null or empty list the row is hidden.
        if (!speakers.isNullOrEmpty()) {
            listingView.visibility = View.VISIBLE

            binding.listingTitleContainer.setScheduleHeaderTitle(sectionTitle)
            binding.showSpeakers(speakers, sectionColor)
        } else {
            listingView.visibility = View.GONE
        }
    }

    private fun SpeakersListingBinding2.showSpeakers(speakers: List<StoryResponse.SummitSpeaker>?, sectionColor: Int) {
        if (!speakers.isNullOrEmpty()) {
            root.visibility = View.VISIBLE

            // Tablets get a 3-column grid and phones a single vertical list. Both the layout
            // manager and the adapter are replaced on each bind, so nothing carries over from the
            // section bound before.
            speakersListing.layoutManager = if (getContext2().isTablet()) {
                GridLayoutManager(getContext2(), 3)
            } else {
                LinearLayoutManager(getContext2())
            }
            speakersListing.adapter = SpeakerAdapter(
                layoutInflater = LayoutInflater.from(getContext2()),
                titleStyle = sectionColor,
                onSpeakerClicked = clickListener::onItemAction
            ).also {
                it.submitList(speakers)
            }
        }
    }
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val itemView = parent.inflateView(R.layout.item_summit_speaker_listing_parent, attachToParent)
            return LandingSummitSpeakersListingVH(itemView, itemClickListener)
        }
    }
}
