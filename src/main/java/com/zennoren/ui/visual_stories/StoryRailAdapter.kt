/*
 * Shows story rail entries in a RecyclerView, creating holders from LanvoBexVH's creator map by
 * each item's layout id and giving each holder railCallback. Once enableAnimation is called, every
 * later bind passes playAnimation as true; nothing shown sets it back. Ad holders release their ad
 * when recycled.
 */
package com.zennoren.ui.visual_stories

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.TextSizeListAdapter
import lanvobex.LanvoBexDataItem
import lanvobex.LanvoBexItem2 as LanvoBexItem

class StoryRailAdapter(
    private val lanvoBexRail: LanvoBexListener
): TextSizeListAdapter<LanvoBexItem, LanvoBexVH>(DIFF_CALLBACK) {

    /**
     * Holders already bound keep the value they received until they are rebound.
     */
    private var playAnimation: Boolean = false
    fun enableAnimation() {
        playAnimation = true
    }

    /**
     * Holders receive this forwarder, not lanvoBexRail itself.
     */
    private val railCallback = object : LanvoBexVH.LanvoBexRail {
        override fun onNextStory(
            automatic: Boolean
        ) {
            lanvoBexRail.onNextStory(automatic)
        }

        // Forwarding goes by slot, not by name: a holder's onClose reaches onPauseStory and its
        // onPause reaches onResumeStory.
        override fun onClose() {
            lanvoBexRail.onPauseStory()
        }

        override fun onPause() {
            lanvoBexRail.onResumeStory()
        }

        override fun onStoryClicked(
            lanvoBex: LanvoBexDataItem
        ) {
            // A story click arrives outward as onShareStory.
            lanvoBexRail.onShareStory(lanvoBex)
        }

        override fun onAdvance(position: Int) {
            // onAdvance maps to onPreviousFrame and onStoryPageChanged to onNextFrame, each
            // passing the position unchanged.
            lanvoBexRail.onPreviousFrame(position)
        }

        override fun onStoryPageChanged(position: Int) {
            lanvoBexRail.onNextFrame(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getLayoutId()
    }

    override fun onBindViewHolder(holder: LanvoBexVH, position: Int) {
        getItem(position)?.bind(holder, position, playAnimation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanvoBexVH {
        // viewType is the item's layoutId. It must be a key of LanvoBexVH's creator map, or
        // this throws.
        return LanvoBexVH.getCreatorMap()[viewType]?.invoke(parent, railCallback)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewRecycled(holder: LanvoBexVH) {
        super.onViewRecycled(holder)
        // Only ad holders release anything on recycle; story holders get no extra cleanup here.
        if (holder is LanvoBexAdHolder) holder.releaseAd()
    }

    interface LanvoBexListener {
        fun onNextStory(automatic: Boolean)
        fun onPauseStory()
        fun onResumeStory()
        fun onShareStory(lanvoBex: LanvoBexDataItem)
        fun onPreviousFrame(position: Int)
        fun onNextFrame(position: Int)
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LanvoBexItem>() {
            override fun areItemsTheSame(
                oldItem: LanvoBexItem,
                newItem: LanvoBexItem
            ): Boolean {
                // Identity comes from isSameItem and contents from the item type's equals, so a
                // changed item with the same identity is rebound in place.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: LanvoBexItem,
                newItem: LanvoBexItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
