/*
 * Shows an editor's-pick item as a horizontal carousel of stories that snaps to one item at a
 * time. When the snap target changes, the outgoing view scales out and the incoming one scales in.
 * The new position, wrapped by the adapter's real item count, is reported to the listener and
 * saved on the current item so that a later bind can scroll back to it. A bind is posted to the
 * item view, then submits the stories, scales the current snap view and scrolls to the adapter's
 * start position plus the saved position. A touch listener stops an ancestor from taking
 * horizontal drags until the last item is fully visible, then removes itself.
 */
package com.zennoren.ui.main.tab

import android.animation.Animator
import android.animation.AnimatorInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.adapter.EditorsPickAdapter
import app.binding.RecyclerListBinding
import com.zennoren.R
import com.zennoren.util.SnapOnScrollListener
import com.zennoren.util.attachSnapHelper
import app.util.getDimensionPx
import app.util.getFloatResource
import app.util.inflateView
import app.feed.items.EditorsPickItem

class EditorPickCarouselHolder(
    itemView: View,
    landingItemListener: LandingViewHolder.ItemClickListener
) : HorizontalCarouselHolder(itemView) {

    private val binding = RecyclerListBinding.bind(itemView)
    private val adapter = EditorsPickAdapter(landingItemListener)
    /**
     * This is set on each bind, and the snap callback writes the position back into it. Before the
     * first bind it is null and the callback reports nothing.
     */
    private var currentItem: EditorsPickItem? = null
    private val context = itemView.context

    /**
     * Each animator is reused for every snap. Calling end() before retargeting jumps a running
     * animation to its final values, so the previous view is not left at a partial scale.
     */
    private var scaleInAnimator: Animator = AnimatorInflater.loadAnimator(context, R.animator.scale_in)
    private var scaleOutAnimator: Animator = AnimatorInflater.loadAnimator(context, R.animator.scale_out)

    init {
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager

        binding.list.attachSnapHelper(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            object : SnapOnScrollListener.OnSnapChangedListener {
                override fun onSnapChanged(from: View?, to: View?) {
                    from?.let {
                        scaleOutAnimator.end()
                        scaleOutAnimator.setTarget(it)
                        scaleOutAnimator.start()
                    }

                    to?.let {
                        scaleInAnimator.end()
                        scaleInAnimator.setTarget(it)
                        scaleInAnimator.start()

                        currentItem?.let { item ->
                            val index =
                                layoutManager.getPosition(it) % adapter.getRealItemCount()
                            landingItemListener.onItemPositionChanged(item.componentId, index)
                            item.scrollingPosition = index
                        }
                    }
                }
            })

        // Lets the outer container take over horizontal swipes once the last item is fully visible.
        binding.list.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.action
                // This check runs on every intercepted event. Both branches return false, so the
                // carousel never consumes the events itself and only changes the ancestor's
                // permission to intercept.
                if (binding.list.isLastItemVisibleIn()) {
                    if (action == MotionEvent.ACTION_MOVE)
                        rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                    // The listener is added only once, in init, so after it removes itself the
                    // ancestor is no longer blocked for the rest of this holder's life.
                    binding.list.removeOnItemTouchListener(this)
                    return false
                } else {
                    if (action == MotionEvent.ACTION_MOVE)
                        rv.parent.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

        })
    }

    /**
     * This is the item width at its scaled-up size: the base width plus the extra from the scale
     * factor. For example, a base of 300px with a factor of 1.1 gives 300 + about 30 = 330.
     */
    override fun getItemWidth() =
        context.getDimensionPx(R.dimen.horizontal_carousel_width_big)
            .let {
                it + (it * (context.getFloatResource(R.dimen.carousel_item_scale_factor) - 1F)).toInt()
            }

    private fun RecyclerView.isLastItemVisibleIn(): Boolean {
        // This compares against the adapter's full itemCount, not the real count used for wrapping
        // positions.
        return (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() >=
            this@EditorPickCarouselHolder.adapter.itemCount - 1
    }

    private fun applyCarouselItem(item: EditorsPickItem) {
        currentItem = item
        adapter.setTextSize(textSize)
        adapter.submitList(item.stories)
        // findSnapView returns null when nothing is laid out, and in that case no scale-in runs
        // here.
        snapHelper.findSnapView(layoutManager)?.let {
            scaleInAnimator.setTarget(it)
            scaleInAnimator.start()
        }
        scrollToOffset(adapter.getStartPosition() + item.scrollingPosition)
    }

    override fun onItemEvent(item: EditorsPickItem) {
        // The bind is deferred to a later pass of the view's message queue instead of running
        // inside the adapter's bind call.
        itemView.post {
            applyCarouselItem(item)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            addPadding: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_editor_pick_carousel, addPadding)
            return EditorPickCarouselHolder(view, clickListener)
        }
    }
}
