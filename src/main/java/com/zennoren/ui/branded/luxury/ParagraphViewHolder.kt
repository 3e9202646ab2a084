/*
 * Renders one paragraph of the article body, either in a web view when its format is full HTML or
 * in an HTML-capable text view otherwise. Each bind shows one of the two views and hides the
 * other, so a recycled row never keeps old content showing in the wrong one. Inline link taps in
 * the text view go to the listener's onUrlClick.
 */
package com.zennoren.ui.branded.luxury

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ParagraphWebBinding
import app.util.applyTextSizeDimens
import com.zennoren.R
import com.zennoren.ui.custom_view.HtmlTextView

class ParagraphViewHolder(itemView: View, listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {
    private val binding = ParagraphWebBinding.bind(itemView)

    init {
        binding.tvParagraph.textView.inlineArticleClick = HtmlTextView.InlineArticleClickListener { inlineUrl: String ->
            listener?.onUrlClick(inlineUrl)
        }
    }

    override fun bindParagraph(item: LuxuryItem.ParagraphItem) {
        // Only this exact string picks the web view. Every other value takes the text-view branch.
        if (item.textFormat == "full_html") {
            binding.tvParagraph.textView.isVisible = false
            binding.webView.webView.isVisible = true
            // The shared stylesheet and script are added to the front only when the body contains
            // a closing table tag. Other HTML is loaded unchanged.
            val body: String = if (item.body.contains("</table>")) {
                "<link rel=\"stylesheet\" href=\"https://static.newsroom.example/app/css/css_mobile_app.css\"><script async src=\"https://static.newsroom.example/app/js/js_mobile_app.js\"></script>\n${item.body}"
            } else {
                item.body
            }
            binding.webView.webView.loadContent(body, 2, textSize = item.textSize)
        } else {
            binding.webView.webView.isVisible = false
            // A blank body hides the text view entirely instead of leaving an empty gap.
            binding.tvParagraph.textView.isVisible = !item.body.isBlank()

            binding.tvParagraph.textView.apply {
                val typedValue = TypedValue()
                itemView.context.theme.resolveAttribute(R.attr.colorBackgroundBlack, typedValue, true)
                setBulletsColor1(typedValue.data)

                setHtmlText(
                    item.body
                )
                applyTextSizeDimens(item.textSize)
                // Line height is set last, as a fixed pixel value that does not scale with
                // item.textSize.
                lineHeight = resources.getDimensionPixelSize(R.dimen.sp_24)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return ParagraphViewHolder(inflater.inflate(R.layout.item_paragraph_branded, parent, false), listener)
        }
    }
}
