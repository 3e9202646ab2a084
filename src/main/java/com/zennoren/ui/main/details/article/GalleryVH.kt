/*
 * Shows article images in a horizontal, snapping RecyclerView with next/previous buttons and a
 * pager indicator. init wires the layout manager, LinearSnapHelper, indicator and scroll listeners
 * once per holder, and bindGallery stores the images and submits them to the adapter. The snap
 * callback shows or hides the buttons from the snapped position. MinHeightScrollListener enables
 * the buttons only while idle and keeps the list from shrinking. Image clicks read the holder's
 * imageList, so bindGallery must run before any click.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import databinding.ItemDetailsGaleryListBinding
import utils.SnapScrollListener

class GalleryVH(
    itemView: View,
    listener: ArticleDetailsAdapter.Listener?
) : ArticleDetailsVH(itemView) {

    companion object GalleryFactory {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return GalleryVH(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_details_galery_list, parent, false), listener
            )
        }
    }

    /**
     * Set only in bindGallery; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var imageList: List<ImageContent>
    private val binding = ItemDetailsGaleryListBinding.bind(itemView)
    /**
     * The click handler holds the holder itself, so each click reads the list from the latest
     * bind.
     */
    private val adapter = GalleryImageAdapter(ImageClickListener(listener, this))

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.adapter = adapter
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvGallery)

        // Example: with 4 images, a snap to position 3 hides next and shows previous, and a snap
        // to 0 hides previous.
        val listener = SnapScrollListener(snapHelper) { snapPosition ->
            binding.btnNext.isVisible = snapPosition != adapter.itemCount - 1
            binding.btnPrevious.isVisible = snapPosition != 0
        }
        binding.rvGallery.addOnScrollListener(listener)

        binding.pagerIndicator.attachToRecyclerView(binding.rvGallery, snapHelper)
        // Lets the indicator follow data changes from submitList.
        adapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)

        binding.rvGallery.addOnScrollListener(MinHeightScrollListener(binding))

        binding.btnNext.setOnClickListener {
            scrollToNext(layoutManager, binding, it)
        }
        binding.btnPrevious.setOnClickListener {
            scrollToPrevious(layoutManager, binding, it)
        }

        // A new holder starts at the first image, so previous stays hidden until a snap moves
        // away.
        binding.btnPrevious.isVisible = false
    }

    override fun bindGallery(item: ArticleDetailsItem.Gallery) {
        val imageCount = item.images.size
        imageList = item.images

        // Example: 1 image hides next, previous and the indicator; 3 images show next and the
        // indicator and leave previous as it was.
        binding.btnNext.isVisible = imageCount > 1
        if (imageCount <= 1) binding.btnPrevious.isVisible = false
        binding.pagerIndicator.isVisible = imageCount > 1
        adapter.submitList(item.images)
    }

    private class ImageClickListener(
        private val listener: ArticleDetailsAdapter.Listener?,
        private val vh: GalleryVH
    ) : GalleryImageAdapter.OnImageClickListener {

        override fun onImageClick(position: Int) {
            listener?.onGalleryImageClick(
                vh.imageList.toGalleryList(),
                position
            )
        }
    }

    private class MinHeightScrollListener(private val binding: ItemDetailsGaleryListBinding) : RecyclerView.OnScrollListener() {

        private var minHeight = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Disabled buttons ignore taps, so a second tap cannot start a new smooth scroll while
            // one is running.
            val idle = newState == RecyclerView.SCROLL_STATE_IDLE
            binding.btnNext.isEnabled = idle
            binding.btnPrevious.isEnabled = idle
            // Example: measured heights of 300, then 250, leave minimumHeight at 300; a height of
            // 0 is skipped.
            val height = recyclerView.measuredHeight
            // Keep the list from shrinking below the tallest height seen so far
            if (height != 0 && minHeight < height) {
                minHeight = height
                recyclerView.minimumHeight = height
            }
        }
    }
}

private fun scrollToNext(
    layoutManager: LinearLayoutManager,
    binding: ItemDetailsGaleryListBinding,
    view: View
) {
    // With no completely visible item this returns RecyclerView.NO_POSITION (-1), so the scroll
    // goes to position 0.
    val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
    binding.rvGallery.smoothScrollToPosition(firstVisiblePosition + 1)
}

private fun scrollToPrevious(
    layoutManager: LinearLayoutManager,
    binding: ItemDetailsGaleryListBinding,
    view: View
) {
    // At position 0 the target is -1, and no scroll happens.
    val previousPosition = layoutManager.findFirstCompletelyVisibleItemPosition() - 1
    if (previousPosition != -1) {
        binding.rvGallery.smoothScrollToPosition(previousPosition)
    }
}
