/*
 * Feeds program-details rows to a RecyclerView list adapter that also handles text size. Each item
 * supplies its view type. The holder for that type is built from ProgramDetailsRevampVH.CREATORS
 * with the listener and the landing feed adapter, and the item then binds itself into that holder.
 */
package com.zennoren.ui.main.details.program

import android.view.ViewGroup
import app.ui.TextSizeListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.programdetails.ProgramDetailsRevampItem
import app.programdetails.ProgramDetailsTopContentRevampItem
import app.story.list.FeedAdapter

class ProgramDetailsAdapter2(
    private val listener: ProgramDetailsAdapter.OnItemClickListener?,
    private val landingAdapter: FeedAdapter,
) : TextSizeListAdapter<ProgramDetailsRevampItem, ProgramDetailsRevampVH>(diffCallback) {

    companion object {
        /**
         * Identity comes from isSameItem and content from equality, so a changed item with the
         * same identity is rebound in its existing row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProgramDetailsRevampItem>() {
            override fun areContentsTheSame(
                oldItem: ProgramDetailsRevampItem,
                newItem: ProgramDetailsRevampItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ProgramDetailsRevampItem,
                newItem: ProgramDetailsRevampItem
            ): Boolean {
                return oldItem.isSameItem(newItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: ProgramDetailsRevampVH, position: Int) {
        val part = getItem(position)
        part?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramDetailsRevampVH {
        // The creator is looked up by view type, and an unknown type throws
        // IllegalArgumentException.
        val ex = ProgramDetailsRevampVH.CREATORS[viewType]
        return ex?.invoke(parent, listener, landingAdapter)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    /**
     * Changes the isFollowed flag of the first top-content item, despite the method's name.
     */
    fun updatePlaybackState(followed: Boolean) {
        val topContentItem =
            currentList.firstOrNull { it is ProgramDetailsTopContentRevampItem } as? ProgramDetailsTopContentRevampItem
        // Mutates the item inside currentList and redraws only its row. Nothing happens when the
        // list has no top-content item.
        topContentItem?.apply {
            isFollowed = followed
            notifyItemChanged(currentList.indexOf(topContentItem))
        }
    }
}
