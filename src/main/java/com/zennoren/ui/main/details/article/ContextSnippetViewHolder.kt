/*
 * Renders a collapsible context snippet in one of two ways: basic HTML in a TextView, or anything
 * else in a WebView inside a container that reports its layout. bindContextSnippet stores the item
 * and picks the path. Each path hooks an onLayoutChanged callback that, once a height is known,
 * posts to a companion function that compares it with collapsedHeight. That function shows or
 * hides the expand toggle and gradient, clamps the height when collapsed and then attaches the
 * toggle listener. The toggle listener re-applies the state and reports onToggleExpanded with the
 * stored item. The companion functions receive the holder as a parameter.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.ui.custom_view.LayoutCallbackHtmlTextView
import com.zennoren.ui.custom_view.LayoutCallbackLinearLayout
import app.binding.ArticleSnippetBinding
import app.util.applyTextSizeDimens
import app.util.containsHtmlTag
import app.util.getDimensionPx
import app.util.resetDarkMode
import app.util.resolveThemeAttribute
import app.util.setSanitizedText

class ContextSnippetViewHolder(
    itemView: View, private val listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    private val binding = ArticleSnippetBinding.bind(itemView)
    /**
     * Height limit in pixels. Content taller than this counts as overflowing and is cut to this
     * height while collapsed.
     */
    private val collapsedHeight = itemView.context.getDimensionPx(R.dimen.context_snippet_collapsed_height)

    /**
     * Last bound item, read by the toggle handlers so that onToggleExpanded reports the item of
     * the current bind.
     */
    private var item: ArticleDetailItem.ContextSnippetItem? = null

    override fun bindContextSnippet(item: ArticleDetailItem.ContextSnippetItem) {
        this.item = item
        binding.tvTitle.setSanitizedText(item.title)
        binding.btToggleExpand.isChecked = item.isExpanded

        // Only "basic_html" is shown in the TextView. Null, "full_html" and any other format all
        // go through the WebView path.
        when (item.textFormat) {
            "basic_html" -> bindBasicHtml(item)
            null -> bindWebview(item)
            "full_html" -> bindWebview(item)
            else -> if (item.fullText.containsHtmlTag()) bindWebview(item)
            else bindWebview(item)
        }
    }

    /**
     * Hides every WebView-path view and shows the TextView ones, because a recycled holder may
     * last have been bound on the other path.
     */
    private fun bindBasicHtml(item: ArticleDetailItem.ContextSnippetItem) = with(binding) {
        contextSnippetWebviewContainer.isVisible = false
        btToggleExpandForWebview.isVisible = false
        tvTitleWebview.isVisible = false
        tvTitle.isVisible = true
        tvBody.isVisible = true
        btToggleExpand.isVisible = true

        // Set before the text, so the layout caused by setHtmlText reaches the callback.
        tvBody.onLayoutChanged = { _, height ->
            onHtmlLaidOut(tvBody, this@ContextSnippetViewHolder, item, height)
        }
        tvBody.applyTextSizeDimens(item.textSize)
        tvBody.setHtmlText(item.fullText)
    }

    /**
     * The title moves to tvTitleWebview only once updateWebviewToggle runs after layout. Until
     * then, tvTitle keeps whatever visibility the last bind left it.
     */
    private fun bindWebview(item: ArticleDetailItem.ContextSnippetItem) = with(binding) {
        tvBody.isVisible = false
        btToggleExpand.isVisible = false
        btToggleExpandForWebview.isVisible = true
        contextSnippetWebviewContainer.isVisible = true

        tvTitleWebview.setSanitizedText(item.title)
        tvTitleWebview.applyTextSizeDimens(item.textSize)

        contextSnippetWebviewContainer.onLayoutChanged = { _, height ->
            onWebviewLaidOut(
                contextSnippetWebviewContainer, this@ContextSnippetViewHolder, item, height
            )
        }

        renderContent(item)
    }

    private fun renderContent(
        item: ArticleDetailItem.ContextSnippetItem
    ) = with(binding) {
        contextSnippetWebview.resetDarkMode()
        contextSnippetWebview.setBackgroundColor(
            itemView.context.resolveThemeAttribute(R.attr.colorSnippedBackground)
        )
        // A null fullText loads nothing, leaving the WebView with whatever it held before.
        item.fullText?.let {
            contextSnippetWebview.loadContent(it, 0, item.textSize)
        }
    }

    /**
     * Example with collapsedHeight 300 px: an overflowing, collapsed body gets maxHeight 300 and
     * the gradient. Expanding lifts maxHeight to Int.MAX_VALUE. A body that does not overflow
     * hides the toggle and is never clamped.
     */
    private fun updateHtmlToggle(isOverflowing: Boolean, isExpanded: Boolean) = with(binding) {
        btToggleExpand.isVisible = isOverflowing
        gradient.isVisible = isOverflowing && !isExpanded
        tvBody.maxHeight = if (isOverflowing && !isExpanded) collapsedHeight else Int.MAX_VALUE
    }

    private fun updateWebviewToggle(isOverflowing: Boolean, isExpanded: Boolean) = with(binding) {
        btToggleExpandForWebview.isVisible = isOverflowing
        gradient.isVisible = isOverflowing && !isExpanded
        tvTitle.isVisible = false
        tvTitleWebview.isVisible = true

        // When collapsed, the container's existing params are clamped to collapsedHeight.
        // Otherwise they are replaced by wrap-content params, and the WebView gets LinearLayout
        // params because its parent is the LinearLayout container.
        var lp = contextSnippetWebviewContainer.layoutParams as ConstraintLayout.LayoutParams
        if (isOverflowing && !isExpanded) {
            lp.height = collapsedHeight
        } else {
            lp = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            contextSnippetWebview.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }
        contextSnippetWebviewContainer.layoutParams = lp
    }

    companion object {
        // Once the laid-out height is known, decide whether the snippet needs the expand toggle
        private fun onHtmlLaidOut(
            tvBody: LayoutCallbackHtmlTextView,
            holder: ContextSnippetViewHolder,
            item: ArticleDetailItem.ContextSnippetItem,
            height: Int
        ) {
            // Posting defers the update until after the current layout pass, since it changes
            // heights and visibility that would otherwise be set from inside the layout callback.
            tvBody.post {
                applyHtmlExpansion(
                    height,
                    holder,
                    tvBody,
                    item
                )
            }
        }

        private fun applyHtmlExpansion(
            actualHeight: Int,
            holder: ContextSnippetViewHolder,
            tvBody: LayoutCallbackHtmlTextView,
            item: ArticleDetailItem.ContextSnippetItem
        ) {
            // Once overflow is found the callback is removed, so clamping to collapsedHeight
            // cannot report back a height that no longer counts as overflowing. A body that does
            // not overflow keeps listening and is re-checked on later layouts.
            val isOverflowing = actualHeight > holder.collapsedHeight
            if (isOverflowing) tvBody.onLayoutChanged = null
            holder.updateHtmlToggle(isOverflowing, item.isExpanded)
            // The toggle listener is attached only after the first measurement and captures that
            // isOverflowing value.
            holder.binding.btToggleExpand.setOnCheckedChangeListener { _, isChecked ->
                onHtmlToggled(holder, isOverflowing, isChecked)
            }
        }

        private fun onHtmlToggled(
            holder: ContextSnippetViewHolder, isOverflowing: Boolean, isChecked: Boolean
        ) {
            holder.updateHtmlToggle(isOverflowing, isChecked)
            // Reports the new state so it can be kept with the item. Nothing is reported before a
            // bind has set item.
            holder.item?.let { holder.listener?.onToggleExpanded(it, isChecked) }
        }

        private fun onWebviewLaidOut(
            layout: LayoutCallbackLinearLayout,
            holder: ContextSnippetViewHolder,
            item: ArticleDetailItem.ContextSnippetItem,
            height: Int
        ) {
            layout.post {
                applyWebviewExpansion(
                    height,
                    holder,
                    layout,
                    item
                )
            }
        }

        private fun applyWebviewExpansion(
            actualHeight: Int,
            holder: ContextSnippetViewHolder,
            layout: LayoutCallbackLinearLayout,
            item: ArticleDetailItem.ContextSnippetItem
        ) {
            // Same rule as the HTML path: after overflow is seen, the container stops reporting,
            // so its clamped height is not re-measured as non-overflowing.
            val isOverflowing = actualHeight > holder.collapsedHeight
            if (isOverflowing) layout.onLayoutChanged = null
            holder.updateWebviewToggle(isOverflowing, item.isExpanded)
            holder.binding.btToggleExpandForWebview.setOnCheckedChangeListener { _, isChecked ->
                onWebviewToggled(holder, isOverflowing, isChecked)
            }
        }

        private fun onWebviewToggled(
            holder: ContextSnippetViewHolder, isOverflowing: Boolean, isChecked: Boolean
        ) {
            holder.updateWebviewToggle(isOverflowing, isChecked)
            holder.item?.let { holder.listener?.onToggleExpanded(it, isChecked) }
        }

        /**
         * Inflates the row without attaching it, leaving attachment to the RecyclerView.
         */
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return ContextSnippetViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_details_context_snippet, parent, false
                ), listener
            )
        }
    }
}
