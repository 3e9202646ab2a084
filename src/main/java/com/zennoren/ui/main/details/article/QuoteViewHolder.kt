/*
 * Shows a quote entry by putting the item's body, through setSanitizedText, into a single text
 * view.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.QuoteBinding2
import app.util.setSanitizedText

class QuoteViewHolder(itemView: View) : ArticleDetailsVH(itemView) {
  private val binding: QuoteBinding2 = QuoteBinding2.bind(itemView)

  override fun bindQuote(item: ArticleDetailItem.QuoteItem) {
    binding.tvQuote.setSanitizedText(item.body)
  }

  companion object {
    /**
     * callbacks is accepted like in the other create factories but is not passed on; this holder
     * raises no events.
     */
    fun create(parent: ViewGroup, callbacks: Listener?): ArticleDetailsVH {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.item_details_quote, parent, false)
      return QuoteViewHolder(view)
    }
  }
}
