/*
 * Shows a titled vertical list of related stories inside the article details list. The inner
 * RelatedStoriesAdapter is built once per holder and wired in init, and each bind only updates the
 * section title, the thumbnail shape and the submitted list. A tapped story is forwarded to the
 * Listener's onStoryClick.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.LiteStory
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.RelatedStoriesBinding
import app.display.DividerItemDecoration
import app.util.setSanitizedText

class RelatedStoryViewHolder(itemView: View, private val listener: Listener?) :
    ArticleDetailsVH(itemView) {

    private val binding = RelatedStoriesBinding.bind(itemView)

    private val adapter = RelatedStoriesAdapter(object : RelatedStoriesAdapter.OnItemClickListener {
        override fun onItemClick(story: LiteStory) {
            listener?.onStoryClick(story)
        }
    })

    init {
        binding.relatedStoriesList.layoutManager =
            LinearLayoutManager(itemView.context)
        binding.relatedStoriesList.adapter = adapter
        // The divider decoration is added only if the drawable resolves; a null result leaves the
        // list without dividers.
        ContextCompat.getDrawable(itemView.context, R.drawable.divider)
            ?.let { binding.relatedStoriesList.addItemDecoration(DividerItemDecoration(it)) }
    }

    override fun bindRelatedStoryList(item: ArticleDetailItem.RelatedStoryListItem) {
        with (binding.sectionNameText) {
            setSanitizedText(item.sectionName)
        }
        // The thumbnail shape follows the item's isImage54Enabled flag and is set before the new
        // list is submitted.
        adapter.squareThumbnails = item.isImage54Enabled
        adapter.submitList(item.stories)
    }

    companion object {
        fun create(parent: ViewGroup, listener: Listener?): ArticleDetailsVH {
            return RelatedStoryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_related_story_list, parent, false),
                listener
            )
        }
    }
}
