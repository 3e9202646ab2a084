/*
 * Binds one infinite-scroll story card (title, thumbnail, flag and divider) whose spacing depends
 * on whether it sits in the phone list or the tablet grid. onItemEvent fills the views and works
 * out whether the item is in the first row. It then sets the top margin and divider from that and
 * adjusts phone padding directly. Grid padding is posted to applyGridPadding, which reads the span
 * index from the container's GridLayoutManager params. Instances are built only through create,
 * which inflates the listing layout.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView
import app.binding.CnarInfiniteScrollListingBinding
import app.feed.items.CnarInfiniteScrollListingItem
import app.util.applyFlag
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText

class CnarInfiniteViewHolder private constructor(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {
    private val binding = CnarInfiniteScrollListingBinding.bind(view)

    override fun onItemEvent(item: CnarInfiniteScrollListingItem) {
        val story = item.story
        bindStory(story)

        val isGrid = itemView.context.isTablet
        // On tablets the first four positions count as the top row, and on phones only position 0
        // does. For example, tablet position 3 gives true, so topMargin is 0 and the divider is
        // hidden, while phone position 1 gives false and gets dp_24.
        val gridPosition0Element = (isGrid && item.position < 4) || (!isGrid && item.position == 0)
        val topMargin =
            when (gridPosition0Element) {
                true -> 0
                false -> itemView.context.resources.getDimensionPixelSize(R.dimen.dp_24)
            }

        val spacingSmall = itemView.context.resources.getDimensionPixelSize(R.dimen.space_normal)
        super.bindClickable(layoutId, binding.tvCnarInfiniteTitle)

        binding.tvCnarInfiniteTitle.setSanitizedText(story.title)

        // When textColor is null the title keeps whatever color it already has.
        item.textColor?.let { binding.tvCnarInfiniteTitle.setTextColor(it) }

        binding.ivCnarInfiniteThumbnail.contentDescription = story.title
        binding.tvCnarInfiniteTitle.contentDescription = story.title

        binding.ivCnarInfiniteThumbnail.loadImage(story.imageUrl)

        applyFlag(story.flag, binding.tvFlag, story.flagString)

        binding.divider?.isVisible = !gridPosition0Element

        // Phone only: top padding is zeroed, bottom padding is set to space_normal, and the
        // thumbnail's top margin is replaced. Reassigning layoutParams makes the new margin take
        // effect.
        if (!isGrid) {
            binding.container.setPaddingRelative(
                binding.container.paddingStart,
                0,
                binding.container.paddingEnd,
                spacingSmall
            )

            (binding.ivCnarInfiniteThumbnail.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = topMargin
            }.let { binding.ivCnarInfiniteThumbnail.layoutParams = it }
        }

        // Posted so it runs after this bind returns, once the container carries the layout
        // manager's params. The holder is passed because the helper lives in the companion and has
        // no receiver.
        binding.container.post { applyGridPadding(isGrid, binding, this) }
    }

    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.ivCnarInfiniteThumbnail)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            showAds: Boolean,
        ): LandingViewHolder = CnarInfiniteViewHolder(parent.inflateView(R.layout.item_cnar_infinite_scroll_listing, showAds), itemClickListener)

        // Spans at index 0 and 9 get the wider edge padding.
        private fun applyGridPadding(
            isGrid: Boolean,
            binding: CnarInfiniteScrollListingBinding,
            holder: CnarInfiniteViewHolder,
        ) {
            if (isGrid) {
                // The safe cast yields null when the parent is not a GridLayoutManager, and
                // padding is then left unchanged.
                val layoutParams = binding.container.layoutParams as? GridLayoutManager.LayoutParams
                layoutParams?.let {
                    val dp20 = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_20)

                    val dp12 = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_12)

                    val paddingStart = if (it.spanIndex == 0) dp20 else dp12
                    val paddingEnd = if (it.spanIndex == 9) dp20 else dp12
                    binding.container.setPaddingRelative(paddingStart, binding.container.paddingTop, paddingEnd, binding.container.paddingBottom)
                    binding.container.layoutParams = layoutParams
                }
            }
        }
    }
}
