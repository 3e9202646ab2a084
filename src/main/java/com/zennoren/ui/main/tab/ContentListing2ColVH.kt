/*
 * Binds one story into a cell of a two-column content listing. It sets the title, flag and image,
 * then chooses a top divider and margin and a bottom padding from the item's position, the total
 * item count and whether the device is a tablet. On a tablet two consecutive positions share a
 * row, so the first and last rows span pairs of positions. On a phone each position is its own
 * row. The row checks live in the companion as plain functions of their inputs, so they need no
 * view.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updatePaddingRelative
import com.zennoren.R
import app.binding.StoryItemBinding6
import app.feed.items.ContentListing2ColumnCnarItem
import app.util.applyFlag
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class ContentListing2ColVH(
    view: View,
    itemClickListener: ItemClickListener,
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = StoryItemBinding6.bind(view)
    private val verticalSpacing = view.context.resources.getDimensionPixelSize(
        R.dimen.content_listing_2col_item_vertical_spacing,
    )
    private val bottomSpacing = view.context.resources.getDimensionPixelSize(
        R.dimen.content_listing_2col_item_bottom_spacing,
    )

    override fun getImageViews(): List<ImageView> = listOf(binding.ivContent)

    override fun bindContentListing2ColumnCnar(item: ContentListing2ColumnCnarItem) {
        val story = item.story
        bindStory(story)

        val isTablet = binding.root.context.isTablet()
        // Top spacing applies only to navigable items outside the top row. For example, tablet
        // position 1 gets none, while phone position 1 gets it when navigable.
        val showTopSpacing = hasTopMargin(
            isNavigable = item.isNavigable,
            position = item.position,
            isTablet = isTablet,
        )
        // The final row loses its bottom padding. On a tablet with 5 items, lastRowStart is 4, so
        // only position 4 gets 0. With 6 items lastRowStart is also 4, so positions 4 and 5 get 0.
        // On a phone only index totalItems - 1 does.
        val bottomMargin = if (isTablet && isLastRow(item.position, item.totalItems)
            || !isTablet && item.position == item.totalItems - 1
        ) {
            0
        } else {
            bottomSpacing
        }

        applyTextSize(textSize, binding.tvTitle)

        binding.ivContent.contentDescription = "Article image for ${story.title}"
        // The 5:4 crop is the primary URL. The fallback prefers originalImageUrl and uses imageUrl
        // only when originalImageUrl is null.
        binding.ivContent.loadImageWithFallbackOrHide(
            primaryUrl = story.imageUrlAspect5x4,
            fallbackUrl = if (story.originalImageUrl != null) story.originalImageUrl else story.imageUrl,
        )

        // The divider and the image's top margin follow the same flag, so the divider only appears
        // when there is a gap above the image.
        binding.divider.visibility = if (showTopSpacing) View.VISIBLE else View.GONE
        (binding.ivContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = if (showTopSpacing) verticalSpacing else 0
            // Assigning layoutParams back makes the view request a new layout; changing the margin
            // on the existing object alone would not.
            binding.ivContent.layoutParams = this
        }

        // Only the bottom padding is replaced; the start, top and end padding are kept.
        binding.root.updatePaddingRelative(
            bottom = bottomMargin,
        )

        binding.tvTitle.setSanitizedText(story.title)
        applyFlag(story.flag, binding.tvFlag, story.flagString)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            enableTextSize: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_content_listing_2_column_cnar, enableTextSize)
            return ContentListing2ColVH(view, itemClickListener)
        }

        fun hasTopMargin(isNavigable: Boolean, position: Int, isTablet: Boolean): Boolean {
            return isNavigable && !isTopRow(position, isTablet)
        }

        /**
         * On a tablet, positions 0 and 1 form the top row; on a phone only position 0 does.
         */
        fun isTopRow(position: Int, isTablet: Boolean): Boolean {
            return if (isTablet) {
                position < 2
            } else {
                position == 0
            }
        }

        fun isLastRow(position: Int, totalItems: Int): Boolean {
            // Integer division rounds the last index down to the start of its pair. For example,
            // totalItems 7 gives (6 / 2) * 2 = 6, and totalItems 8 gives (7 / 2) * 2 = 6.
            val lastRowStart = ((totalItems - 1) / 2) * 2
            return position >= lastRowStart
        }
    }
}
