/*
 * Shows a horizontal, center-snapping image gallery with next/previous buttons and a page
 * indicator, and opens a full gallery when an image is tapped. All wiring happens once in init:
 * layout manager, adapter, snap helper, scroll listeners and button clicks. bindItem only stores
 * the images and submits them. The snap listener passes the centered index to
 * updateNavigationButtons. A second scroll listener disables both buttons while scrolling and
 * raises the list's minimum height to the tallest height measured so far.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.GalleryBinding
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import app.feed2.ImageListAdapter
import app.util.CenterSnapHelper
import app.util.SnapPageScrollListener

class GalleryListViewHolder(
    itemView: View,
    listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = GalleryBinding.bind(itemView)
    /**
     * Assigned by bindItem and read by the tap callback. That callback maps the whole list to
     * gallery entries and passes the tapped index as the start position.
     */
    private lateinit var imageList: List<ImageContent>

    private val adapter = ImageListAdapter("lifestyle-menu") { index ->
        listener?.onGalleryClick(images = imageList.toGalleryList(), startPosition = index)
    }

    init {
        val layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        )

        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.adapter = adapter

        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvGallery)

        val scrollListener = SnapPageScrollListener(snapHelper) { currentGalleryItemIndex ->
            updateNavigationButtons(currentGalleryItemIndex)
        }

        binding.rvGallery.addOnScrollListener(scrollListener)
        binding.pagerIndicator.attachToRecyclerView(binding.rvGallery, snapHelper)
        // The indicator observes the adapter's data, so each submitted list change reaches it.
        adapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)

        binding.btnNext.setOnClickListener { view -> scrollToNext(layoutManager, view) }
        binding.btnPrevious.setOnClickListener { view -> scrollToPrevious(layoutManager, view) }

        binding.rvGallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var maxHeight = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The buttons are enabled only when scrolling is idle. This keeps a tap from
                // starting a second smooth scroll while one is still running.
                val isEnable = newState == RecyclerView.SCROLL_STATE_IDLE
                binding.btnNext.isEnabled = isEnable
                binding.btnPrevious.isEnabled = isEnable

                val measuredHeight = recyclerView.measuredHeight
                // The minimum height only grows. For example, heights of 400 then 320 leave it at
                // 400, so the row does not shrink between images. A measured height of 0 is
                // ignored.
                if (measuredHeight != 0 && maxHeight < measuredHeight) {
                    maxHeight = measuredHeight
                    recyclerView.minimumHeight = measuredHeight
                }
            }
        })

        // The gallery starts on the first page, so previous stays hidden until the snap listener
        // reports another index.
        binding.btnPrevious.isVisible = false
    }

    override fun bindItem(item: LifeStyleArticleItem.GalleryItem) {
        val itemCount = item.images.size
        imageList = item.images

        // Next is shown only when there are at least two images.
        binding.btnNext.isVisible = itemCount > 1
        adapter.setShowDescription(item.isImage54Enabled)
        adapter.submitList(item.images)
    }

    private fun scrollToNext(layoutManager: LinearLayoutManager, view: View) {
        // Counts from the first fully visible item: with item 2 fully visible, next goes to 3. If
        // no item is fully visible, the call returns -1, and the scroll goes to 0.
        val currentVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        binding.rvGallery.smoothScrollToPosition(currentVisiblePosition + 1)
    }

    private fun scrollToPrevious(layoutManager: LinearLayoutManager, view: View) {
        val currentVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Skips the scroll when the current position is 0, since 0 - 1 would give -1.
        if (currentVisiblePosition - 1 != -1) {
            binding.rvGallery.smoothScrollToPosition(currentVisiblePosition - 1)
        }
    }

    private fun updateNavigationButtons(currentGalleryItemIndex: Int) {
        // With 5 images, index 4 hides next and index 0 hides previous. Any middle index shows
        // both buttons.
        binding.btnNext.isVisible = currentGalleryItemIndex != adapter.itemCount.minus(1)
        binding.btnPrevious.isVisible = currentGalleryItemIndex != 0
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_galery_list_lifestyle, parent, false)
            return GalleryListViewHolder(view, listener)
        }
    }
}
