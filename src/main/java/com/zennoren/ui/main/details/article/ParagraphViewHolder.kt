/*
 * Shows one article paragraph either in a web view or in an HTML text view, chosen on each bind by
 * the item's text format. Only the "full_html" format goes to the web view. Every other format is
 * rendered as HTML text with the item's text size. Each branch hides the other view, because a
 * recycled holder may have shown the other kind before.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.ParagraphWebBinding
import app.util.applyTextSizeDimens
import com.zennoren.ui.custom_view.HtmlTextView

class ParagraphViewHolder(itemView: View, callbacks: Listener?) : ArticleDetailsVH(itemView) {
  private val binding: ParagraphWebBinding = ParagraphWebBinding.bind(itemView)

  init {
    // Inline article links in the text view go to the listener's onLinkClick. This is the only use
    // of callbacks, so it is not stored as a field.
    binding.tvParagraph.textView.inlineArticleClick = HtmlTextView.InlineArticleClickListener { callbacks?.onLinkClick(it) }
    // Line height is applied in a posted runnable, so it runs later on the view's message queue
    // rather than during construction. The value is the sp_26 dimension in pixels.
    binding.tvParagraph.textView.post { binding.tvParagraph.textView.lineHeight = itemView.resources.getDimensionPixelSize(R.dimen.sp_26) }
  }

  override fun bindParagraph(item: ArticleDetailItem.ParagraphItem) {
    val isFullHtml = item.textFormat == "full_html"
    if (isFullHtml) {
      binding.tvParagraph.textView.isVisible = false
      binding.webView.webView.isVisible = true
      // Content containing a table gets the mobile stylesheet and script prepended
      val content = if (item.body.contains("</table>")) {
        "<link rel=\"stylesheet\" href=\"https://static.newsportal.example/web/css/css_mobile_app.css\"><script async src=\"https://static.newsportal.example/web/js/js_mobile_app.js\"></script>\n" + item.body
      } else {
        item.body
      }
      // Table content reaches here with the stylesheet and script tags in front of the body, and
      // the item's text size is passed separately.
      binding.webView.webView.loadContent(content, 0, textSize = item.textSize)
    } else {
      binding.webView.webView.isVisible = false
      // A blank body hides the text view but its text is still replaced, so a recycled view never
      // keeps the previous paragraph.
      binding.tvParagraph.textView.isVisible = !item.body.isBlank()
      binding.tvParagraph.textView.setHtmlText(item.body)
      binding.tvParagraph.textView.applyTextSizeDimens(item.textSize)
    }
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: Listener?): ArticleDetailsVH {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.item_paragraph, parent, false)
      return ParagraphViewHolder(view, callbacks)
    }
  }
}
