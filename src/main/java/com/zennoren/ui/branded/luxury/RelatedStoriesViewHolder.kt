/*
 * Shows a section title above a vertical nested list of related stories, and passes story taps to
 * the article listener as a lite-story click. The nested adapter, layout manager and divider are
 * created once when the row is built. Each bind then only updates the title, the image ratio flag
 * and the submitted list.
 */
package com.zennoren.ui.branded.luxury

import app.home.ui.RelatedStoryAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RelatedStoriesBinding2
import com.zennoren.R
import com.zennoren.content.model.LiteStory
import app.display.DividerItemDecoration

class RelatedStoriesViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {
    private val binding = RelatedStoriesBinding2.bind(itemView)
    /**
     * One adapter per row, reused across binds. Its click callback captures the listener.
     */
    private val adapter = RelatedStoryAdapter("luxury-menu", object : RelatedStoryAdapter.OnStoryClickListener {
        override fun onStoryClick(story: LiteStory) {
            listener?.onLiteStoryClick(story)
        }
    })

    override fun bindRelatedStoryList(item: LuxuryItem.RelatedStoryListItem) {
        with(binding) {
            sectionName.text = item.sectionName
            // The ratio flag is set before the new list is submitted.
            adapter.setFiveFourRatio(item.isImage54Enabled)
            adapter.submitList(item.stories)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return RelatedStoriesViewHolder(
                inflater.inflate(R.layout.item_details_related_story_list_branded, parent, false), listener
            )
        }
    }

    init {
        binding.relatedStories.layoutManager = LinearLayoutManager(itemView.context)
        binding.relatedStories.adapter = adapter
        val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.divider)
        // If the divider drawable cannot be resolved, no decoration is added and the list has no
        // dividers.
        if (drawable != null) {
            binding.relatedStories.addItemDecoration(DividerItemDecoration(drawable))
        }
        binding.sectionName.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SubHeader_Bold)
    }
}
