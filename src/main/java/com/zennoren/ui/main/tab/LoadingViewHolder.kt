/*
 * Supplies a view holder that just shows the inflated loading layout, adding no item binding or
 * click handling of its own.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.util.inflateView

class LoadingViewHolder(
    view: View,
) : StoryViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_loading, attachToRoot)
            return LoadingViewHolder(view)
        }
    }
}
