/*
 * Shows the "swipe for more" hint text under an article, or hides it when the text is blank. The
 * text style is set once at creation, and each bind sets both the visibility and the text.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwipeHintBinding
import com.zennoren.R

class SwipeMoreViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {
    private val binding = SwipeHintBinding.bind(itemView)

    init {
        binding.swipeText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_SwipeMore)
    }

    override fun bindSwipeForMoreArticle(item: LuxuryItem.SwipeForMoreArticleItem) {
        binding.swipeText.apply {
            // Uses isBlank, so a body made only of whitespace, such as "  ", also hides the view.
            // The text is still set either way.
            visibility = if (item.body.isBlank()) View.GONE else View.VISIBLE
            text = item.body
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            // Inflates item_swipe_for_more_article without attaching it, because the list attaches
            // it later.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_for_more_article, parent, false)
            return SwipeMoreViewHolder(view, listener)
        }
    }
}
