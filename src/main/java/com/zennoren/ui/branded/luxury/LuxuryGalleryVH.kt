/*
 * Shows an article's images as a horizontal, snapping carousel with previous and next buttons and
 * a page indicator. The init block wires the RecyclerView, snap helper, indicator and button
 * handlers once per holder. displayGallery then supplies the image list, which both the adapter
 * and the click callback use. Button visibility follows the snapped position reported by the snap
 * scroll listener. A second scroll listener disables the buttons while scrolling and only ever
 * raises the RecyclerView's minimum height.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zennoren.R
import com.zennoren.content.mapper.toGalleryList
import com.zennoren.content.model.ImageContent
import listener.GalleryClickListener
import detailsitem.GalleryItem
import databinding.GalleryBinding
import utils.GallerySnapHelper
import utils.SnapScrollListener
import gallery.GalleryAdapter

class LuxuryGalleryVH(
    itemView: View,
    listener: GalleryClickListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = GalleryBinding.bind(itemView)

    /**
     * This is assigned in displayGallery and read by the adapter's click lambda, so an item must
     * be bound before any image click.
     */
    private lateinit var imageList: List<ImageContent>

    /**
     * The clicked value is passed to onImageClick along with the whole list converted by
     * toGalleryList; with a null listener, clicks do nothing.
     */
    private val adapter = GalleryAdapter {
        listener?.onImageClick(imageList.toGalleryList(), it)
    }

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val pagerSnapHelper: SnapHelper = GallerySnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        val snapScrollListener = SnapScrollListener(pagerSnapHelper) {
            // For example, with 3 images, snapping to position 2 hides next, and snapping to
            // position 0 hides previous.
            binding.btnNext.visibility = if (it == adapter.itemCount - 1) View.GONE else View.VISIBLE
            binding.btnPrevious.visibility = if (it != 0) View.VISIBLE else View.GONE
        }
        binding.recyclerView.addOnScrollListener(snapScrollListener)
        binding.indicator.attach(binding.recyclerView, pagerSnapHelper)
        // This keeps the indicator's page count in step with each setItems call.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)

        binding.btnNext.setOnClickListener {
            scrollNext(layoutManager, binding, it)
        }
        binding.btnPrevious.setOnClickListener {
            scrollPrevious(layoutManager, binding, it)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private var lastHeight: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The buttons accept taps only while the list is idle, so each tap computes its
                // target from a settled position.
                val scrollEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                binding.btnNext.isEnabled = scrollEnabled
                binding.btnPrevious.isEnabled = scrollEnabled
                val measuredHeight = recyclerView.measuredHeight
                // The height only grows. After measurements of 300 and then 250, minimumHeight
                // stays 300, and a zero measurement is ignored.
                if (measuredHeight == 0 || lastHeight >= measuredHeight)
                    return
                lastHeight = measuredHeight
                recyclerView.minimumHeight = measuredHeight
            }
        })
        // The holder starts on the first page, so previous stays hidden until the snap listener
        // reports a later position.
        binding.btnPrevious.visibility = View.GONE
        binding.dividerBottom.visibility = View.GONE
    }

    override fun displayGallery(item: GalleryItem) {
        // With a single image, the navigation group and next are hidden. With two or more, next
        // shows, and previous keeps whatever state was last set.
        binding.groupImgNavigation.visibility =
            if (item.images.size > 1) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (item.images.size > 1) View.VISIBLE else View.GONE

        // The list is set before setItems so the click lambda reads the list the adapter is
        // showing.
        imageList = item.images
        adapter.setItems(item.images)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            listener: GalleryClickListener?
        ): LuxuryArticleDetailsVH {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_galery_list_luxury, parent, false)
            return LuxuryGalleryVH(view, listener)
        }

        private fun scrollNext(
            layoutManager: LinearLayoutManager,
            binding: GalleryBinding,
            view: View
        ) {
            // The first completely visible item is treated as the current page; if none is
            // completely visible, LinearLayoutManager returns NO_POSITION (-1), and the target
            // becomes 0.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.recyclerView.smoothScrollToPosition(position + 1)
            //scroll toward the end of the recycler view
        }

        private fun scrollPrevious(
            layoutManager: LinearLayoutManager,
            binding: GalleryBinding,
            view: View
        ) {
            val position =
                layoutManager.findFirstCompletelyVisibleItemPosition() - 1
            // On page 0 the computed target is -1, so no scroll happens.
            if (position != -1) { //if some item is visible on the left
                binding.recyclerView.smoothScrollToPosition(
                    position
                )
            }
        }
    }

}
