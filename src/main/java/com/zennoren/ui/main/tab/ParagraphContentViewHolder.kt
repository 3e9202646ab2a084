/*
 * Shows a text paragraph component: create inflates item_text_paragraph_content, and
 * bindTextParagraphContent shows or hides the label, turns the component's HTML into plain trimmed
 * text, and picks a dark or light text colour from the item's isDarkModeEnabled flag.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.text.Html
import android.view.View
import android.view.ViewGroup
import app.binding.ContentTitleBinding
import com.zennoren.R
import app.feed.items.TextParagraphContentItem
import app.util.getColorCompat
import app.util.inflateView
import app.util.setSanitizedText

class ParagraphContentViewHolder(
    view: View
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view =
                parent.inflateView(R.layout.item_text_paragraph_content, attachToParent)
            return ParagraphContentViewHolder(view)
        }
    }

    private val binding = ContentTitleBinding.bind(view)

    override fun bindTextParagraphContent(item: TextParagraphContentItem) {
        val component = item.component

        binding.tvTitle.visibility = if (component.labelDisplay) View.VISIBLE else View.GONE
        // The label is written only when shown; a hidden label keeps whatever text it had, but
        // GONE keeps it off screen.
        if (component.labelDisplay) binding.tvTitle.setSanitizedText(component.label)
        val html = component.html
        if (html != null) {
            val content =
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()
            binding.contentText.text = content
        } else {
            // Cleared on purpose because holders are reused: without it a null html would leave
            // the previous item's paragraph visible.
            binding.contentText.text = ""
        }

        // Chosen again on every bind, so a recycled holder follows each item's own dark mode flag.
        val colorRes = if (item.isDarkModeEnabled) {
            R.color.paragraph_content_text_dark_bg
        } else {
            R.color.paragraph_content_text_light_bg
        }
        binding.contentText.setTextColor(itemView.context.getColorCompat(colorRes))
    }
}
