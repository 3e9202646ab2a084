/*
 * Shows the article's source line as plain text in a single text view. The text style is set once
 * when the holder is created.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SingleTextBinding3
import com.zennoren.R

class SourceViewHolder(itemView: View) : LuxuryArticleDetailsVH(itemView) {
    val binding = SingleTextBinding3.bind(itemView)

    override fun bindArticleSource(item: LuxuryItem.ArticleSourceItem) {
        binding.textView.apply {
            // Set as given, with no sanitising, unlike the attachment title.
            text = item.source
        }

    }


    companion object {
        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_article_source, parent, false)
            return SourceViewHolder(view)
        }
    }

    init {
        // Applied at creation, so binds only change the text and never the style.
        binding.textView.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Source)
    }
}
