/*
 * Binds an advertisement row in the short-form list. The root's dimension ratio is set from the
 * item's display-features flag, and then every ad field is passed to the binding's bindAds helper
 * in one VerticalVideoAdParams. The Factory inflates the ads layout and wraps it in this holder.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsItemBinding
import app.pelvato.ShortFormAdapter
import app.pelvato.items.ShortFormAdItem
import app.util.VerticalVideoAdParams
import app.util.bindAds
import com.zennoren.R

class ShortFormAdsViewHolder(
    view: View
) : ShortFormViewHolder(view), PassiveCardViewHolder {

    private val binding = AdsItemBinding.bind(view)

    override fun bindItem(item: ShortFormAdItem) {
        binding.shortFormRoot.applyDimensionRatio(isDisplayFeaturesEmpty = item.isDisplayFeaturesEmpty)
        // The params are positional, so this argument order must match the VerticalVideoAdParams
        // constructor.
        binding.bindAds(
            VerticalVideoAdParams(
                item.advertisement,
                item.label,
                item.isLabelDisplay,
                item.isShowTopBorder,
                item.isShowBottomBorder,
                item.isLb1Ad,
                item.isShowAds
            )
        )
    }

    /**
     * Only the house-ad image is reported; no other view of the ad layout is in this list.
     */
    override fun getImageViews() = listOf(binding.houseAdsImage)


    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: ShortFormAdapter.ItemInteractionListener?
        ): ShortFormViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_short_form_ads, parent, false)
            return ShortFormAdsViewHolder(view)
        }
    }
}
