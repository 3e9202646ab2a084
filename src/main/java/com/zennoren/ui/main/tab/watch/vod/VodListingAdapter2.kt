/*
 * Shows VOD listings as grid cells: ListAdapter diffs each submitted list with
 * VodListing.DIFF_UTIL, onCreateViewHolder inflates a cell through the holder's create, and
 * onBindViewHolder passes each item to bind. Each holder remembers the last listing it was bound
 * to, so the click handlers set once in init always report the item it shows now. bind hides the
 * divider on the first row, whose width depends on whether the device is a tablet.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVodListingBinding
import app.util.inflate
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.VodListing

class VodListingAdapter2(private val listener: VodViewHolder.OnClickListener) :
    ListAdapter<VodListing, VodListingAdapter2.VodListingViewHolder>(VodListing.DIFF_UTIL) {

    class VodListingViewHolder(view: View, itemClickListener: VodViewHolder.OnClickListener) :
        RecyclerView.ViewHolder(view) {

        companion object {
            private const val GONE = View.GONE
            fun create(
                parent: ViewGroup,
                itemClickListener: VodViewHolder.OnClickListener
            ): VodListingViewHolder = VodListingViewHolder(
                view = parent.inflate(R.layout.item_vod_listing),
                itemClickListener = itemClickListener
            )
        }

        private val binding = ItemVodListingBinding.bind(view)
        /**
         * Null until the first bind, so clicks on an unbound cell do nothing.
         */
        private var listing: VodListing? = null

        init {
            itemView.setOnClickListener { listing?.also { itemClickListener.onItemClick(it) } }
            binding.actionView.setOnClickListener { clickedView ->
                listing?.also { itemClickListener.onItemAction(clickedView, it) }
            }
        }

        fun bind(detail: VodListing) {
            // Stored first so both click lambdas from init see this item, not a previous one from
            // recycling.
            listing = detail
            val context = itemView.context
            val isTabletLayout = context.isTablet
            // Items in the first row of the grid show no divider
            if (isTabletLayout) {
                // The tablet grid in VodListingContainerViewHolder has three columns, so positions
                // 0, 1 and 2 form the first row; position 3 starts row two and shows its divider.
                binding.divider.visibility =
                    if ((absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1 || absoluteAdapterPosition == 2)) GONE else View.VISIBLE
            } else {
                // The phone grid has two columns, so only positions 0 and 1 hide the divider and
                // position 2 shows it.
                binding.divider.visibility =
                    if ((absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1)) GONE else View.VISIBLE
            }
            binding.tvCategory.setSanitizedText(detail.name)
            binding.ivImage.loadImage(detail.imageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodListingViewHolder =
        VodListingViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: VodListingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
