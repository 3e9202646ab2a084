/*
 * Base holder for story rail rows: bindStory and bindAd do nothing by default, so each subclass
 * overrides only the one for its item kind. The companion maps layout ids to holder factories.
 * StoryRailAdapter calls the chosen factory with its LanvoBexRail forwarder, through which holders
 * report navigation and clicks.
 */
package com.zennoren.ui.visual_stories

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import com.zennoren.R
import lanvobex.LanvoBexAdItem
import lanvobex.LanvoBexDataItem

abstract class LanvoBexVH(view: View) : StoryViewHolder(view) {

    open fun bindStory(
        visualStoriesItem: LanvoBexDataItem,
        position: Int,
        playAnimation: Boolean
    ) {

    }

    open fun bindAd(
        lanvoBexAdItem: LanvoBexAdItem,
        position: Int,
        playAnimation: Boolean
    ) {

    }

    companion object {

        /**
         * Built on the first getCreatorMap call and then reused for every lookup.
         */
        private val creators by lazy {
            buildCreators()
        }

        fun getCreatorMap(): Map<Int, (ViewGroup, LanvoBexRail) -> LanvoBexVH> {
            return creators
        }

        /**
         * Keys are layout ids and must match LanvoBexItem.layoutId. Otherwise
         * StoryRailAdapter.onCreateViewHolder throws.
         */
        private fun buildCreators(): Map<Int, (ViewGroup, LanvoBexRail) -> LanvoBexVH> {
            return mapOf(
                R.layout.item_visual_story_adapter to LanvoBexItemHolder.Companion::create,
                R.layout.item_visual_story_ads to LanvoBexAdHolder.Companion::create
            )
        }

    }

    interface LanvoBexRail {
        /**
         * Callers may omit automatic, which then is false.
         */
        fun onNextStory(automatic: Boolean = false)
        fun onClose()
        fun onPause()
        fun onStoryClicked(lanvoBex: LanvoBexDataItem)
        fun onAdvance(position: Int)
        fun onStoryPageChanged(position: Int)
    }
}
