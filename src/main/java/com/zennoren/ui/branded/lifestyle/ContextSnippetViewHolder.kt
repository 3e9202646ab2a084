/*
 * Shows a titled block of HTML text that collapses to a fixed height, with a toggle, when the text
 * is too tall. The expanded state lives on the item, not the holder. Null means the text has not
 * been measured yet, so the first bind waits for a layout pass to compare the full height with the
 * collapsed height. Later binds restore the stored state directly. The toggle listener writes each
 * change back to the item, so the state survives recycling.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ExpandableTextBinding
import com.zennoren.R
import util.applyTextSizeDimens
import util.getDimensionPx
import util.setSanitizedText

class ContextSnippetViewHolder(itemView: View) : LifeStyleArticleDetailsVH(itemView) {
    /** Max height for the body text when collapsed. */
    private val collapsedHeight = itemView.context
        .getDimensionPx(R.dimen.context_snippet_collapsed_height)

    private val binding = ExpandableTextBinding.bind(itemView)

    init {
        // Body text styling is applied once here, before any bind
        applyBodyStyle(itemView)
        binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_ContextSnippet_Header)
        binding.btToggleExpand.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_ContextSnippet_Button)
    }

    private fun applyBodyStyle(view: View) {
        binding.bodyText.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_ContextSnippet_Body)
        binding.bodyText.setLineHeight(view.resources.getDimensionPixelSize(R.dimen.sp_24))
    }

    override fun bindItem(item: LifeStyleArticleItem.ContextSnippetItem) {
        binding.tvTitle.setSanitizedText(item.title)

        // Track the full text height via onLayoutChanged, then collapse if needed.
        if (item.isExpanded == null) {
            // The callback receives the full text height. The work is posted so that maxHeight and
            // visibility change after the current layout pass. Example: with a collapsed height of
            // 300 px and text measuring 450 px, the toggle shows, the body is clipped to 300 px
            // and the item is marked collapsed.
            binding.bodyText.setOnLayoutChanged { _, fullHeight ->
                binding.bodyText.post {
                    if (fullHeight > collapsedHeight) {
                        // Text overflows collapsed height — show the toggle
                        binding.bodyText.setOnLayoutChanged(null)
                        binding.btToggleExpand.isVisible = true
                        binding.bodyText.maxHeight = collapsedHeight
                        item.isExpanded = false
                        binding.btToggleExpand.isChecked = item.isExpanded ?: false
                    } else {
                        // Fits — show full text, no toggle needed
                        binding.btToggleExpand.isVisible = false
                        // isExpanded stays null and the callback stays registered in this branch,
                        // so the next bind of this item measures again.
                        binding.bodyText.maxHeight = Int.MAX_VALUE
                    }
                }
            }
        } else {
            // Known expanded state — restore it directly
            binding.bodyText.setOnLayoutChanged(null)
            // The old checked listener is cleared before isChecked is set. Otherwise the previous
            // bind's listener would fire and write into an earlier item.
            binding.btToggleExpand.setOnCheckedChangeListener(null)
            binding.btToggleExpand.isVisible = true
            binding.btToggleExpand.isChecked = item.isExpanded ?: false
            binding.bodyText.maxHeight = if (item.isExpanded == true) {
                Int.MAX_VALUE
            } else {
                collapsedHeight
            }
        }

        // Text size and HTML are set after the measurement hook is registered, so the layout they
        // trigger reaches the callback.
        binding.bodyText.applyTextSizeDimens(item.textSize)
        binding.bodyText.setHtmlTextDefaults(item.fullText)

        // Registered last, so the isChecked assignments above do not reach it.
        binding.btToggleExpand.setOnCheckedChangeListener { _, isChecked ->
            item.isExpanded = isChecked
            binding.bodyText.maxHeight = if (isChecked) Int.MAX_VALUE else collapsedHeight
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_context_snippet_branded, parent, false)
            return ContextSnippetViewHolder(view)
        }
    }
}
