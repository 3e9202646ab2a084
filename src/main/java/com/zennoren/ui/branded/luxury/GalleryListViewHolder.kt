/*
 * Shows an article's images as a horizontal, snapping carousel with a page indicator and previous
 * and next buttons. init wires everything once per holder: the snap helper feeds
 * SnapPageScrollListener, which reports the snapped index to updateNavigation. The indicator
 * follows the same snap helper and the adapter's data, and GalleryScrollListener locks the buttons
 * while a scroll is in progress. bindGallery only swaps the image list and decides whether
 * navigation shows at all; a tapped image reports the last bound list and its position to the
 * listener.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GalleryBinding3
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import app.luxury.ImageAdapter
import app.util.CenterSnapHelper
import app.util.SnapPageScrollListener

class GalleryListViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = GalleryBinding3.bind(itemView)
    /**
     * The click lambda reads imageList through the holder, so it always reports the list from the
     * most recent bind.
     */
    private val adapter = ImageAdapter(itemClickListener = { position ->
        notifyGalleryClick(listener, this, position);
    })

    private lateinit var imageList: List<ImageContent>

    init {
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.adapter = adapter

        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvGallery)
        val scrollListener = SnapPageScrollListener(snapHelper) { galleryIndex ->
            updateNavigation(binding, this, galleryIndex)
        }
        binding.rvGallery.addOnScrollListener(scrollListener)
        binding.pagerIndicator.attachToRecyclerView(binding.rvGallery, snapHelper)
        // The indicator observes the adapter's data changes, so its page count follows each
        // submitted list.
        adapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)

        binding.btnNext.setOnClickListener {
            scrollNext(layoutManager, binding, it)
        }
        binding.btnPrevious.setOnClickListener {
            scrollPrevious(layoutManager, binding, it)
        }

        binding.rvGallery.addOnScrollListener(GalleryScrollListener(binding))

        // The previous button starts hidden because the carousel opens on the first image.
        binding.btnPrevious.isVisible = false
        binding.dividerBottom.isVisible = false
    }

    override fun bindGallery(item: LuxuryItem.GalleryItem) {
        // With a single image both navigation views are hidden; with two or more they are shown.
        binding.groupImgNavigation.isVisible = item.images.size > 1
        binding.btnNext.isVisible = item.images.size > 1

        this.imageList = item.images
        adapter.showDescription = item.isImage54Enabled
        adapter.submitList(item.images)
    }

    private class GalleryScrollListener(
        private val binding: GalleryBinding3
    ) : RecyclerView.OnScrollListener() {

        /**
         * Largest nonzero height recorded so far; the minimum height only ever grows.
         */
        private var lastMinHeight: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE

            // Both buttons stay disabled until the scroll settles, so a tap never computes its
            // target from a position in the middle of an animation.
            binding.btnNext.isEnabled = isIdle
            binding.btnPrevious.isEnabled = isIdle

            val currentHeight = recyclerView.measuredHeight
            // Raising minimumHeight to the tallest height seen keeps the carousel from shrinking
            // when a shorter image scrolls in.
            if (currentHeight != 0 && lastMinHeight < currentHeight) {
                lastMinHeight = currentHeight
                recyclerView.minimumHeight = currentHeight
            }
        }
    }

    companion object {
        private fun updateNavigation(
            binding: GalleryBinding3, holder: GalleryListViewHolder, index: Int
        ) {
            // For three images, index 0 shows only next, index 1 shows both, and index 2 shows
            // only previous.
            binding.btnNext.isVisible = index != holder.adapter.itemCount - 1
            binding.btnPrevious.isVisible = index != 0
        }

        private fun scrollNext(
            layoutManager: LinearLayoutManager,
            binding: GalleryBinding3,
            view: View
        ) {
            // The target is one past the first completely visible item.
            val currentVisibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.rvGallery.smoothScrollToPosition(
                currentVisibleItemIndex + 1
            )
        }

        private fun scrollPrevious(
            layoutManager: LinearLayoutManager,
            binding: GalleryBinding3,
            view: View
        ) {
            val targetIndex =
                layoutManager.findFirstCompletelyVisibleItemPosition() - 1

            // From the first image the target is -1, which equals NO_POSITION, so no scroll
            // happens.
            if (targetIndex != RecyclerView.NO_POSITION) {
                binding.rvGallery.smoothScrollToPosition(targetIndex)
            }
        }

        private fun notifyGalleryClick(
            listener: ArticleDetailsAdapter.ArticleDetailsListener?,
            holder: GalleryListViewHolder,
            clickPosition: Int
        ) {
            // The stored list is mapped to gallery entries on each click rather than being kept in
            // that form.
            listener?.onGalleryClick(
                holder.imageList.toGalleryList(),
                clickPosition
            )
        }

        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_galery_list_luxury, parent, false)
            return GalleryListViewHolder(itemView, listener)
        }
    }
}
