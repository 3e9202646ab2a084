/*
 * Shows a summit section's partners as a titled recycler row. A bind with no section, or with a
 * section whose partner list is null or empty, sets the row GONE. Otherwise the header title is
 * set and a new SummitPartnersAdapter is created with the partners submitted to it.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.items.SummitSectionItem
import app.util.context
import app.util.inflateView
import app.util.setScheduleHeaderTitle
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse
import app.binding.SpeakersListingBinding
import app.summit.SummitPartnersAdapter

class SummitPartnerListingViewHolder(itemView: View) : TypedStoryViewHolder(itemView) {

    private val binding = SpeakersListingBinding.bind(itemView)

    override fun bindSummitSection(item: SummitSectionItem) {
        val section = item.summitSection

        // Hides the row and stops when there is no section.
        if (section == null) {
            binding.root.visibility = View.GONE
            return
        }

        val sectionTitle = section.title
        // A missing partnersSection yields null here, which bindPartners treats as an empty list.
        val partnersMembers = section.partnersSection?.dataList

        bindPartners(sectionTitle, partnersMembers)
    }

    private fun bindPartners(sectionTitle: String?, partners: List<StoryResponse.SummitPartners>?) {
        // A null or empty partner list hides the row.
        if (!partners.isNullOrEmpty()) {
            binding.root.visibility = View.VISIBLE
            binding.listingTitleContainer.setScheduleHeaderTitle(sectionTitle)
            setupPartnerRecyclerView(binding, partners)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    /**
     * The empty check repeats the one in bindPartners, so here it only returns early. Each call
     * builds a new adapter rather than reusing the previous one.
     */
    private fun setupPartnerRecyclerView(binding: SpeakersListingBinding, partners: List<StoryResponse.SummitPartners>?) {
        binding.root.apply {
            if (partners.isNullOrEmpty()) {
                return
            }
            visibility = View.VISIBLE
            with(binding.speakersListing) {
                adapter = SummitPartnersAdapter(LayoutInflater.from(binding.context)).apply {
                    submitList(partners)
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            singleSpan: Boolean
        ): StoryViewHolder {
            // itemClickListener is not passed on, so this row has no click handling.
            return SummitPartnerListingViewHolder(
                parent.inflateView(R.layout.item_summit_partner_listing_parent, singleSpan),
            )
        }
    }
}
