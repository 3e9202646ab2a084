/*
 * Renders the luxury variant of the topic landing header, a sanitized title plus a follow button
 * whose label and selected state mirror item.isFollowing. The Factory inflates the layout, and
 * init attaches the button callback once. bindLuxuryHeader refreshes only content, so one holder
 * can be rebound to many items.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FollowItemBinding2
import app.navigation3.LuxuryHeaderFollowItem
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class LuxuryFollowHeaderHolder(
    view: View,
    private val clickListener: OnEvneBexItemClickListener
) :
    EvneBexVH(view) {

    private val binding = FollowItemBinding2.bind(view)

    init {
        binding.followButton.setOnClickListener { onFollowClicked(it) }
    }

    private fun onFollowClicked(view: View) {
        clickListener.onSortChanged()
    }

    override fun bindLuxuryHeader(item: LuxuryHeaderFollowItem) {
        val context = itemView.context
        applyTextSize(textSize, binding.tvName)
        binding.tvName.setSanitizedText(item.title)
        // The selected state lets state-list resources in the layout restyle the button, while the
        // next line swaps between the following and follow strings.
        binding.followButton.isSelected = item.isFollowing
        binding.followButton.text =
            context.getString(if (item.isFollowing) R.string.following else R.string.follow)
    }


    companion object Factory {
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH = LuxuryFollowHeaderHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.luxury_item_topic_landing_header,
                parent,
                false
            ),
            clickListener = itemClickListener
        )

    }
}
