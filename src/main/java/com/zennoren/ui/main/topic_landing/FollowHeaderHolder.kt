/*
 * Renders a topic landing header with an HTML title and a follow button as an EvneBexVH row. The
 * Factory inflates the layout, and init wires the button once per holder. Each bindLifestyleHeader
 * call only refreshes text and state, so a recycled holder keeps its listener.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.LifestyleItemTopicLandingHeaderBinding
import app.navigation3.LifeStyleHeaderFollowItem
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener
import androidx.core.text.HtmlCompat

class FollowHeaderHolder(
    view: View,
    private val clickListener: OnEvneBexItemClickListener
) : EvneBexVH(view) {

    /**
     * This must stay above init, because Kotlin runs initializers in declaration order and init
     * reads binding.
     */
    private val binding = LifestyleItemTopicLandingHeaderBinding.bind(view)

    init {
        binding.followButton.setOnClickListener { onFollowClicked(it) }
    }

    private fun onFollowClicked(view: View) {
        clickListener.onSortChanged()
    }

    override fun bindLifestyleHeader(item: LifeStyleHeaderFollowItem) {
        val context = itemView.context
        applyTextSize(textSize, binding.name)
        // Legacy mode parses markup in the title into styled text, so <b>Food</b> shows Food in
        // bold.
        binding.name.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.followButton.isSelected = item.isFollowing
        binding.followButton.text =
            context.getString(if (item.isFollowing) R.string.following else R.string.follow)
    }

    companion object Factory {
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH {
            return FollowHeaderHolder(
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.lifestyle_item_topic_landing_header,
                    parent,
                    false
                ),
                itemClickListener
            )
        }
    }
}
