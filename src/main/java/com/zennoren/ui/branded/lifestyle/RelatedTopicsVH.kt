/*
 * Renders an item's topics as a row of tappable chips, and each chip reports its own topic to the
 * adapter listener.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import com.google.android.material.chip.Chip
import app.binding.RelatedStoryBinding

class RelatedTopicsVH(itemView: View, private val listener: Listener?) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = RelatedStoryBinding.bind(itemView)

    override fun bindItem(item: LifeStyleArticleItem.RelatedTopicItem) {
        // Clearing first means a rebind of a reused holder replaces the chips instead of adding to
        // the old ones; an empty topic list leaves the group empty.
        binding.topics.removeAllViews()
        // Each chip is inflated against the group to get its layout parameters but is not attached
        // there; its root is cast to Chip and then added explicitly below.
        item.topics.forEach { topic ->
            val chip = LayoutInflater.from(itemView.context).inflate(
                R.layout.item_details_related_topic_branded, binding.topics, false
            ) as Chip
            chip.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Tag)
            chip.text = topic.name
            // The lambda captures this iteration's topic, so each chip reports the topic it shows.
            chip.setOnClickListener {
                listener?.onTopicClick(topic)
            }
            binding.topics.addView(chip)
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_related_topics_branded, parent, false)
                .run { RelatedTopicsVH(this, listener) }
        }
    }
}
