/*
 * Displays a pull quote as HTML-formatted text with both quote marks visible and colors taken from
 * the theme. Each bind resets the quote view's background, text color, letter spacing and line
 * height, so a reused holder carries over none of its earlier styling.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.zennoren.R
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import app.binding.QuoteBinding
import util.resolveThemeAttr

class QuoteVH(itemView: View) : LifeStyleArticleDetailsVH(itemView) {
    private val binding = QuoteBinding.bind(itemView)

    override fun bindItem(item: LifeStyleArticleItem.QuoteItem) {
        binding.clOpenQuote.visibility = View.VISIBLE
        binding.clCloseQuote.visibility = View.VISIBLE
        binding.tvQuote.setBackgroundColor(itemView.resolveThemeAttr(android.R.attr.colorBackground))
        binding.tvQuote.setTextColor(itemView.resolveThemeAttr(android.R.attr.textColorPrimary))
        binding.tvQuote.letterSpacing = 0f
        // Posted to the view's message queue, so the line height is applied after this bind
        // returns rather than immediately.
        binding.tvQuote.post { binding.tvQuote.setLineHeight(itemView.resources.getDimensionPixelSize(R.dimen.sp_28)) }
        // Legacy mode separates block elements such as paragraphs with blank lines in the
        // resulting text.
        binding.tvQuote.text = HtmlCompat.fromHtml(
            item.body,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_quote_branded, parent, false)
                .run { QuoteVH(this) }
        }
    }
}
