/*
 * Base for the short-form feed's view holders. Each bindItem overload is an empty default that a
 * subclass overrides for the item types it displays, and the overload that runs is chosen from the
 * argument's static type. applyDimensionRatio sets a card's aspect ratio, and CREATORS maps view
 * types to the factories that build holders.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelvato.ShortFormAdapter
import app.pelvato.items.ShortFormAdItem
import app.pelvato.items.ShortFormErrorItem
import app.pelvato.items.NewsCardItem
import app.pelvato.items.ShortFormLiveEventCardItem
import app.pelvato.items.ShortFormLoadingItem
import app.pelvato.items.ShortFormState
import app.pelvato.items.WelcomeItem
import app.ui.StoryViewHolder
import app.util.isTablet

abstract class ShortFormViewHolder(itemView: View) : StoryViewHolder(itemView) {
    open fun bindItem(item: NewsCardItem) {}

    open fun bindItem(item: ShortFormAdItem) {}

    open fun bindItem(item: ShortFormErrorItem) {}

    open fun bindItem(item: WelcomeItem) {}

    open fun bindItem(item: ShortFormLoadingItem) {}

    open fun bindItem(item: ShortFormState) {}

    open fun bindItem(item: ShortFormLiveEventCardItem) {}

    /**
     * Phones in landscape get no ratio, and every other case gets 9:16. A root whose layout params
     * aren't ConstraintLayout.LayoutParams is left unchanged.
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
     * The JvmName avoids a JVM signature clash, since this extension compiles to the same (View,
     * Boolean) parameters as the method above; its Boolean is passed on as isLandscape.
     */
    @JvmName("applyDimensionRatioOf")
    fun View.applyDimensionRatio(isDisplayFeaturesEmpty: Boolean) = applyDimensionRatio(this, isDisplayFeaturesEmpty)

    /**
     * No entry exists for view type 6, so looking that type up returns null.
     */
    companion object {
        // View type to the factory that creates its view holder.
        val CREATORS: Map<Int, (ViewGroup, ShortFormAdapter.ItemInteractionListener?) -> ShortFormViewHolder> = mapOf(
            1 to ShortFormNewsCardViewHolder.Companion::create,
            2 to ShortFormAdsViewHolder.Factory::create,
            3 to WelcomeViewHolder.Companion::create,
            4 to LoadingViewHolder.Companion::createViewHolder,
            5 to ShortFormErrorViewHolder.Factory::create,
            // waits for its holder: LiveEventViewHolder
            // 6 to LiveEventViewHolder.Companion::createViewHolder,
            7 to ProgressCardViewHolder.Companion::create
        )
    }
}
