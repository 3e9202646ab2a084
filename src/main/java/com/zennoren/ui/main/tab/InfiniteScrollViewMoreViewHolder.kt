/*
 * Drives a view-more button that loads further pages of an infinitely scrolling listing, keeping
 * paging state per listing URL through the click listener. Binding restores page and hasMore from
 * getComponentState for the item's originalId, or starts at page 1 with more available. A click
 * shows a spinner and calls loadWithCallbacks for the current page. The returned count decides
 * whether the page advances or the button hides, and loadPage then stores the state back.
 * Callbacks first check that the holder still shows the requested URL, since a recycled holder may
 * be rebound while a load runs.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import com.zennoren.R

import app.binding.InfiniteViewMoreBinding
import app.feed.items.CnarInfiniteScrollListingViewMoreItem
import app.feed.items.FiniteViewMoreState
import app.util.getColorCompat
import app.util.inflateView

class InfiniteScrollViewMoreViewHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private var currentUrl: String? = null
    private val binding = InfiniteViewMoreBinding.bind(view)
    private var page: Int = 1
    private var hasMore = true

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_cnar_infinite_scroll_listing_view_more,
                attachToParent
            )
            return InfiniteScrollViewMoreViewHolder(view, itemClickListener)
        }

        private fun onLoadMoreClick(
            binding: InfiniteViewMoreBinding,
            holder: InfiniteScrollViewMoreViewHolder,
            item: CnarInfiniteScrollListingViewMoreItem,
            view: View
        ) {
            binding.btnCnarInfiniteViewMore.isEnabled = false
            binding.btnCnarInfiniteViewMore.text = ""
            binding.progressCnarInfiniteViewMore.visibility = View.VISIBLE
            val url = item.originalId
            // URL and page are captured at click time so the callbacks judge the answer against
            // this request, not the holder's later values.
            val requestedPage = holder.page
            holder.clickListener.loadWithCallbacks(
                url,
                requestedPage,
                { i ->
                    if (holder.currentUrl == url) handleLoadResult(holder, binding, i)
                    else url?.let {
                        holder.clickListener.onComponentStateChanged(
                            it, FiniteViewMoreState(0, i > 0, if (i > 0) requestedPage + 1 else requestedPage)
                        )
                    }
                },
                { if (holder.currentUrl == url) handleLoadError(binding, holder) }
            )
        }

        private fun handleLoadResult(
            holder: InfiniteScrollViewMoreViewHolder,
            binding: InfiniteViewMoreBinding,
            i: Int
        ) {
            // Any positive count moves to the next page and re-enables the button. Zero hides the
            // button, and the stored state keeps it hidden on later binds.
            if (i > 0) {
                holder.page += 1
                holder.hasMore = true
                binding.btnCnarInfiniteViewMore.isEnabled = true
                binding.btnCnarInfiniteViewMore.text =
                    holder.itemView.context.getString(R.string.cnar_infinite_scroll_view_more)
                binding.progressCnarInfiniteViewMore.visibility = View.GONE
            } else {
                holder.hasMore = false
                binding.btnCnarInfiniteViewMore.visibility = View.GONE
                binding.progressCnarInfiniteViewMore.visibility = View.GONE
            }
            holder.loadPage()
        }

        private fun handleLoadError(
            binding: InfiniteViewMoreBinding,
            holder: InfiniteScrollViewMoreViewHolder
        ) {
            // A failed load hides the button but keeps page and hasMore, so the next bind of this
            // URL shows the button again for the same page.
            binding.btnCnarInfiniteViewMore.visibility = View.GONE
            binding.progressCnarInfiniteViewMore.visibility = View.GONE
            holder.loadPage()
        }
    }

    private fun loadPage() {
        val url = currentUrl ?: return
        clickListener.onComponentStateChanged(
            url, FiniteViewMoreState(
                0,
                canLoadMore = hasMore,
                page
            )
        )
    }

    override fun getImageViews(): Nothing? =
        null

    override fun onItemEvent(item: CnarInfiniteScrollListingViewMoreItem) {
        currentUrl = item.originalId
        val state = currentUrl?.let { clickListener.getComponentState(it) }
        if (state != null) {
            page = state.nextPage
            hasMore = state.canLoadMore
        } else {
            page = 1
            hasMore = true
        }

        binding.root.setBackgroundColor(
            itemView.context.getColorCompat(item.backgroundColor)
        )
        binding.btnCnarInfiniteViewMore.text =
            itemView.context.getString(R.string.cnar_infinite_scroll_view_more)
        binding.progressCnarInfiniteViewMore.visibility = View.GONE
        binding.btnCnarInfiniteViewMore.isEnabled = true
        // A recycled holder may still show a spinner or a disabled button from another listing, so
        // every bind resets the button before applying hasMore.
        binding.btnCnarInfiniteViewMore.visibility = if (hasMore) View.VISIBLE else View.GONE
        binding.btnCnarInfiniteViewMore.setOnClickListener { onLoadMoreClick(binding, this, item, it) }
    }
}
