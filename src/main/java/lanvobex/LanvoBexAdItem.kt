/*
 * An advertisement row for the LanvoBex list, bound through LanvoBexVH.bindAd with its label and
 * border flags.
 */
package lanvobex

import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.visual_stories.LanvoBexVH

data class LanvoBexAdItem(
    val ads: Advertisement,
    val label: String,
    val labelDisplay: Boolean,
    var showTopBorder: Boolean,
    var showBottomBorder: Boolean,
    var isLb1Ad: Boolean,
    var showAds: Boolean,
    val isDisplayFeaturesEmpty: Boolean
) : LanvoBexItem2() {

    val layoutRes = R.layout.item_visual_story_ads

    override fun bindViewHolder(viewHolder: LanvoBexVH, position: Int, isLastItem: Boolean) {
        viewHolder.bindAd(this, position, isLastItem)
    }

    override fun getLayoutId(): Int = layoutRes

    /**
     * Rows match on equal Advertisement values only, so label or flag changes keep the same row
     * identity.
     */
    override fun isSameItem(item: LanvoBexItem2): Boolean =
        item is LanvoBexAdItem && item.ads == ads
}
