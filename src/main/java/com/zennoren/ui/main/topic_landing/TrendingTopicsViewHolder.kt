/*
 * Renders a trending-topics row: a title plus one chip per topic, with each chip passing its topic
 * to the shared click listener. The Factory inflates the row layout and hands it to the holder,
 * whose binding targets the content view inside that row.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Topic
import com.google.android.material.chip.Chip
import databinding.TrendingTopicsContentBinding
import app.navigation3.TrendingTopicsItem

class TrendingTopicsViewHolder(
    itemView: View,
    private val itemClickListener: EvneBexVH.OnEvneBexItemClickListener
): EvneBexVH(itemView) {

    private val binding = TrendingTopicsContentBinding.bind(
        itemView.requireViewById(R.id.content)
    )

    override fun bindTrendingTopics(item: TrendingTopicsItem) {
        applyTextSize(textSize, binding.title)
        binding.title.text = item.title

        // Recycled holders still hold chips from the previous bind, so the group is emptied first;
        // without this, chips would pile up across rebinds.
        binding.chipGroup.removeAllViews()
        for (entry: Topic in item.topics) {
            // The group is passed as parent so layout params apply, but the chip is not attached
            // because addView below does that. The layout's root must be a Chip, or the cast
            // throws.
            val chip = LayoutInflater.from(itemView.context).inflate(
                R.layout.item_details_related_topic,
                binding.chipGroup,
                false
            ) as Chip
            chip.text = entry.name
            // Each lambda captures its own loop entry, so every chip reports its own topic.
            chip.setOnClickListener {
                itemClickListener.onItemClicked(entry)
            }
            binding.chipGroup.addView(chip)
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: EvneBexVH.OnEvneBexItemClickListener
        ): EvneBexVH {
            return TrendingTopicsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_topic_landing_trending_topics, parent, false
                ),
                itemClickListener
            )
        }

    }
}
