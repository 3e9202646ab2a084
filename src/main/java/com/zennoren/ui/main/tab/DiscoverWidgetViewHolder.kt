/*
 * Shows a landing-feed block of discover widgets in one grid RecyclerView, which is built once per
 * holder and placed into contentView at construction. Each onItemEvent makes the content visible
 * and pushes the block's widget list into that grid. Widget taps go to the landing
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ContentViewBinding
import com.zennoren.R
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.drawable.ScreenUtils.isLargeScreen
import app.feed.items.DiscoverWidgetBlockItem
import app.util.createGridRecycler
import app.util.getContext
import app.util.inflateView

class DiscoverWidgetViewHolder(view: View, val itemClickListener: ItemClickListener) :
    VideoItemHolder(view, itemClickListener) {

    private val binding = ContentViewBinding.bind(view)

    /**
     * Forwards each tapped widget to itemClickListener.onWidgetClick.
     */
    private val widgetAdapter = DiscoverWidgetAdapter(object : DiscoverWidgetAdapter.OnWidgetClickListener {
        override fun onWidgetClicked(discoverWidget: DiscoverWidget) {
            itemClickListener.onWidgetClick(discoverWidget)
        }
    })

    /**
     * The grid view is built once per holder. Its item width is dp_240 on large screens and
     * dp_180 otherwise.
     */
    private val adapter =
        createGridRecycler(
            binding.getContext(), widgetAdapter,
            width = if (isLargeScreen(itemView.context)) {
                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_240)
            } else {
                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_180)
            },
        )

    companion object {
        fun create(
            parent: ViewGroup, itemClickListener: ItemClickListener, attachToRoot: Boolean
        ): LandingViewHolder {
            return DiscoverWidgetViewHolder(
                parent.inflateView(R.layout.item_discover_widget, attachToRoot), itemClickListener
            )
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so adapter already
     * exists here. Clearing contentView first leaves the grid as its only child.
     */
    init {
        binding.contentView.removeAllViews()
        binding.contentView.addView(adapter)
    }

    override fun onItemEvent(item: DiscoverWidgetBlockItem) {
        val discoverWidgets = item.discoverWidgets
        binding.contentView.visibility = View.VISIBLE
        // The selected index comes from the list size; for example, four widgets give an index of
        // 4. It is set before the new data reaches the grid.
        widgetAdapter.setSelectedIndex(discoverWidgets.size)
        adapter.updateData(discoverWidgets)
    }
}
