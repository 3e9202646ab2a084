package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerBinding
import app.discover.adapter.ExternalContentAdapter
import app.feed.items.ExternalContentItem
import app.util.getDimensionPx
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.util.SnapOnScrollListener
import com.zennoren.util.attachSnapHelper

class ExternalContentViewHolder(
    itemView: View,
    landingItemListener: ItemClickListener,
) : HorizontalCarouselHolder(itemView) {
    private var currentItem: ExternalContentItem? = null
    private val binding = RecyclerBinding.bind(itemView)
    private val adapter = ExternalContentAdapter(landingItemListener)
    private val context: Context = itemView.context

    override fun getItemWidth() = context.getDimensionPx(R.dimen.external_content_width)

    private fun isLastItemVisible(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager as LinearLayoutManager
        // With an empty adapter this compares -1 >= -1, so an empty carousel counts as fully
        // scrolled.
        return layoutManager.findLastCompletelyVisibleItemPosition() >= adapter.itemCount - 1
    }

    init {
        with(binding.list) {
            snapHelper.attachToRecyclerView(this)
            adapter = this@ExternalContentViewHolder.adapter
            layoutManager = this@ExternalContentViewHolder.layoutManager
            attachSnapHelper(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : SnapOnScrollListener.OnSnapChangedListener {
                    override fun onSnapChanged(
                        previousSnapped: View?,
                        currentSnapped: View?,
                    ) {
                        currentSnapped?.let { view ->
                            currentItem?.let { item ->
                                // The carousel repeats its stories, so wrap the adapter position
                                val scrollPos = this@ExternalContentViewHolder.layoutManager.getPosition(view) %
                                    this@ExternalContentViewHolder.adapter.getRealItemCount()
                                landingItemListener.onItemPositionChanged(item.componentId, scrollPos)
                                // Stored on the item so the position survives the holder being
                                // recycled and rebound.
                                item.scrollingPosition = scrollPos
                            }
                        }
                    }
                }
            )
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val action = e.action
                    val list = binding.list
                    // Once the last item is fully shown, hand horizontal drags back to the parents
                    if (isLastItemVisible(list)) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        // The event is passed on to the carousel; the parents regain drag
                        // handling only while the end is shown.
                        return false
                    }

                    if (action == MotionEvent.ACTION_MOVE) {
                        // While items remain to the right, the fourth ancestor is kept from
                        // stealing horizontal drags.
                        rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

    }

    override fun onItemEvent(item: ExternalContentItem) {
        // Set before scrolling so that snap callbacks triggered by scrollToOffset write to this
        // item, not the previously bound one.
        currentItem = item
        adapter.setTextSize(textSize)
        adapter.submitItems(item.stories)
        // The saved wrapped offset is added to the adapter's start position, so a rebind returns
        // to the same story. For example, a saved offset of 2 lands two places after the start.
        scrollToOffset(adapter.getStartPosition() + item.scrollingPosition)
    }

    data class ExternalContent(val story: Story)


    companion object {
        fun create(
            parent: ViewGroup,
            landingItemListener: ItemClickListener,
            isTablet: Boolean,
        ): StoryViewHolder =
            ExternalContentViewHolder(
                inflateView(parent, R.layout.item_external_content_carousel, isTablet),
                landingItemListener
            )

    }

}
