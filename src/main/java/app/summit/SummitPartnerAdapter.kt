/*
 * Shows summit partners as logo images, and tapping a logo opens its link in the browser. DiffUtil
 * compares items by logo for identity and by link for contents. The creator can set a fixed width
 * for every image.
 */
package app.summit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PartnerImageBinding
import app.ui.TextSizeListAdapter
import app.util.context
import app.util.loadImage
import app.util.openInBrowser
import com.zennoren.content.network.response.StoryResponse

class SummitPartnerAdapter(private val inflater: LayoutInflater, private val imageWidth: Int) :
    TextSizeListAdapter<StoryResponse.SummitPartner, SummitPartnerAdapter.SummitPartnerViewHolder>(
        partnerDiffCallback
    ) {

    companion object {
        val partnerDiffCallback = object : DiffUtil.ItemCallback<StoryResponse.SummitPartner>() {
            override fun areItemsTheSame(
                oldItem: StoryResponse.SummitPartner,
                newItem: StoryResponse.SummitPartner
            ): Boolean {
                // Two partners with the same logo image count as the same row.
                return oldItem.logoImage == newItem.logoImage
            }

            override fun areContentsTheSame(
                oldItem: StoryResponse.SummitPartner,
                newItem: StoryResponse.SummitPartner
            ): Boolean {
                // Only linkUrl is compared, so a change limited to other fields does not cause a
                // rebind.
                return oldItem.linkUrl == newItem.linkUrl
            }
        }
    }

    inner class SummitPartnerViewHolder(val binding: PartnerImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(partner: StoryResponse.SummitPartner) {
            binding.partnerImage.loadImage(partner.logoImage)
            // Each bind replaces the click listener, so a recycled view always opens the link of
            // the partner it now shows.
            binding.partnerImage.setOnClickListener { binding.context.openInBrowser(partner.linkUrl) }
        }
    }

    override fun onBindViewHolder(holder: SummitPartnerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummitPartnerViewHolder {
        val binding = PartnerImageBinding.inflate(inflater, parent, false)
        // Only a positive width overrides the layout. The phone branch of SummitPartnersAdapter
        // passes -1, which keeps the width from the layout.
        if (imageWidth > 0) binding.root.layoutParams.width = imageWidth
        return SummitPartnerViewHolder(binding)
    }
}
