/*
 * Wraps an advertisement, its label and display flags as a shorts list entry that binds through
 * the view holder's bindAd.
 */
package com.zennoren.ui.shorts

import com.zennoren.content.model.Advertisement

data class ShortsAdItem(
    val ads: Advertisement,
    val label: String,
    val labelDisplay: Boolean,
    var showTopBorder: Boolean,
    var showBottomBorder: Boolean,
    var isLb1Ad: Boolean,
    var showAds: Boolean, val isDisplayFeaturesEmpty: Boolean,
) : ShortsItem() {

    override val viewType: Int = ShortAdsViewHolder.layoutRes
    override fun bindViewHolder(viewHolder: ShortsVH, position: Int) {
        viewHolder.bindAd(this, position)
    }
    override fun isSameItem(other: ShortsItem): Boolean {
        // Identity rests only on ads equality, so entries whose flags differ still match.
        return other is ShortsAdItem && other.ads == ads
    }

}
