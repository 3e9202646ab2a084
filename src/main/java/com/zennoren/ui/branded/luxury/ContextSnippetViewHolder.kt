/*
 * Shows a titled HTML snippet that starts clipped to a fixed height and can be expanded with a
 * toggle. The item's nullable isExpanded drives the flow. Null means the text height is not yet
 * known, so bind registers a layout callback that posts updateCollapsedState; once a state exists,
 * bind restores it directly. onToggleChanged writes the user's choice back into the item, so the
 * state survives recycling, and every path only changes bodyText.maxHeight and the toggle.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.binding.ExpandableTextBinding
import com.zennoren.R
import com.zennoren.ui.custom_view.LayoutCallbackHtmlTextView
import app.util.applyTextSizeDimens
import app.util.getDimensionPx
import app.util.setSanitizedText

class ContextSnippetViewHolder(itemView: View) : LuxuryArticleDetailsVH(itemView) {

    private val binding = ExpandableTextBinding.bind(itemView)
    /**
     * Pixel height the body is clipped to while collapsed; it is read once from a dimension
     * resource in init.
     */
    private var collapsedHeight = 0

    init {
        with(itemView.context) {
            collapsedHeight =
                getDimensionPx(R.dimen.context_snippet_collapsed_height)
        }

        with(binding) {
            titleText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_ContextSnippet_Header)
            bodyText.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_ContextSnippet_Body)
            toggleButton.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_ContextSnippet_Button)
        }
    }

    override fun bindContextSnippet(item: LuxuryItem.ContextSnippetItem) {
        with(binding) {
            titleText.setSanitizedText(item.title)

            if (item.isExpanded == null) {
                // Register for layout updates until the content height is known.
                bodyText.onLayoutChanged = {
                    width, height -> ContextSnippetViewHolder.onTextLayoutChanged(bodyText, this@ContextSnippetViewHolder, item, width, height)
                }
            } else {
                // Clearing the callback keeps a later layout pass from re-measuring an item whose
                // state is already settled.
                bodyText.onLayoutChanged = null
                // The listener is detached first because setting isChecked would otherwise fire
                // the previous bind's listener and write into the item bound before.
                toggleButton.setOnCheckedChangeListener(null)
                toggleButton.isVisible = true
                toggleButton.isChecked = item.isExpanded ?: false
                // Int.MAX_VALUE lifts the height limit for expanded text.
                bodyText.maxHeight = if (item.isExpanded == true) Int.MAX_VALUE else collapsedHeight
            }

            bodyText.applyTextSizeDimens(item.textSize)
            bodyText.setHtmlTextWithLimit(item.fullText)

            // The listener is attached only after the checked state is restored, so that restore
            // never reaches onToggleChanged.
            toggleButton.setOnCheckedChangeListener { button, checked ->
                ContextSnippetViewHolder.onToggleChanged(item, this@ContextSnippetViewHolder, button, checked)
            }
        }
    }

    companion object {
        /**
         * Called whenever the text view's layout changes.
         * Posts a re-evaluation of whether the content exceeds the collapsed height threshold.
         */
        fun onTextLayoutChanged(
            bodyText: LayoutCallbackHtmlTextView,
            holder: ContextSnippetViewHolder,
            item: LuxuryItem.ContextSnippetItem,
            width: Int, height: Int
        ) {
            // Posting moves the height and visibility changes onto the view's message queue, after
            // the layout pass that reported the height.
            bodyText.post {
                updateCollapsedState(height, holder, bodyText, item)
            }
        }

        fun updateCollapsedState(
            height: Int,
            holder: ContextSnippetViewHolder,
            bodyText: LayoutCallbackHtmlTextView,
            item: LuxuryItem.ContextSnippetItem
        ) {
            // With a collapsed height of 300 px, a body laid out at 450 px is clipped to 300 and
            // the toggle is shown unchecked. At 200 px the toggle is hidden and the callback stays
            // registered, so a later, taller layout is still checked.
            val needsCollapse = height > holder.collapsedHeight
            if (needsCollapse) {
                // Stop listening once the content is known to exceed the collapsed height
                bodyText.onLayoutChanged = null
                holder.binding.toggleButton.isVisible = true
                bodyText.maxHeight = holder.collapsedHeight
                item.isExpanded = false
                holder.binding.toggleButton.isChecked = item.isExpanded ?: false
            } else {
                // isExpanded is left unchanged here, so while it is null a later bind measures
                // again.
                holder.binding.toggleButton.isVisible = false
                bodyText.maxHeight = Int.MAX_VALUE
            }
        }

        fun onToggleChanged(
            item: LuxuryItem.ContextSnippetItem,
            holder: ContextSnippetViewHolder,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            item.isExpanded = isChecked
            holder.binding.bodyText.maxHeight =
                if (isChecked) Int.MAX_VALUE else holder.collapsedHeight
        }

        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(
                R.layout.item_details_context_snippet_branded,
                parent, false
            )
            return ContextSnippetViewHolder(view)
        }

    }
}
