/*
 * Binds an article's source line into one text view, setting it through setSanitizedText on every
 * bind so a recycled row never keeps the previous source. The companion create inflates with
 * attachToRoot false so the RecyclerView attaches the row itself.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.SingleTextBinding
import app.util.setSanitizedText

class ArticleSourceViewHolder(
    itemView: View
) : ArticleDetailsVH(itemView) {

    private val binding = SingleTextBinding.bind(itemView)

    override fun bindSource(item: ArticleDetailItem.SourceItem) {
        binding.txtView.setSanitizedText(item.source)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?
        ): ArticleDetailsVH {
            return ArticleSourceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_details_article_source, parent, false)
            )
        }
    }
}
