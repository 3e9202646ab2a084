/*
 * Holds a spotlight row with a manage-interests button. It overrides no bind method, so its only
 * behaviour is the click handler set in init, which calls the listener's onLoadMore.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.SpotlightBinding
import hitlist.HitItemClickListener
import app.util.inflateView

class SpotlightViewHolder(
    view: View,
    private val itemClickListener: HitItemClickListener
) : HitViewHolder(view) {

    private val binding = SpotlightBinding.bind(view)

    companion object {

        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = inflateView(parent, R.layout.item_subscription_spotlight)
            return SpotlightViewHolder(view, itemClickListener)
        }
    }

    init {
        binding.manageInterestsButton.setOnClickListener {
            itemClickListener.onLoadMore()
        }
    }
}
