/*
 * Lays out each related topic as a tappable chip in a group, and each tap passes that topic to the
 * listener's onTopicClick. The section header text is set once at construction, and every bind
 * rebuilds the chips from scratch.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RelatedTopicsBinding
import com.zennoren.R
import com.google.android.material.chip.Chip
import app.util.setSanitizedText

class RelatedTopicsViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {
    private val binding = RelatedTopicsBinding.bind(itemView)

    override fun bindRelatedTopic(item: LuxuryItem.RelatedTopicItem) {
        with(binding) {
            // Clearing first stops a rebound or recycled row from adding chips after the old ones.
            // An empty topic list leaves the group empty.
            groupRelatedTopics.removeAllViews()
            item.topics.forEach { topic ->
                val layout = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_details_related_topic_branded, groupRelatedTopics, false)
                (layout as Chip).apply {
                    setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Tag)
                    // The topic name goes through the sanitising text setter instead of being set
                    // directly.
                    setSanitizedText(topic.name)
                    setOnClickListener {
                        listener?.onTopicClick(topic)
                    }
                }
                binding.groupRelatedTopics.addView(layout)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return RelatedTopicsViewHolder(inflater.inflate(R.layout.item_details_related_topics_luxury, parent, false), listener)
        }
    }

    init {
        binding.layoutSectionHeader.tvSectionTitle.setText(R.string.related_topics)
    }
}
