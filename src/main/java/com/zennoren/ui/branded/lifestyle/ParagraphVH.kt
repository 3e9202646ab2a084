/*
 * Renders one article paragraph either in a web view or in a native text view, chosen per item by
 * its text format. Construction connects link taps in the text view to the adapter listener.
 * bindItem then shows exactly one of the two views and hides the other, so a reused holder never
 * shows both.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import app.binding.ParagraphWebBinding2
import util.resolveThemeAttr

class ParagraphVH(itemView: View, listener: Listener?) : LifeStyleArticleDetailsVH(itemView) {
    private val binding = ParagraphWebBinding2.bind(itemView)

    init {
        binding.paragraph.tvParagraph.setInlineArticleClick {
            listener?.onLinkClick(it)
        }
    }

    override fun bindItem(item: LifeStyleArticleItem.ParagraphItem) {
        // Only the exact value "full_html" takes the web path; any other value, even one with
        // different casing, goes to the native text view.
        if (item.textFormat == "full_html") {
            binding.paragraph.tvParagraph.visibility = goneVisibility
            binding.webParagraph.webView.visibility = View.VISIBLE
            // Bodies that contain a table get the stylesheet and script tags prepended before
            // loading; all other bodies are loaded unchanged.
            val content = if (item.body.contains("</table>")) {
                """<link rel="stylesheet" href="https://info.newsapp.example/app/css/css_mobile_app.css"><script async src="https://info.newsapp.example/app/js/js_mobile_app.js"></script>
${item.body}"""
            } else {
                item.body
            }
            binding.webParagraph.webView.loadContent(
                content,
                1,
                item.textSize,
                item.isFirstParagraph
            )
        } else {
            binding.webParagraph.webView.visibility = goneVisibility
            // A blank body, such as whitespace only, hides the text view instead of leaving an
            // empty row.
            binding.paragraph.tvParagraph.visibility = if (!item.body.isBlank()) View.VISIBLE else goneVisibility
            binding.paragraph.tvParagraph.setCapTextAttrColor(itemView.resolveThemeAttr(R.attr.colorDeepRed))
            binding.paragraph.tvParagraph.setCapText(item.body, false)
            binding.paragraph.tvParagraph.setTextScale(item.textSize)
            binding.paragraph.tvParagraph.setTextScale(item.textSize)
            binding.paragraph.tvParagraph.setLineHeightFromDimen(R.dimen.sp_24)
        }
    }

    companion object {
        /**
         * Shared value used to hide whichever of the two views the current item does not use.
         */
        private const val goneVisibility: Int = View.GONE

        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_paragraph_branded, parent, false)
                .run { ParagraphVH(this, listener) }
        }
    }
}
