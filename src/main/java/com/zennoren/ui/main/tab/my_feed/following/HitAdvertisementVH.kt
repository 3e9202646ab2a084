/*
 * Shows an advertisement row. When a SearchResultAdvertisementItem is bound, its advertisement
 * loads into the primary ad view with a localized advertisement label. The create factory inflates
 * the view without attaching it to the parent, as RecyclerView requires of new item views.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import com.zennoren.R
import hitlist.HitItemClickListener

class HitAdvertisementVH(view: View) : HitViewHolder(view) {

    private val binding = AdsBinding.bind(view)

    override fun bindAd(item: SearchResultAdvertisementItem) {
        binding.primaryAds.loadAd(
            item.advertisement, itemView.resources.getString(R.string.msg_advertisement), true
        )
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitAdvertisementVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
            return HitAdvertisementVH(view)
        }
    }
}
