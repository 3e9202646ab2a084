/*
 * Binds a numbered horizontal carousel row: the bound item's articles and text size go to
 * NumberedStoryAdapter, and the saved scroll position is restored. A snap listener scales the
 * newly snapped card in and the previous one out. It reports each new snapped index to the click
 * listener and stores it back on the item. A touch listener keeps an ancestor from taking
 * horizontal drags until the last card is fully visible.
 */
package com.zennoren.ui.main.tab

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerSecondaryBinding
import app.discover.adapter.NumberedStoryAdapter
import app.feed.items.DiscoverNumberedCarouselItem
import app.util.getDimensionPx
import app.util.getFloatResource
import app.util.inflateView
import com.zennoren.R
import com.zennoren.util.SnapOnScrollListener
import com.zennoren.util.attachSnapHelper

internal class NumberedCarouselViewHolder(
    itemView: View,
    private val landingItemListener: LandingViewHolder.ItemClickListener
) : HorizontalCarouselHolder(itemView) {

    private val binding = RecyclerSecondaryBinding.bind(itemView)
    private val adapter = NumberedStoryAdapter(landingItemListener)
    private val context = itemView.context
    /**
     * One animator instance of each kind is shared: every use calls setTarget on the current view
     * before start.
     */
    private var scaleInAnimator: Animator =
        AnimatorInflater.loadAnimator(context, R.animator.scale_in)
    private var scaleOutAnimator: Animator =
        AnimatorInflater.loadAnimator(context, R.animator.scale_out)


    /**
     * Null until the first bind; until then snap changes still animate but report no position.
     */
    private var currentItem: DiscoverNumberedCarouselItem? = null

    init {
        binding.recyclerView.run {
            adapter = this@NumberedCarouselViewHolder.adapter
            layoutManager = this@NumberedCarouselViewHolder.layoutManager
            attachSnapHelper(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, object :
                SnapOnScrollListener.OnSnapChangedListener {
                override fun onSnapChanged(snapView: View?, snappedView: View?) {
                    snapView?.also {
                        scaleOutAnimator.setTarget(it)
                        scaleOutAnimator.start()
                    }
                    snappedView?.also {
                        scaleInAnimator.setTarget(it)
                        scaleInAnimator.start()
                        // The raw layout position is reduced modulo the adapter's real item count,
                        // e.g. position 7 with 5 real items gives index 2, so the stored value is
                        // always in 0 until the real count.
                        currentItem?.also { item ->
                            val position = this@NumberedCarouselViewHolder.layoutManager
                                .getPosition(snappedView) % this@NumberedCarouselViewHolder.adapter.getRealItemCount()
                            landingItemListener.onItemPositionChanged(
                                item.componentId,
                                position
                            )
                            // Saved on the item so a later bindItem can scroll back to this card.
                            item.scrollingPosition = position
                        }
                    }
                }
            })

            // Keeps the parent from intercepting horizontal drags until the last item is fully visible
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    val action = e.action
                    return if (!isLastItemVisible(binding.recyclerView)) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            // Only MOVE events make the request, to the view four parents up; the
                            // fixed depth depends on the row's view hierarchy. Returning false
                            // still lets the RecyclerView handle the drag itself.
                            rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        false
                    } else {
                        if (action == MotionEvent.ACTION_MOVE) {
                            rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        // The listener removes itself the first time the last item is fully
                        // visible, so later drags in this holder are no longer guarded.
                        binding.recyclerView.removeOnItemTouchListener(this)
                        false
                    }
                }
            })
        }
    }

    private fun bindItem(item: DiscoverNumberedCarouselItem) {
        with(item) {
            // Set before submitting the list so snap callbacks raised by the scroll below report
            // against this item.
            currentItem = this
            this@NumberedCarouselViewHolder.adapter.setTextSize(textSize)
            this@NumberedCarouselViewHolder.adapter.submitList(articles)
            val currentChild = snapHelper.findSnapView(this@NumberedCarouselViewHolder.layoutManager)
            currentChild?.also {
                scaleInAnimator.setTarget(it)
                scaleInAnimator.start()
            }
            // Offsets the adapter's start position by the saved index, restoring the card that was
            // snapped before rebinding.
            scrollToOffset(this@NumberedCarouselViewHolder.adapter.getStartPosition() + scrollingPosition)
        }
    }

    private fun isLastItemVisible(view: RecyclerView): Boolean {
        // Throws if the layout manager is not a LinearLayoutManager.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastVisibleItem = this@NumberedCarouselViewHolder.adapter.itemCount - 1
        // With an empty adapter both sides are -1, so this returns true.
        return lastPosition >= lastVisibleItem
    }

    /**
     * Widens the base width by the scale factor's extra share, e.g. 200px at factor 1.2 gives 200
     * + 40 = 240, leaving room for a scaled-in card.
     */
    override fun getItemWidth(): Int {
        return context.getDimensionPx(R.dimen.horizontal_carousel_trending_width_big).let {
            it + (it * (context.getFloatResource(R.dimen.carousel_item_scale_factor) - 1f)).toInt()
        }
    }

    override fun bindDiscoverNumberedCarousel(item: DiscoverNumberedCarouselItem) {
        // Binding is posted to the view's message queue, so it runs after the caller returns
        // rather than inside it.
        itemView.post {
            bindItem(item)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            landingItemListener: LandingViewHolder.ItemClickListener,
            initialSwipe: Boolean
        ): LandingViewHolder = NumberedCarouselViewHolder(
            parent.inflateView(R.layout.item_discover_numbered_carousel, initialSwipe),
            landingItemListener
        )
    }

}
