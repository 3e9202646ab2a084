/*
 * Shows partner groups, each with a title and a nested list of partner logos. Each bind builds a
 * new SummitPartnerAdapter for the group. It also picks the layout on each bind: a centered,
 * wrapping flexbox grid with fixed-width images on tablets, or a plain vertical list on phones. A
 * group with no partners is hidden entirely.
 */
package app.summit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSummitPartnersBinding
import app.ui.TextSizeListAdapter
import app.util.context
import app.util.isTablet
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.content.network.response.StoryResponse
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SummitPartnersAdapter(private val inflater: LayoutInflater) :
    TextSizeListAdapter<StoryResponse.SummitPartners, SummitPartnersAdapter.PartnersViewHolder>(
        partnerDiffCallback
    ) {

    companion object {
        val partnerDiffCallback = object : DiffUtil.ItemCallback<StoryResponse.SummitPartners>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.SummitPartners,
                newItem: StoryResponse.SummitPartners
            ): Boolean {
                // Groups are matched by title, so two groups with the same title count as the same
                // row.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.SummitPartners,
                newItem: StoryResponse.SummitPartners
            ): Boolean {
                // Contents are the same only when the partner lists are equal. Any change to a
                // logo or link triggers a rebind.
                return oldItem.partners == newItem.partners
            }
        }
    }

    inner class PartnersViewHolder(val binding: ItemSummitPartnersBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(partnerData: StoryResponse.SummitPartners) {
            binding.partnerTitle.setTextOrGone(partnerData.title)
            // The check runs on every bind, not once per adapter, so the layout follows whatever
            // the context reports at bind time.
            val isTablet = binding.context.isTablet()
            val listingWidth: Int
            val layoutManager: RecyclerView.LayoutManager
            if (isTablet) {
                // getDimension returns pixels as a float, and toInt drops the fraction.
                listingWidth =
                    binding.context.resources.getDimension(R.dimen.summit_partner_listing_child_image_width)
                        .toInt()
                // The items flow left to right and wrap onto new rows. Each row is centered on
                // both axes, so a short last row stays in the middle.
                layoutManager = FlexboxLayoutManager(binding.context)
                layoutManager.apply {
                    justifyContent = JustifyContent.CENTER
                    alignItems = AlignItems.CENTER
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
            } else {
                // A value of -1 fails the positive check in SummitPartnerAdapter, so on phones
                // each logo keeps its width from the layout.
                listingWidth = -1
                layoutManager = LinearLayoutManager(binding.context)
            }
            val partners = partnerData.partners
            if (partners.isNullOrEmpty()) {
                // Both null and empty lists hide the whole item, title included. The layout
                // manager built above is then left unused.
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                // A new layout manager and a new child adapter are attached on every bind, so a
                // recycled holder never keeps the tablet or phone setup of an earlier group.
                binding.partnersList.layoutManager = layoutManager
                val partnerAdapter = SummitPartnerAdapter(
                    LayoutInflater.from(binding.context),
                    listingWidth
                )
                partnerAdapter.submitList(partners)
                binding.partnersList.adapter = partnerAdapter
            }
        }
    }

    override fun onBindViewHolder(holder: PartnersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnersViewHolder {
        return PartnersViewHolder(ItemSummitPartnersBinding.inflate(inflater, parent, false))
    }
}
