/*
 * Holds a thumbnail-list section and passes its click listener to the base list holder. It binds
 * the section's layout and picks a two-column grid on tablets or a vertical list otherwise. The
 * Factory inflates the luxury thumbnail-list layout and builds the holder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ThumbnailListBinding
import com.zennoren.R
import app.util.inflateView
import app.util.isTablet

class ThumbnailListHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener,
) : BaseListViewHolder (
    view = view,
    itemClickListener = clickListener
) {

    private val binding = ThumbnailListBinding.bind(view)
    /**
     * GridLayoutManager extends LinearLayoutManager, so either choice fits the declared type. The
     * choice is made once, when the holder is constructed.
     */
    private var layoutManager: LinearLayoutManager = if (view.context.isTablet()) {
        GridLayoutManager(view.context, 2)
    } else {
        LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            addPadding: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.luxury_section_thumbnail_list, addPadding)
            return ThumbnailListHolder(view, clickListener)
        }
    }
}
