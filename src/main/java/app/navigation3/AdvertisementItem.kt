package app.navigation3

import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.topic_landing.EvneBexVH

data class AdvertisementItem(val ad: Advertisement, val label: String, val sponsorVisibility: Boolean) : EvneBexItem() {

  override val layoutId: Int = R.layout.item_ads

  override fun bind(viewHolder: EvneBexVH) {
    viewHolder.bindAd(ad, label, sponsorVisibility)
  }

  // The same ad instance stands for the same row, so its loaded view is kept.
  override fun isSameItem(item: EvneBexItem): Boolean = item is AdvertisementItem && ad === item.ad
}
