/*
 * Renders a program details screen as a list of ProgramDetailsItem rows, where each row supplies
 * its own view type and binds itself into a holder. onCreateViewHolder turns the view type into a
 * holder through ProgramDetailsVH.CREATORS and passes along the single click listener.
 * onBindViewHolder then hands that holder to the item. The follow button state is changed in place
 * through updateOptionalItem instead of by submitting a new list.
 */
package com.zennoren.ui.main.details.program

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.TextSizeListAdapter
import com.zennoren.content.model.Author
import com.zennoren.content.model.ProgramDetails
import com.zennoren.ui.main.BookmarkInfo
import app.programdetails.ProgramDetailsFollowButtonItem
import app.programdetails.ProgramDetailsItem

class ProgramDetailsAdapter(private val listener: OnItemClickListener?) :
    TextSizeListAdapter<ProgramDetailsItem, ProgramDetailsVH>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgramDetailsItem>() {
            override fun areItemsTheSame(
                oldItem: ProgramDetailsItem,
                newItem: ProgramDetailsItem
            ): Boolean {
                // Row identity comes from each item's isSameItem, while contents are compared with
                // equals, which decides whether a matched row gets rebound.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ProgramDetailsItem,
                newItem: ProgramDetailsItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the item's layout id, which is the key that CREATORS uses.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: ProgramDetailsVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ProgramDetailsVH {
        // A view type that is not a key in CREATORS throws instead of producing a holder.
        return ProgramDetailsVH.CREATORS[itemType]?.invoke(parent, listener)
            ?: throw IllegalArgumentException("Invalid view type: $itemType")
    }

    fun updateOptionalItem(isFollowed: Boolean) {
        // Only the first follow button item is used; if there is none, nothing happens.
        val item = currentList.firstOrNull { it is ProgramDetailsFollowButtonItem } as? ProgramDetailsFollowButtonItem
        item?.let {
            // The item is mutated in place, so a list diff would see no change; notifyItemChanged
            // rebinds that row explicitly.
            it.isFollowed = isFollowed
            val position = currentList.indexOf(item)
            notifyItemChanged(position)
        }
    }

    interface OnItemClickListener {
        fun onShareClicked(url: String)
        fun onTitleClicked(id: String)
        fun onAuthorClicked(author: Author)
        fun onProgramClicked(id: String)
        fun onBookmarkToggled(isBookmarked: Boolean, data: BookmarkInfo)
        fun onFollowToggled(isFollowed: Boolean)
        fun onNotifyToggled(isActive: Boolean)
        fun onPlayClicked(details: ProgramDetails?)
        fun onPauseClicked(details: ProgramDetails?)
        fun onStopClicked(details: ProgramDetails?)
    }
}
