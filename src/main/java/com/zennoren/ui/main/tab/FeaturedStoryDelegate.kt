/*
 * Supplies a factory that inflates the featured-story layout into the parent and wraps it in a
 * FeaturedStoryViewHolder, returned as a StoryViewHolder; the class itself only has a protected
 * constructor.
 */
package com.zennoren.ui.main.tab

import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.util.inflateView

class FeaturedStoryDelegate protected constructor() : StoryDelegate() {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, shadow: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_featured_story, shadow)
            return FeaturedStoryViewHolder(view, itemClickListener)
        }
    }
}
