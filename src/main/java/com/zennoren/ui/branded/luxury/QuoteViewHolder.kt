/*
 * Displays a pull quote in the luxury style. The listener passed to create is not used by this
 * row.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.QuoteBinding
import com.zennoren.R
import app.util.getColorCompat

class QuoteViewHolder(itemView: View) : LuxuryArticleDetailsVH(itemView) {
    private val binding = QuoteBinding.bind(itemView)

    /**
     * Binding only replaces the text, so the styling set at construction carries over to every
     * rebind.
     */
    override fun bindQuote(item: LuxuryItem.QuoteItem) {
        binding.tvQuote.text = item.body
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return QuoteViewHolder(inflater.inflate(R.layout.item_details_quote_branded, parent, false))
        }
    }

    init {
        binding.tvQuote.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Quote)
        binding.tvQuote.setHightLightedColor(R.color.colorBrown5)
        // Posted so that the line height and black text colour are applied after the work already
        // queued on the view. The colour set here overrides the one from the text appearance
        // above.
        binding.tvQuote.post {
            binding.tvQuote.setLineHeight(itemView.resources.getDimensionPixelSize(R.dimen.sp_28))
            binding.tvQuote.setTextColor(itemView.context.getColorCompat(R.color.black_one))
        }
    }

}
