package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/** The home page's My Feed prompt (MyFeedPromptItem): a tap opens My Feed, as MyFeedViewHolder's title does. */
class MyFeedPromptViewHolder(view: View, itemClickListener: ItemClickListener) : LandingViewHolder(view) {

    init {
        itemView.setOnClickListener { itemClickListener.onRetry() }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder =
            MyFeedPromptViewHolder(parent.inflateView(R.layout.item_my_feed_prompt, attachToRoot), itemClickListener)
    }
}
