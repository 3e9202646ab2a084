/*
 * Shows a shimmering skeleton placeholder while short-form content loads. The holder ignores the
 * listener it is given and has no click handling. On each bind it applies the item's dimension
 * ratio, then builds a skeleton from the item's layoutId in the loading container.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.ShortsLoadingBinding
import app.pelvato.items.ShortFormLoadingItem
import skeleton.SkeletonFactory
import app.pelvato.ShortFormAdapter.ItemInteractionListener

class LoadingViewHolder(view: View) : ShortFormViewHolder(view) {

    private val binding = ShortsLoadingBinding.bind(view)

    override fun bindItem(item: ShortFormLoadingItem) {
        binding.clShortFormRoot.applyDimensionRatio(isDisplayFeaturesEmpty = item.isDisplayFeaturesEmpty)
        // Each bind builds the skeleton again from the current item's layoutId, so a recycled
        // holder shows the new item's placeholder layout.
        SkeletonFactory.bind(binding.shortsLoadingContainer)
            .load(item.layoutId)
            .shimmer(true)
            .color(R.color.colorSkeletonShimmer)
            .show()
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: ItemInteractionListener?
        ): ShortFormViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_short_form_loading, parent, false)
            return LoadingViewHolder(view)
        }
    }
}
