/*
 * Shows a follow button whose label and selected state follow the item's isFollowed flag. Binding
 * caches that flag in following, and the click handler registered in init passes the cached value
 * to onNotifyToggled. The listener therefore gets the state as it was before the tap, not the
 * toggled state.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.FollowButtonBinding2
import com.zennoren.R
import app.programdetails.ProgramDetailsFollowButtonItem
import app.util.inflateView

class FollowButtonViewHolder(
    itemView: View,
    private val listener: ProgramDetailsAdapter.OnItemClickListener?
) : ProgramDetailsVH(itemView) {
    /**
     * Null until the first bind. A tap at that point reports false because of the == true check.
     */
    private var following: Boolean? = null
    private val binding = FollowButtonBinding2.bind(itemView)

    init {
        binding.btFollow.setOnClickListener {
            listener?.onNotifyToggled(following == true)
        }
    }

    override fun bindFollowButton(item: ProgramDetailsFollowButtonItem) {
        with(binding) {
            following = item.isFollowed
            btFollow.text = itemView.context.getString(
                if (item.isFollowed) R.string.following else R.string.follow
            )
            btFollow.isSelected = item.isFollowed
        }
    }

    companion object FollowButtonFactory {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): ProgramDetailsVH {
            return FollowButtonViewHolder(
                parent.inflateView(
                    R.layout.item_program_details_follow_button
                ), listener
            )
        }
    }
}
