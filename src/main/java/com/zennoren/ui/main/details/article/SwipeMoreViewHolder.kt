/*
 * Shows a swipe-for-more hint whose text is the item body, hidden when that body is blank.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.SwipeHintBinding

class SwipeMoreViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    private val binding = SwipeHintBinding.bind(itemView)

    init {
        // Applied once when the holder is created, not on each bind.
        binding.swipeText.setTextAppearance(R.style.CnaTextAppearance_ArticlePage_SwipeMore)
    }

    override fun bindSwipeForMore(item: ArticleDetailItem.SwipeForMoreItem) {
        binding.swipeText.apply {
            // Blank covers empty or whitespace only: a body of two spaces hides the hint, though
            // the text is still assigned.
            visibility = if (item.body.isNotBlank()) View.VISIBLE else View.GONE
            text = item.body
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH {
            return SwipeMoreViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_swipe_for_more_article, parent, false),
                listener
            )
        }
    }
}
