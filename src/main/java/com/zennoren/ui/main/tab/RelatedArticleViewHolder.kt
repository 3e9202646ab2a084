/*
 * Row for a related article. The factory inflates the normal layout, and init wires the row and
 * options icon to forward the held article to the listener. The options call passes false where
 * the video holders pass true. Both clicks are ignored while no article is held.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.util.inflateView
import app.binding.ArticleItemBinding

class RelatedArticleViewHolder(view: View, private val itemClickListener: ItemClickListener) : StoryViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isFullWidth: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_related_article_normal, isFullWidth)
            return RelatedArticleViewHolder(view, itemClickListener)
        }
    }

    private val binding = ArticleItemBinding.bind(view)
    /**
     * Both click handlers read this when clicked and do nothing while it is null.
     */
    private var relatedArticle: RelatedArticle? = null

    init {
        binding.root.setOnClickListener {
            relatedArticle?.let {
                itemClickListener.onItemAction(it)
            }
        }
        binding.optionsIcon.setOnClickListener { clickedView ->
            relatedArticle?.let { story ->
                itemClickListener.onItemOptionsClick(clickedView, story, false)
            }
        }
    }
}
