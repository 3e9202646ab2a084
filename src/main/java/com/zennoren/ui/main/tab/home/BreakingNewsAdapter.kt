/*
 * Shows breaking-news headlines as single styled text lines: a bold title, then the description as
 * plain text, then an arrow image when the item has detail. The ListAdapter diffs each submitted
 * list with DIFF_CALLBACK and creates holders from item_breaking_news. Each holder's bind builds
 * the spanned text and routes clicks to the OnItemClickListener given to the adapter.
 */
package com.zennoren.ui.main.tab.home

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.BreakingNews
import app.binding.CloseHeadlineBinding
import app.util.dpToPx

class BreakingNewsAdapter( private val clickListener: OnItemClickListener) :
    ListAdapter<BreakingNews, BreakingNewsAdapter.BreakingNewsViewHolder>(
        DIFF_CALLBACK
    ) {

    override fun onBindViewHolder(holder: BreakingNewsViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter, and bind
        // rebuilds every span and listener each time it runs.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakingNewsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_breaking_news, parent, false)
        return BreakingNewsViewHolder(view, clickListener)
    }

    class BreakingNewsViewHolder(itemView: View, private val clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        private val binding: CloseHeadlineBinding = CloseHeadlineBinding.bind(itemView)

        fun bind(breakingNews: BreakingNews) {
            val context = itemView.context
            val title = breakingNews.title.trim()
            // FROM_HTML_MODE_LEGACY parses the markup into a Spanned, and toString drops that
            // formatting, so only the spans set below style the text.
            val description = HtmlCompat.fromHtml(breakingNews.description.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // Trailing spaces leave room for the arrow icon placed over the last character
            val space = if (breakingNews.hasDetail) "   "
            else ""
            // Title and description are joined by one space. For example, title "Fire" and
            // description "Road closed" with detail give "Fire Road closed   ", which is 19
            // characters long.
            val text = "$title $description$space"
            val spannableString = SpannableString(text).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.CnaTextAppearance_Sp16_Regular_Black),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // When the title is empty, the bold span is skipped and the text begins with the
                // joining space.
                if (title.isNotEmpty()) {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (breakingNews.hasDetail) {
                    // An ImageSpan needs the drawable's bounds set before it can draw it, and here
                    // they fix the arrow at 16 by 11 dp.
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)!!.run {
                        setBounds(
                            0, 0, context.dpToPx(16),
                            context.dpToPx(11)
                        )
                        // The image covers only the final space, which is index 18 in the
                        // 19-character example, so the two spaces before it stay as a gap ahead of
                        // the arrow.
                        setSpan(
                            ImageSpan(this, ImageSpan.ALIGN_BASELINE),
                            text.length - 1,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            binding.tvHeadline.text = spannableString
            binding.btClose.setOnClickListener {
                clickListener.onTitleClick(breakingNews)
            }
            // Holders are recycled, so the root listener is reset on every bind. Without setting
            // it to null, an item with no detail could fire onDetailClick with a listener left
            // over from an earlier item.
            if (breakingNews.hasDetail) {
                binding.root.setOnClickListener {
                    clickListener.onDetailClick(breakingNews)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BreakingNews> =
            object : DiffUtil.ItemCallback<BreakingNews>() {
                override fun areItemsTheSame(oldItem: BreakingNews, newItem: BreakingNews): Boolean {
                    // Entries count as the same item when their ids match, so an edited headline
                    // that keeps its id is rebound in place rather than moved.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: BreakingNews, newItem: BreakingNews): Boolean {
                    // Content is compared with equals, so any differing field causes a rebind.
                    return oldItem == newItem
                }
            }
    }

    interface OnItemClickListener {
        fun onTitleClick(news: BreakingNews)
        fun onDetailClick(news: BreakingNews)
    }

}
