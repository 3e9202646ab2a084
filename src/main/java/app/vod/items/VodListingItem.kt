/*
 * Row holding a list of listings. Two such rows count as the same row only when their listing
 * lists are equal element by element.
 */
package app.vod.items

import com.zennoren.R
import com.zennoren.content.model.VodListing
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder

data class VodListingItem(val vodListing: List<VodListing>) : VodItem() {

    override val layoutResId: Int = R.layout.item_vod_listing_container

    override fun onBind(viewHolder: VodViewHolder) {
        viewHolder.bindListing(this)
    }

    override fun isSameItem(item: VodItem): Boolean = item is VodListingItem && vodListing == item.vodListing
}
