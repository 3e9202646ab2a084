/*
 * Inserts a blank row whose height comes from the item, converted through getDimensionPx on every
 * bind.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import app.binding.ViewRootBinding
import com.zennoren.R
import app.programdetails.SpaceItem
import app.util.getDimensionPx
import app.util.inflateView

class SpaceViewHolder(
    itemView: View,
) : ProgramDetailsVH(itemView) {

    private val binding = ViewRootBinding.bind(itemView)

    override fun bindSpace(item: SpaceItem) {
        // Writes the height into the root's existing layout params object and leaves the width and
        // other params as inflated.
        binding.root.layoutParams.height = itemView.context.getDimensionPx(item.height)
    }

    companion object SpaceFactory {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?
        ): ProgramDetailsVH {
            return SpaceViewHolder(
                parent.inflateView(
                    R.layout.item_space
                )
            )
        }
    }
}
