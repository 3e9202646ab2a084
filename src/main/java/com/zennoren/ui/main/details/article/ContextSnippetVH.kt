/*
 * Renders a context snippet row of the article details list as either a plain text view or a
 * WebView, and collapses it to a fixed height when the content is taller. bind stores the item,
 * sets the title and both toggle buttons from item.isExpanded, then picks a layout by type. Each
 * bind path shows its own views and installs a layout callback. After a post, that callback
 * compares the reported height with collapsedHeight, applies the expand state and rewires the
 * matching toggle. The toggle reapplies the state locally and reports the stored item to the
 * listener.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.util.disableForceDark
import databinding.ItemDetailsContextSnippetBinding
import utils.StringUtils
import utils.TextViewUtils
import utils.attr
import utils.getDimensionPixelSize

class ContextSnippetVH(
    itemView: View,
    private val listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    /**
     * Inflates with attachToRoot false, since the RecyclerView attaches the row itself.
     */
    companion object ContextSnippetFactory {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return ContextSnippetVH(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_details_context_snippet, parent, false), listener
            )
        }
    }

    private val binding = ItemDetailsContextSnippetBinding.bind(itemView)
    /**
     * Serves both as the overflow threshold and as the height of a collapsed snippet.
     */
    private val collapsedHeight = getDimensionPixelSize(itemView.context, R.dimen.context_snippet_collapsed_height)
    /**
     * Last bound item; toggle listeners read this field, so a recycled holder reports the item it
     * currently shows.
     */
    private var item: ArticleDetailsItem.ContextSnippet? = null

    override fun bind(item: ArticleDetailsItem.ContextSnippet) {
        this.item = item
        TextViewUtils.setTextOrHide(binding.tvTitle, item.title)
        binding.btToggleExpand.isChecked = item.isExpanded
        binding.btToggleExpandForWebview.isChecked = item.isExpanded

        // Only "basic_html" selects the text layout; null, "full_html" and any other value, HTML
        // or not, render in the WebView.
        when {
            item.type == "basic_html" -> bindBasicHtml(item)
            item.type == null -> bindFullHtml(item)
            item.type == "full_html" -> bindFullHtml(item)
            StringUtils.isHtml(item.html) -> bindFullHtml(item)
            else -> bindFullHtml(item)
        }
    }

    private fun bindBasicHtml(
        item: ArticleDetailsItem.ContextSnippet
    ) {
        // Hide WebView layout, show basic HTML layout
        binding.contextSnippetWebviewContainer.visibility = View.GONE
        binding.btToggleExpandForWebview.visibility = View.GONE
        binding.btToggleExpand.visibility = View.VISIBLE
        binding.tvContent.visibility = View.VISIBLE

        binding.tvContent.apply {
            // post runs the update after the current layout pass instead of inside it. Example:
            // with collapsedHeight 200 and a height of 350, the snippet overflows and shows at 200
            // with the gradient unless expanded. A height of 150 hides the toggle and gradient and
            // leaves the text unbounded.
            onLayoutChanged = { _, heightExp ->
                post {
                    val isSnippetOverflow = heightExp > collapsedHeight
                    // Once the content is known to overflow, stop listening for further layouts
                    if (isSnippetOverflow) {
                        // While the content fits, the callback stays installed, so a later, taller
                        // layout can still switch the snippet to collapsible.
                        onLayoutChanged = null
                    }

                    applyExpandState(isSnippetOverflow, item.isExpanded)

                    // The listener is replaced on every callback run, so it always uses the latest
                    // overflow flag.
                    binding.btToggleExpand.setOnCheckedChangeListener { _, isChecked ->
                        applyExpandState(isSnippetOverflow, isChecked)
                        val newItem = this@ContextSnippetVH.item ?: return@setOnCheckedChangeListener
                        listener?.onContextSnippetToggled(newItem, isChecked)
                    }
                }
            }

            TextViewUtils.applyDescType(binding.tvContent, item.descType)
            setHtml(item.html)
        }
    }

    private fun bindFullHtml(
        item: ArticleDetailsItem.ContextSnippet
    ) {
        // Hide basic layout, show WebView layout
        binding.tvContent.visibility = View.GONE
        binding.btToggleExpand.visibility = View.GONE
        binding.btToggleExpandForWebview.visibility = View.VISIBLE
        binding.contextSnippetWebviewContainer.visibility = View.VISIBLE

        TextViewUtils.setTextOrHide(binding.tvTitleWebview, item.title)
        TextViewUtils.applyDescType(binding.tvTitleWebview, item.descType)
        binding.contextSnippetWebviewContainer.apply {
            // Same flow as the text path, but it drives the container height through
            // applyExpandStateWebview.
            onLayoutChanged = { _, heightExp ->
                post {
                    val isSnippetOverflow = heightExp > collapsedHeight
                    // Once the content is known to overflow, stop listening for further layouts
                    if (isSnippetOverflow) {
                        onLayoutChanged = null
                    }

                    applyExpandStateWebview(isSnippetOverflow, item.isExpanded)

                    binding.btToggleExpandForWebview.setOnCheckedChangeListener { _, isChecked ->
                        applyExpandStateWebview(isSnippetOverflow, isChecked)
                        val newItem = this@ContextSnippetVH.item ?: return@setOnCheckedChangeListener
                        listener?.onContextSnippetToggled(newItem, isChecked)
                    }
                }
            }
            // Turns off forced dark for the WebView and takes its background from the theme
            // attribute instead.
            binding.contextSnippetWebview.disableForceDark()
            binding.contextSnippetWebview.setBackgroundColor(itemView.context.attr(R.attr.colorSnippedBackground))
            // A null html loads nothing into the WebView.
            item.html?.let {
                binding.contextSnippetWebview.loadHtml(
                    it,
                    0,
                    item.descType
                )
            }
        }
    }

    /**
     * maxHeight Int.MAX_VALUE removes the limit; the toggle is visible only when the content
     * overflows, and the gradient only when it also is collapsed.
     */
    private fun applyExpandState(
        isSnippetOverflow: Boolean,
        isExpanded: Boolean,
    ) {
        val state = binding
        state.btToggleExpand.isVisible = isSnippetOverflow
        state.gradient.isVisible = isSnippetOverflow && !isExpanded
        state.tvContent.maxHeight = if (isSnippetOverflow && !isExpanded) collapsedHeight else Int.MAX_VALUE
    }

    private fun applyExpandStateWebview(
        isSnippetOverflow: Boolean,
        isExpanded: Boolean,
    ) {
        val state = binding
        state.btToggleExpandForWebview.isVisible = isSnippetOverflow
        state.gradient.isVisible = isSnippetOverflow && !isExpanded
        // The WebView path shows its title in tvTitleWebview, which bindFullHtml filled, and hides
        // the text-path title.
        state.tvTitle.isVisible = false
        state.tvTitleWebview.isVisible = true

        // The cast requires the container to sit in a ConstraintLayout; any other parent throws
        // ClassCastException.
        var layoutParams = state.contextSnippetWebviewContainer.layoutParams as ConstraintLayout.LayoutParams
        if (isSnippetOverflow && !isExpanded) {
            layoutParams.height = collapsedHeight
        } else {
            // Expanded or short content gets a WRAP_CONTENT height, and the
            // WebView inside wraps too, so the container grows to the full content height.
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            state.contextSnippetWebview.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Reassigning layoutParams requests a new layout, which is what applies the height change.
        state.contextSnippetWebviewContainer.layoutParams = layoutParams
    }
}
