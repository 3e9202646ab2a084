package com.zennoren.ui.main.short_forms.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelvato.ShortFormAdapter
import app.pelvato.items.ShortFormAdItem
import app.pelvato.items.ShortFormErrorItem
import app.pelvato.items.ShortFormItem2
import app.pelvato.items.ShortFormLiveEventCardItem
import app.pelvato.items.ShortFormLoadingItem
import app.pelvato.items.ShortFormState
import app.pelvato.items.WelcomeItem
import app.ui.StoryViewHolder
import util.isTablet

/**
 * Each subclass overrides only the bindItem overload for the item type it shows; the other
 * overloads stay no-ops.
 */
abstract class ShortFormViewHolder(itemView: View) : StoryViewHolder(itemView) {
    open fun bindItem(item: ShortFormItem2) {}

    open fun bindItem(item: ShortFormAdItem) {}

    open fun bindItem(item: ShortFormErrorItem) {}

    open fun bindItem(item: WelcomeItem) {}

    open fun bindItem(item: ShortFormLoadingItem) {}

    open fun bindItem(item: ShortFormState) {}

    open fun bindItem(item: ShortFormLiveEventCardItem) {}

    /**
     * Phones in landscape clear the ratio so the root sizes from its constraints alone. Tablets,
     * and phones in portrait, keep a 9:16 width-to-height ratio. Views whose params are not
     * ConstraintLayout params are left unchanged.
     */
    fun applyDimensionRatio(clShortFormRoot: View, isLandscape: Boolean) {
        val layoutParams = clShortFormRoot.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            if (!clShortFormRoot.context.isTablet() && isLandscape) {
                layoutParams.dimensionRatio = null
            } else {
                layoutParams.dimensionRatio = "9:16"
            }
        }
    }

    /**
     * A view type with no entry here gives null from the map.
     */
    companion object {
        // View type to the factory that creates its view holder.
        val CREATORS: Map<Int, (ViewGroup, ShortFormAdapter.ItemInteractionListener?) -> ShortFormViewHolder> = mapOf(
            1 to CARD_VIEW_HOLDER.Companion::create,
            2 to ShortFormAdsViewHolder.FACTORY::create,
            3 to WelcomeViewHolder.FACTORY::create,
            4 to LoadingViewHolder.FACTORY::create,
            5 to ShortFormErrorViewHolder.FACTORY::create,
            6 to LiveEventViewHolder.FACTORY::create,
            7 to ProgressCardViewHolder.FACTORY::create
        )
    }
}
