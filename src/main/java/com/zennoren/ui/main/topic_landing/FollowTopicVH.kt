/*
 * Shows the topic header with its title and a follow button. The button's selected state and label
 * follow item.isFollowing, and taps on it are forwarded to the shared listener's onSortChanged.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FollowItemBinding
import app.navigation3.HeaderFollowItem
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

internal class FollowTopicVH(
    view: View,
    private val itemClickListener: OnEvneBexItemClickListener,
) : EvneBexVH(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_topic_landing_header, parent, false)
            return FollowTopicVH(view, itemClickListener)
        }

        /**
         * The tap is reported as onSortChanged. The button's state is not changed here and changes
         * only when a new HeaderFollowItem is bound.
         */
        private fun onFollowClick(vh: FollowTopicVH, view: View) {
            vh.itemClickListener.onSortChanged()
        }
    }

    private val binding = FollowItemBinding.bind(view)

    init {
        binding.btnFollow.setOnClickListener { onFollowClick(this, it) }
    }

    override fun bindHeaderFollow(item: HeaderFollowItem) {
        val context = itemView.context
        // The text size comes from the base holder and is applied before the title text is set.
        applyTextSize(textSize, binding.tvName)

        binding.tvName.setSanitizedText(item.title)
        binding.btnFollow.isSelected = item.isFollowing
        // Both the label and the selected state come from the same flag, so they always agree
        // after a bind.
        binding.btnFollow.text = if (item.isFollowing) {
            context.getString(R.string.following)
        } else {
            context.getString(R.string.follow)
        }
    }
}
