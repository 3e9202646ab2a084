/*
 * Shows a horizontal, snapping image carousel inside an article row, with previous and next
 * buttons and a page indicator. init wires the layout manager, a LinearSnapHelper, and a
 * SnapPageScrollListener that reports the snapped page to updatePagerButtons. It also attaches the
 * indicator to the adapter and adds a scroll listener that disables the buttons while moving and
 * keeps the list from shrinking. bindGallery stores the images, resets button visibility and
 * submits the list. Image taps go through GalleryImageClickListener, which reads the stored images
 * from the holder when tapped.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import app.binding.GalleryBinding
import app.util.SnapPageScrollListener

class GalleryViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.Listener?,
) : ArticleDetailsVH(itemView) {

    private val binding = GalleryBinding.bind(itemView)

    /**
     * The click listener keeps a reference to this holder but reads imageList only on a tap.
     */
    private val adapter = ImageDescriptionAdapter(GalleryImageClickListener(listener, this))

    /**
     * Assigned in bindGallery and read only by GalleryImageClickListener.
     */
    private lateinit var imageList: List<ImageContent>

    init {
        val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.galleryList.layoutManager = manager
        binding.galleryList.adapter = adapter


        val snapHelper: SnapHelper = androidx.recyclerview.widget.LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.galleryList)
        val pageListener: SnapPageScrollListener =
            SnapPageScrollListener(snapHelper) { page: Int ->
                updatePagerButtons(
                    binding,
                    this,
                    page
                )
            }

        binding.galleryList.addOnScrollListener(pageListener)
        binding.pagerIndicator.attachToRecyclerView(binding.galleryList, snapHelper)
        // The indicator observes adapter data changes, so its page count follows each submitted
        // list.
        adapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)
        binding.galleryList.addOnScrollListener(GalleryScrollListener(binding))

        binding.nextButton.setOnClickListener { scrollNext(manager, binding, it) }
        binding.previousButton.setOnClickListener { scrollPrevious(manager, binding, it) }
        // The carousel starts on the first page, where there is nothing to go back to.
        binding.previousButton.isVisible = false
    }


    override fun bindGallery(item: ArticleDetailItem.GalleryItem) {
        val imageCount = item.images.size
        imageList = item.images

        // With one or zero images, next and the indicator are hidden; with three, both show while
        // previous stays hidden until the page moves.
        binding.nextButton.isVisible = imageCount > 1
        binding.previousButton.isVisible = false
        binding.pagerIndicator.isVisible = imageCount > 1

        // Set before submitList so the binds triggered by the new list already use the flag.
        adapter.setLongestTextVisible(item.isImage54Enabled)
        adapter.submitList(item.images)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.Listener?,
        ): ArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_galery_list, parent, false)
            return GalleryViewHolder(view, listener)
        }


        private fun updatePagerButtons(
            binding: GalleryBinding,
            holder: GalleryViewHolder,
            page: Int,
        ) {
            // With itemCount 3, page 0 hides previous, page 1 shows both buttons, and page 2 hides
            // next.
            val lastVisibleItem = page == holder.adapter.itemCount - 1
            binding.nextButton.isVisible = !lastVisibleItem
            binding.previousButton.isVisible = page != 0
        }

        private fun scrollPrevious(
            manager: LinearLayoutManager,
            binding: GalleryBinding,
            it: View,
        ) {
            // When item 0 is the first fully visible one, the result is -1, which equals
            // NO_POSITION, so no scroll happens.
            val previousIndex = manager.findFirstCompletelyVisibleItemPosition() - 1

            if (previousIndex != RecyclerView.NO_POSITION) {
                binding.galleryList.smoothScrollToPosition(previousIndex)
            }
        }

        private fun scrollNext(
            manager: LinearLayoutManager,
            binding: GalleryBinding,
            it: View,
        ) {
            // Targets the item after the first fully visible one, for example 1 becomes 2.
            val nextIndex = manager.findFirstCompletelyVisibleItemPosition() + 1


            binding.galleryList.smoothScrollToPosition(nextIndex)
        }
    }

    private class GalleryScrollListener(private val binding: GalleryBinding) :
        RecyclerView.OnScrollListener() {

        /**
         * Largest nonzero measured height seen so far, 0 until the first idle state.
         */
        private var maxHeight: Int = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)


            // Buttons are disabled during drag and settling, while the first completely visible
            // position they scroll from keeps changing.
            val finishedScrolling = newState == RecyclerView.SCROLL_STATE_IDLE

            binding.nextButton.isEnabled = finishedScrolling
            binding.previousButton.isEnabled = finishedScrolling

            // Once scrolling settles, raise the list's minimum height to the largest
            // measured height seen so far, so it never shrinks below that.
            if (finishedScrolling) {
                val height = recyclerView.measuredHeight
                if (height != 0 && maxHeight < height) {
                    maxHeight = height
                    recyclerView.minimumHeight = height
                }
            }
        }
    }

    private class GalleryImageClickListener(
        private val listener: ArticleDetailsAdapter.Listener?,
        private val holder: GalleryViewHolder,
    ) : ImageDescriptionAdapter.OnImageClickListener {

        override fun onItemClick(position: Int) {
            // Converts the stored images to the gallery form and passes the tapped position
            // unchanged.
            listener?.onGalleryClick(holder.imageList.toGalleryList(), position)
        }
    }
}
