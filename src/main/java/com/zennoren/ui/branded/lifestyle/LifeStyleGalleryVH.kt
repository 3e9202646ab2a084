/*
 * Shows a gallery item as a horizontally paged image list with next and previous buttons. The view
 * holder builds the list, snap helper, scroll listeners and buttons once in init, and bindItem
 * then swaps in each item's images. A snap listener hides the next button on the last position and
 * the previous button on the first. A second scroll listener disables both buttons until scrolling
 * stops and keeps the list from shrinking. Image taps send the image list, converted by
 * toGalleryList, and the tapped position to the optional click listener.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.GalleryClickListener
import com.zennoren.ui.branded.lifestyle.LifeStyleDetailsItem.GalleryItem
import l7.ItemDetailsGaleryListLifestyleBinding
import rb.GallerySnapHelper
import rb.SnapScrollListener
import u8.GalleryImageAdapter

class LifeStyleGalleryVH(itemView: View, clickListener: GalleryClickListener?) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = ItemDetailsGaleryListLifestyleBinding.bind(itemView)
    /**
     * imageList is read only when an image is tapped; bindItem assigns it before setItems, so it
     * is set whenever the adapter has images to tap.
     */
    private val adapter = GalleryImageAdapter("lifestyle-menu") { position: Int ->
        clickListener?.onGalleryClick(imageList.toGalleryList(), position)
    }
    private lateinit var imageList: List<ImageContent>

    init {
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        with(binding) {
            list.layoutManager = layoutManager
            list.adapter = adapter

            val snapHelper: SnapHelper = GallerySnapHelper()
            snapHelper.attachToRecyclerView(list)
            val snapListener = SnapScrollListener(snapHelper) {
                // The argument is the snapped position; with 5 images, position 4 hides next and
                // position 0 hides previous.
                btnNext.visibility = if (it == adapter.itemCount - 1) View.GONE else View.VISIBLE
                btnPrevious.visibility = if (it == 0) View.GONE else View.VISIBLE
            }
            list.addOnScrollListener(snapListener)

            indicator.k(list, snapHelper)
            // Registering the indicator's observer lets it follow the item changes made by
            // setItems in bindItem.
            adapter.registerAdapterDataObserver(indicator.adapterDataObserver)

            btnNext.setOnClickListener { scrollNext(layoutManager, binding, it) }
            btnPrevious.setOnClickListener { scrollPrevious(layoutManager, binding, it) }

            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var maxHeight = 0

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Both buttons stay disabled until the list is idle, so a tap cannot read a
                    // position from the middle of a smooth scroll.
                    val state = newState == RecyclerView.SCROLL_STATE_IDLE
                    btnNext.isEnabled = state
                    btnPrevious.isEnabled = state
                    // Keeps the list at the tallest height seen so far so it does not shrink while paging
                    val newHeight = recyclerView.measuredHeight
                    // A height of 0 means the list has not been measured yet, so it is skipped.
                    if (newHeight != 0 && maxHeight < newHeight) {
                        maxHeight = newHeight
                        recyclerView.minimumHeight = newHeight
                    }
                }
            })
            // The list starts on the first image, so there is nothing to go back to.
            btnPrevious.visibility = View.GONE
        }
    }

    override fun bindItem(item: GalleryItem) {
        val numberOfImages = item.images.size
        imageList = item.images
        // With one image or none there is nowhere to page to, so next is hidden.
        binding.btnNext.visibility = if (numberOfImages > 1) View.VISIBLE else View.GONE
        adapter.setItems(item.images)
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: GalleryClickListener?): LifeStyleArticleDetailsVH =
            LifeStyleGalleryVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_details_galery_list_lifestyle, parent, false),
                clickListener
            )

        private fun scrollNext(
            layoutManager: LinearLayoutManager,
            binding: ItemDetailsGaleryListLifestyleBinding,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // Steps one item past the first fully visible image; if none is fully visible,
            // NO_POSITION (-1) plus 1 scrolls to 0.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.list.smoothScrollToPosition(position + 1)
        }

        private fun scrollPrevious(
            layoutManager: LinearLayoutManager,
            binding: ItemDetailsGaleryListLifestyleBinding,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // From position 0 this gives -1, which equals NO_POSITION, so no scroll starts.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition() - 1
            if (position != RecyclerView.NO_POSITION) binding.list.smoothScrollToPosition(position)
        }
    }
}
