/*
 * Ad row in the video list. It counts as the same row as another ad item when the ads are equal,
 * even if label or labelDisplay differ.
 */
package app.vod.items

import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder

data class VodAdsItem(val ads: Advertisement, val label: String, val labelDisplay: Boolean) : VodItem() {

    override val layoutResId: Int = R.layout.item_ads

    override fun onBind(viewHolder: VodViewHolder) {
        viewHolder.bindAd(ads, label, labelDisplay)
    }

    override fun isSameItem(item: VodItem): Boolean = item is VodAdsItem && item.ads == ads

}
