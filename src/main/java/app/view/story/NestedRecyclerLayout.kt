/*
 * Hosts a horizontal RecyclerView beside flMaxHeightItem, a frame holding one extra inflated item.
 * bindAdapter must run first: it stores the adapter, puts a fresh item view in that frame and
 * attaches the adapter. updateData then binds the data to that item and submits it to the list. A
 * touch listener on the list decides, per gesture, whether the parent may take over. It blocks the
 * parent from the down event onward and releases it only for clearly vertical drags.
 */
package app.view.story

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MaxHeightListBinding
import app.story.list.BaseStoryAdapter
import app.util.CenterSnapHelper
import kotlin.math.abs

class NestedRecyclerLayout<T : Any>(context: Context) : ConstraintLayout(context) {
    private val binding = MaxHeightListBinding.inflate(LayoutInflater.from(context), this)
    private val recycler: RecyclerView get() = binding.rvContent
    /**
     * The minimum vertical travel before a drag counts as vertical.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The point of the latest down event, relative to the list; moves are measured from it.
     */
    private var downX = 0f
    private var downY = 0f

    val attachedRecycler get() = recycler

    private var adapter: BaseStoryAdapter<T, *>? = null

    init {
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = e.x
                            downY = e.y
                            // Keeps the parent from stealing horizontal swipes before the
                            // direction is known.
                            rv.parent?.requestDisallowInterceptTouchEvent(true)
                            false
                        }

                        MotionEvent.ACTION_UP -> {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                            false
                        }

                        MotionEvent.ACTION_MOVE -> {

                            val xDiff = abs(e.x - downX)
                            val deltaY = abs(e.y - downY)
                            val yDiff = abs(deltaY)

                            // A drag counts as vertical only when it passes the slop and sideways
                            // travel stays under 0.1763 of it: 100 px down allows under 17.63 px
                            // across.
                            val allowInterceptHorizontal =
                                yDiff > touchSlop && (xDiff < yDiff * 0.1763)

                            if (allowInterceptHorizontal) {
                                rv.parent?.requestDisallowInterceptTouchEvent(false)
                            } else {
                                rv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                            // Returning false in every case lets the list keep handling the events
                            // itself.
                            false
                        }

                        else -> {
                            false
                        }
                    }
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }
            })
        }
    }

    fun bindAdapter(
        adapter: BaseStoryAdapter<T, *>,
        itemLayoutParams: FrameLayout.LayoutParams,
        snapToCenter: Boolean,
        leftPadding: Int,
        rightPadding: Int,
        topPadding: Int,
        bottomPadding: Int
    ) {
        this.adapter = adapter
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root's XML layout params are not applied; addView
        // gives it default ones.
        val carouselItemView = inflater.inflate(adapter.itemLayoutId, null, false)
        binding.apply {
            flMaxHeightItem.layoutParams = itemLayoutParams
            flMaxHeightItem.removeAllViews()
            flMaxHeightItem.addView(carouselItemView)
            // The snap helper is only attached when no fling listener is set yet, so rebinding
            // does not attach another one.
            if (snapToCenter && rvContent.onFlingListener == null) rvContent.attachSnapToCenter()
            rvContent.adapter = adapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<T>) {
        val currentChild = binding.flMaxHeightItem.getChildCount()
        // Without the item view placed by bindAdapter, the data is dropped.
        if (currentChild == 0) return
        adapter?.let { adapter ->
            adapter.bindItems(binding.flMaxHeightItem.getChildAt(0), data)
            // Once the list is submitted, the callback redraws every item.
            adapter.submitList(data) { adapter.refreshAdapter() }
        }
    }

    private fun BaseStoryAdapter<*, *>.refreshAdapter() {
        notifyDataSetChanged()
    }

    private fun RecyclerView.attachSnapToCenter() {
        CenterSnapHelper().attachToRecyclerView(this)
    }
}
