/*
 * Shows a home-feed commentary block as a grid of stories in a nested RecyclerView. The column
 * count follows the device: three on landscape tablets, two on portrait tablets and one elsewhere.
 * Each bind pushes text size and lead count into one shared adapter, rebuilds the grid only when
 * that count changed, attaches the adapter once, and submits the stories wrapped as HomeStory.
 * Taps go straight to the landing click listener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.util.clearItemDecorations

import app.binding.CommentaryBinding
import app.feed.items.GridDividerDecoration
import app.feed.items.HomeCommentaryStory
import app.story.list.CommentaryAdapter
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet

class CommentaryViewHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) :
    BaseListViewHolder(view, itemClickListener, showDivider = false) {

    private val binding = CommentaryBinding.bind(view)

    private val adapter = CommentaryAdapter { story ->
        itemClickListener.onItemAction(story)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            val view =
                parent.inflateView(
                    R.layout.item_home_cna_commentary,
                    attachToParent
                )
            return CommentaryViewHolder(view, itemClickListener)
        }
    }

    override fun onItemEvent(item: HomeCommentaryStory) {
        val stories = item.stories
        // A block with zero or one story leaves the nested list as it was from an earlier bind.
        if (stories.size > 1) {
            val context = itemView.context
            val leadCount = when {
                context.isTablet && !context.isPortrait -> 3
                context.isTablet -> 2
                else -> 1
            }

            adapter.textSize = textSize
            adapter.setLeadCount(leadCount)

            binding.rvCommentary.apply {
                // Layout and dividers are replaced only when the column count changes, for example
                // a tablet rotated from 2 to 3 columns. Clearing before adding keeps a single
                // divider decoration attached.
                if (layoutManager == null || (layoutManager as GridLayoutManager).spanCount != leadCount) {
                    layoutManager = GridLayoutManager(this.context, leadCount)
                    clearItemDecorations()
                    if (leadCount > 1) {
                        addItemDecoration(GridDividerDecoration(leadCount))
                    }
                }
                if (adapter == null)
                    adapter = this@CommentaryViewHolder.adapter
            }

            adapter.submitList(stories.map { HomeStory(it, 0) })
        }
    }
}
