/*
 * Renders an article's related topics as chips, one per topic, each inflated from
 * item_details_related_topic into groupRelatedTopics. Tapping a chip reports that topic through
 * the Listener.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Topic
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import com.google.android.material.chip.Chip
import app.binding.RelatedTopicsBinding
import app.util.setSanitizedText

class RelatedTopicsViewHolder(itemView: View, private val listener: Listener?) :
    ArticleDetailsVH(itemView) {

    private val binding = RelatedTopicsBinding.bind(itemView)

    override fun bindRelatedTopic(item: ArticleDetailItem.RelatedTopicItem) {
        // Clearing first matters because a recycled holder still carries the chips of the item it
        // showed before; without it, chips would pile up across binds.
        binding.groupRelatedTopics.removeAllViews()
        item.topics.forEach { topic ->
            val tagView =
                LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_details_related_topic, binding.groupRelatedTopics, false) as Chip
            tagView.setSanitizedText(topic.name)
            // Each chip's click captures its own topic, so a tap reports that topic and not the
            // last one in the list.
            tagView.setOnClickListener { onTopicClick(topic, it) }
            binding.groupRelatedTopics.addView(tagView)
        }
    }

    private fun onTopicClick(topic: Topic, view: View) {
        // With a null listener, taps do nothing.
        listener?.onTopicClick(topic)
    }

    companion object {
        fun create(parent: ViewGroup, listener: Listener?): ArticleDetailsVH {
            return RelatedTopicsViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_related_topics, parent, false),
                listener
            )
        }
    }
}
