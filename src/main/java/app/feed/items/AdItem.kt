/*
 * Represents a labelled ad row in the feed. It passes the background colour and true to FeedItem,
 * and binds through the view holder's labelled-item callback with its label and divider flags.
 * isSameKind compares only the Android ad's ad unit, while equals and hashCode compare every
 * constructor property, so two items can be the same kind yet unequal.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.tab.LandingViewHolder

class AdItem(
    val label: String?,
    val ads: List<Advertisement>?,
    val labelDisplay: Boolean,
    override var backgroundColor: Int,
    var showTopDivider: Boolean = true,
    var showBottomDivider: Boolean = true,
    val isWatchedItem: Boolean = false
) : FeedItem(backgroundColor, true) {

    override val layoutId: Int = R.layout.item_leader_ad

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        // label must be non-null by bind time; a null label throws a NullPointerException here.
        viewHolder.onItemLabelled(this, label!!, labelDisplay, showTopDivider, showBottomDivider)
    }

    // Same kind when both items carry an Android ad with the same ad unit
    override fun isSameKind(item: FeedItem): Boolean {
        val newAd = (item as? AdItem)?.ads?.find { it.device == "mobile_android" }
        val oldAd = this.ads?.find { it.device == "mobile_android" }
        // False whenever this item has no mobile_android ad, even if the other item also lacks
        // one, and false when the other item is not an AdItem or has no such ad.
        return oldAd != null && newAd?.isAdUnitSame(oldAd) == true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItem) return false

        if (label != other.label) return false
        if (ads != other.ads) return false
        if (labelDisplay != other.labelDisplay) return false
        if (backgroundColor != other.backgroundColor) return false
        if (showTopDivider != other.showTopDivider) return false
        if (showBottomDivider != other.showBottomDivider) return false

        return isWatchedItem == other.isWatchedItem
    }

    /**
     * Mixes the same properties as equals with multiplier 31, null label or ads counting as 0, so
     * equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (ads?.hashCode() ?: 0)
        result = 31 * result + labelDisplay.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + showTopDivider.hashCode()
        result = 31 * result + showBottomDivider.hashCode()
        result = 31 * result + isWatchedItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdItem(label=$label, ads=$ads, labelDisplay=$labelDisplay, backgroundColor=$backgroundColor, showTopDivider=$showTopDivider, showBottomDivider=$showBottomDivider, isWatchedItem=$isWatchedItem)"
    }
}
