/*
 * Binds a context snippet: a title, plus HTML summary and content in one text view whose height
 * can be capped and opened with a toggle button. The item's nullable expanded flag carries state
 * across rebinds. Null means the content has not been measured yet, so a layout-change listener
 * measures it and decides whether a toggle is needed. True or false restores an earlier choice
 * directly. The toggle listener writes each change back into the item, so a recycled holder that
 * binds the same item again keeps it.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import listener.GalleryClickListener
import detailsitem.ContextSnippetItem
import databinding.ContextSnippetBinding
import utils.bindText
import utils.getDimen
import utils.setHtmlText

class LuxuryContextSnippetVH(itemView: View) : LuxuryArticleDetailsVH(itemView) {

    /**
     * This is the cap, in pixels, applied while collapsed; only content taller than it gets the
     * toggle.
     */
    private val collapsedHeight =
        itemView.context.getDimen(R.dimen.context_snippet_collapsed_height)
    private val binding = ContextSnippetBinding.bind(itemView)

    override fun displayContextSnippet(item: ContextSnippetItem) {
        binding.tvTitle.bindText(item.title)
        val contentView = binding.tvContent
        if (item.expanded == null) {
            // The check runs inside post, so it happens on a later message instead of during the
            // layout that reported the height.
            contentView.setOnLayoutChanged { _, height ->
                contentView.post {
                    /* hide the toggle expand display when the content fits
                    * within the collapsed height */
                    if (height > collapsedHeight) {
                        // The listener is removed before capping. With 600px of content and a
                        // 200px cap, the next layout would report 200, which is not greater than
                        // 200, and the else branch would hide the toggle.
                        contentView.setOnLayoutChanged(null)
                        binding.btToggleExpand.visibility = View.VISIBLE
                        contentView.maxHeight = collapsedHeight
                        item.expanded = false
                        binding.btToggleExpand.isChecked = item.expanded == true
                    } else {
                        // Expanded stays null on this path, so the next bind measures again.
                        binding.btToggleExpand.visibility = View.GONE
                        contentView.maxHeight = Int.MAX_VALUE
                    }
                }
            }
        } else {
            contentView.setOnLayoutChanged(null)
            // This is cleared before isChecked is set, so the programmatic check does not trigger
            // a listener left over from a previous bind.
            binding.btToggleExpand.setOnCheckedChangeListener(null)
            binding.btToggleExpand.visibility = View.VISIBLE
            binding.btToggleExpand.isChecked = item.expanded == true
            contentView.maxHeight =
                if (item.expanded == true) Int.MAX_VALUE else collapsedHeight
        }

        contentView.setHtmlText(item.summary)

        contentView.setHtmlContent(item.content)

        binding.btToggleExpand.setOnCheckedChangeListener { _, isChecked: Boolean ->
            item.expanded = isChecked
            contentView.maxHeight = if (isChecked) Int.MAX_VALUE else collapsedHeight
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: GalleryClickListener?
        ): LuxuryArticleDetailsVH {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_context_snippet_branded, parent, false)
            return LuxuryContextSnippetVH(view)
        }
    }

}
