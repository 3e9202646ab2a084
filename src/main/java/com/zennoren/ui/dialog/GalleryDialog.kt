/*
 * Shows a list of gallery items in a full-screen dialog as horizontal pages that snap one at a
 * time, with previous and next arrows, close and share buttons, and a caption sheet on each page.
 * A RecyclerView with a horizontal LinearLayoutManager and a PagerSnapHelper does the paging. A
 * scroll listener reports the snapped page each time scrolling settles, and the dialog uses that
 * page to set arrow visibility and send a view analytics event when the page has changed.
 * Analytics calls are launched on a coroutine scope owned by the dialog, off the main thread. A
 * view event for the starting page is sent on attach, and a close event built from the first item
 * is sent on detach.
 */
package com.zennoren.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.binding.GalleryDialogBinding
import app.binding.ImageBottomSheetBinding
import app.dialogs.GalleryDialogItem
import app.util.createBroadcastShareIntent
import app.util.inflateView
import app.util.loadImage
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.content.model.Article.HeroMedia.GalleryItem
import com.zennoren.content.model.HeroMediaType
import com.zennoren.content.model.Media
import com.zennoren.content.model.analytics.MediaCloseEvent
import com.zennoren.content.model.analytics.MediaViewEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * initialPosition is used directly as an index into items by trackMediaEvent, so it must lie in 0
 * until items.size whenever items is non-empty.
 */
class GalleryDialog(
    context: Context,
    private val items: List<GalleryItem>,
    private val initialPosition: Int,
    private val analyticsManager: AnalyticsManager,
    private val galleryData: Media,
    private val articleUrl: String?,
    private val onVideoClick: (String, String) -> Unit,
    private val useLargeImage: Boolean
) : Dialog(context, R.style.AppTheme_FullScreenDialog) {

    /**
     * The dialog's analytics events are launched on this scope so that tracking runs on
     * Dispatchers.Default rather than the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Assigned in onCreate, so calling getFirstVisiblePosition before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GalleryDialogBinding

    private fun setFullScreen() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Returns null if no LinearLayoutManager is set; otherwise it can return
     * RecyclerView.NO_POSITION (-1) while no page is fully on screen, for example mid-scroll.
     */
    fun getFirstVisiblePosition(): Int? {
        return (binding.rvGallery.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
    }

    @SuppressLint("SetTextI18n")
    private fun scrollToPage(position: Int) {
        // Animates the scroll, and the attached PagerSnapHelper leaves the target page aligned
        // once the scroll stops.
        binding.rvGallery.smoothScrollToPosition(position)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The dialog's currentPosition also starts at initialPosition, so when the listener first
        // reports this page the callback does not send a second view event.
        trackMediaEvent(initialPosition) // Track initial page view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GalleryDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Runs after setContentView so that the window already has content when its layout is
        // stretched to fill the screen.
        setFullScreen()

        scrollToPage(initialPosition)

        binding.toolbar.apply {
            closeButton.setOnClickListener {
                dismiss()
            }

            shareButton.setOnClickListener {
                // A null articleUrl makes the share button do nothing.
                articleUrl?.let {
                    context.startActivity(
                        context.createBroadcastShareIntent(
                            url = it
                        )
                    )
                }
            }
        }

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.rvGallery.layoutManager = layoutManager
        binding.rvGallery.adapter = GalleryPagerAdapter(items, onVideoClick, useLargeImage)

        // The page lambda captures this and compares against it, so a view event is sent only when
        // the settled page actually differs from the last tracked one.
        var currentPosition = initialPosition
        val snapHelper: SnapHelper = PagerSnapHelper()
        // Makes each fling settle on exactly one item, which is what lets findSnapView in the
        // listener name a single current page.
        snapHelper.attachToRecyclerView(binding.rvGallery)
        binding.rvGallery.addOnScrollListener(
            SnapPageScrollListener(
                snapHelper,
                scope,
                analyticsManager,
                galleryData,
                items
            ) { page ->
                // Update navigation controls when page changes
                binding.ivPrev.visibility = if (page == 0) View.GONE else View.VISIBLE
                // With 5 items, settling on page 4 hides the next arrow and page 0 hides the
                // previous one; with a single item both are hidden.
                binding.ivNext.visibility = if (page == items.size - 1) View.GONE else View.VISIBLE

                if (currentPosition != page) {
                    currentPosition = page // Update the current position tracker
                    trackMediaEvent(page) // Track page view
                }
            })
        // Jumps to the starting page without animation, now that the layout manager and adapter
        // are attached.
        binding.rvGallery.layoutManager?.scrollToPosition(currentPosition)
        // Navigation listeners
        binding.ivPrev.setOnClickListener {
            // This local shadows the tracked currentPosition and reads the live layout instead; if
            // no page is fully visible it is -1, so the check fails and nothing scrolls.
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentPosition > 0) {
                scrollToPage(currentPosition - 1) // Scroll to previous page
            }
        }

        binding.ivNext.setOnClickListener {
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentPosition < items.size - 1) {
                scrollToPage(currentPosition + 1) // Scroll to next page
            }
        }

        // Sets the starting arrow state here, because the scroll listener only reports a page
        // after the first scroll comes to rest.
        binding.ivPrev.visibility = if (initialPosition == 0) View.GONE else View.VISIBLE
        binding.ivNext.visibility =
            if (initialPosition == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The event is launched on the dialog's scope and is skipped for an empty list; it always
        // describes items[0] with currentPosition 0, whichever page was on screen last.
        scope.launch {

            if (items.isNotEmpty()) {
                analyticsManager.trackMediaEvent(
                    mediaEvent = MediaCloseEvent(
                        articleId = galleryData.id,
                        articleTitle = galleryData.title,
                        articlePublishDate = galleryData.publishDate,
                        ciaKeyWords = galleryData.ciaKeywords,
                        mediaId = items[0].mediaId,
                        mediaName = items[0].caption,
                        mediaPublishDate = galleryData.publishDate,
                        mediaSeriesName = null,
                        mediaTitle = items[0].caption,
                        mediaType = "Photo",
                        mediaReferenceId = null,
                        mediaUrl = items[0].imageUrl,
                        currentPosition = 0,
                        mediaDuration = null,
                        mediaCategory = "NA",
                        typeOfContent = "Gallery",
                        houseId = null
                    )
                )
            }
        }
    }

    private fun trackMediaEvent(pageNumber: Int) {
        // The early return keeps items[pageNumber] from being read on an empty list; an
        // out-of-range page would still throw inside the launched coroutine.
        if (items.isEmpty()) return
        scope.launch {
            analyticsManager.trackMediaEvent(
                mediaEvent = MediaViewEvent(
                    articleId = galleryData.id,
                    articleTitle = galleryData.title,
                    articlePublishDate = galleryData.publishDate,
                    ciaKeyWords = galleryData.ciaKeywords,
                    mediaId = items[pageNumber].mediaId,
                    mediaName = items[pageNumber].caption,
                    mediaPublishDate = galleryData.publishDate,
                    mediaSeriesName = null,
                    mediaTitle = items[pageNumber].caption,
                    mediaType = "Photo",
                    mediaReferenceId = null,
                    mediaUrl = items[pageNumber].imageUrl,
                    currentPosition = pageNumber,
                    mediaCategory = "NA"
                )
            )
        }
    }

    /**
     * Reports a page only when the scroll state becomes idle, so a swipe produces at most one
     * callback after it has settled rather than one per frame.
     */
    private class SnapPageScrollListener(
        private val snapHelper: SnapHelper,
        private val scope: CoroutineScope,
        private val analyticsManager: AnalyticsManager,
        private val galleryData: Media,
        private val items: List<GalleryItem>,
        private val onPageChangedListener : (page: Int) -> Unit
    ) : RecyclerView.OnScrollListener() {

        /**
         * Starts at -1 so that the first settled page, even page 0, always differs from it and
         * triggers the callback.
         */
        private var currentPosition = -1

        /**
         * Method to find the position of the current page snapped to the recycler view
         */
        private fun findSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
            val layoutManager = recyclerView.layoutManager ?: return -1
            // Gives -1 when there is no layout manager or no snap view, such as with an empty
            // adapter; since currentPosition also starts at -1, that case raises no callback.
            return layoutManager.getPosition(snapHelper.findSnapView(layoutManager) ?: return -1)
        }

        private fun updateCurrentPage(recyclerView: RecyclerView) {
            val newPosition = findSnapPosition(snapHelper, recyclerView)
            if (currentPosition != newPosition) {
                currentPosition = newPosition
                onPageChangedListener(currentPosition)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updateCurrentPage(recyclerView)
            }
        }
    }

    class GalleryPagerAdapter(
        private val items: List<GalleryItem>,
        private val onVideoClick: (String, String) -> Unit,
        private val useLargeImage: Boolean
    ) :
        RecyclerView.Adapter<GalleryPagerAdapter.PageViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PageViewHolder {
            val view = parent.inflateView(R.layout.item_gallery_page)
            return PageViewHolder(view, onVideoClick, useLargeImage)
        }

        override fun onBindViewHolder(
            holder: PageViewHolder,
            position: Int
        ) = holder.bind(items[position], position, itemCount)

        override fun getItemCount(): Int {
            return items.size
        }

        class PageViewHolder(
            view: View,
            private val onVideoClick: (videoUrl: String, mediaId: String) -> Unit,
            private val useLargeImage: Boolean
        ) : RecyclerView.ViewHolder(view) {

            private val binding = ImageBottomSheetBinding.bind(view)
            private val bottomSheetBinding = binding.layoutBottomSheet
            /**
             * BottomSheetBehavior.from requires contentLayout to be a direct child of a
             * CoordinatorLayout with this behavior set, and throws otherwise.
             */
            private val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetBinding.contentLayout)

            init {
                // The caption's see-more click passes a flag that decides whether the sheet
                // collapses or expands.
                bottomSheetBinding.caption.setOnSeeMoreClickListener(::toggleBottomSheet)
            }

            /**
             * true collapses only an expanded sheet, and false expands only a collapsed one; any
             * other state, such as dragging or settling, is left as it is.
             */
            private fun toggleBottomSheet(openBottomSheet: Boolean) {
                if (openBottomSheet) {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                } else {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            fun bind(item: GalleryItem, position: Int, itemCount: Int) {
                // The imageUrl54 variant is used only when useLargeImage is on and that URL is
                // non-empty; otherwise imageUrl is loaded.
                binding.ivContent.loadImage(
                    if (useLargeImage && item.imageUrl54.isNullOrEmpty().not()) {
                        item.imageUrl54
                    } else {
                        item.imageUrl
                    }
                )

                with(binding) {
                    // position is zero-based, so position 2 in a list of 5 shows "3 of 5".
                    bottomSheetBinding.pageText.text = "${position + 1} of $itemCount"
                    tvPage.text = "${position + 1} of $itemCount"
                    bottomSheetBinding.caption.text = item.caption

                    // With a blank caption the sheet is hidden and the standalone counter tvPage
                    // is shown in its place, so the page number stays visible either way.
                    if (bottomSheetBinding.caption.text.isBlank()) {
                        codlBottomSheet.isVisible = false
                        tvPage.visibility = View.VISIBLE
                    } else {
                        codlBottomSheet.isVisible = true
                        tvPage.visibility = View.GONE
                    }
                    // Turning off dragging leaves the see-more toggle as the only way to open or
                    // close the sheet.
                    bottomSheetBehavior.isDraggable = false

                    // show the duration label for video items
                    tvDuration.visibility =
                        if (item.type == HeroMediaType.VIDEO) View.VISIBLE else View.GONE
                    tvDuration.text = item.videoDuration
                    // The listener is set again on each bind because holders are recycled across
                    // items, and a null video URL or mediaId reaches onVideoClick as an empty
                    // string.
                    tvDuration.setOnClickListener {
                        // click to trigger the video callback
                        if (item.type == HeroMediaType.VIDEO) {
                            onVideoClick(item.videoSourceUrl.orEmpty(), item.mediaId.orEmpty())
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Unpacks a GalleryDialogItem into the constructor, with currentPosition becoming
         * initialPosition and isImage54Enabled becoming useLargeImage.
         */
        fun create3(
            context: Context,
            galleryDialogItem: GalleryDialogItem
        ): GalleryDialog = GalleryDialog(
            context,
            galleryDialogItem.items,
            galleryDialogItem.currentPosition,
            galleryDialogItem.analyticsManager,
            galleryDialogItem.galleryData,
            galleryDialogItem.articleUrl,
            galleryDialogItem.onVideoClick,
            galleryDialogItem.isImage54Enabled
        )
    }
}
