/*
 * Binds a labelled horizontal carousel of related articles. It sets up the list, its touch
 * handling, its snapping and its page indicator once, when the holder is created. Each bind
 * applies the text size, wraps every article with the item's text colour, submits the list and
 * scrolls to the adapter's start position. The page indicator tracks the list through the same
 * snap helper and a data observer, so it follows both swipes and data changes.
 */
package com.zennoren.ui.main.tab

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.tab.home.CyclicIndicator
import app.binding.PageLabelBinding
import app.feed.items.RelatedArticleCarousel
import app.story.list.RelatedArticleAdapter
import app.util.CenterSnapHelper
import app.util.inflateView
import app.util.isTablet
import app.util.setSanitizedText

class RelatedArticleListHolder(view: View, itemClickListener: ItemClickListener) : LandingViewHolder(view) {

    private val binding = PageLabelBinding.bind(view)
    private val adapter: RelatedArticleAdapter = RelatedArticleAdapter(onItemClickListener = itemClickListener)

    init {
        with(binding) {
            rvPages.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

            // Keep parent views from intercepting touches that start on the pages.
            rvPages.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                        when (event.action) {
                            // On the first touch the parent is told not to intercept, so a
                            // horizontal swipe that starts here is not taken over by an enclosing
                            // scroll container.
                            MotionEvent.ACTION_DOWN -> rvPages.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        // Returning false lets the RecyclerView handle the gesture itself; this
                        // listener never consumes any events.
                        return false
                    }
                    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                }
            )

            rvPages.adapter = adapter

            val snapHelper: SnapHelper =
                CenterSnapHelper()
            // Snapping to the centre is attached only on phones, but the indicator still receives
            // the helper on tablets too.
            if (!view.context.isTablet) {
                snapHelper.attachToRecyclerView(rvPages)
            }
            pagerIndicator.attachToRecyclerView(rvPages, snapHelper)
            // Registering the indicator's observer keeps its page count in step when a new list is
            // submitted.
            adapter.registerAdapterDataObserver(pagerIndicator.adapterDataObserver)
        }
    }

    override fun bindRelatedArticleCarousel(item: RelatedArticleCarousel) {
        applyTextSize(textSize, binding.tvLabel)
        binding.tvLabel.setSanitizedText(item.label)
        adapter.setTextSize(textSize)

        // Each article is paired with the carousel-wide text colour, so every page uses the same
        // colour given by the item.
        adapter.submitList(
            item.articles.map {
                RelatedArticleAdapter.RelatedArticleWithTextColor(it, item.textColor)
            }
        )
        // Runs right after submitList, so the position comes from the adapter at that moment.
        binding.rvPages.scrollToPosition(adapter.getStartPosition())
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, isHaveMultipleComponent: Boolean): LandingViewHolder {
            val view =
                parent.inflateView(R.layout.item_related_article_list, isHaveMultipleComponent)
            return RelatedArticleListHolder(view, itemClickListener)
        }
    }
}
