/*
 * Shows lifestyle stories as cards in a list or carousel, with text size, text colours and a play
 * icon per story. Each view holder tracks the story it shows and asks for a video for that story
 * once. The result is kept only if the holder still shows that story. Option clicks pass the
 * card's view, the story and any loaded video to the listener. Clicks elsewhere on the card pass
 * only the story.
 */
package app.feed2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.settings.model.TextSize
import app.binding.DividerLayoutBinding
import app.binding.MediaCardBinding as LifestyleListingItemBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.getDimensionPx
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImage
import app.util.setTextColorByStyle
import app.util.setTextColorByType

class LifestyleListingAdapter(
    private val textStyle: Int?,
    private val isCarousel: Boolean,
    private val itemClickListener: ItemClickListener
) : TextSizeListAdapter<Story, LifestyleListingAdapter.LifestyleViewHolder>(
    storyDiffCallback
) {

    companion object {
        const val itemSpacing = 8

        /**
         * Both checks use full equality, so a story whose fields change is treated as a different
         * item and is removed and re-inserted rather than updated in place.
         */
        private val storyDiffCallback = object : DiffUtil.ItemCallback<Story>() {

            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean =
                oldItem == newItem
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: Any)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifestyleViewHolder =
        LifestyleViewHolder(
            parent.inflateView(R.layout.lifestyle_dynamic_listing_rv_item),
            itemClickListener
        )

    override fun onBindViewHolder(holder: LifestyleViewHolder, position: Int) {
        // Passes itemCount so the holder can tell whether it is the last row. Passes the adapter's
        // current textSize so a text size change reaches rebound rows.
        holder.bind(getItem(position), textStyle, itemCount, position, isCarousel, textSize)
    }

    class LifestyleViewHolder(
        view: View,
        private val itemClickListener: ItemClickListener
    ) : StoryViewHolder(view) {
        /**
         * Both bindings wrap the same inflated item view. The card content and the divider
         * container are reached through different binding classes.
         */
        private val binding = LifestyleListingItemBinding.bind(view)
        private val dividerBinding = DividerLayoutBinding.bind(view)
        /**
         * Stays null until a lookup for the bound story returns. It is passed as is to
         * onVideoClick, so a click before the lookup returns sends null.
         */
        var video: Video? = null
        private var boundStory: Story? = null

        fun bind(
            story: Story,
            textStyle: Int?,
            totalSize: Int,
            position: Int,
            isCarousel: Boolean,
            textSize: TextSize
        ) {
            // A recycled holder that gets a new story drops the old video. Without this, the next
            // story would reuse it and skip its own lookup.
            if (boundStory != story) {
                boundStory = story
                video = null
            }
            // Only load video for the item once
            if (video == null) {
                story.video?.let { storyVideo ->
                    if (storyVideo.accountId.isNotNullOrEmpty() && storyVideo.player.isNotNullOrEmpty()) {
                        // The callback checks boundStory again because the holder may have been
                        // rebound to another story before the lookup returns. Without the check, a
                        // late result would attach one story's video to a different card.
                        story.video?.findVideoForStory {
                            if (boundStory == story) video = it
                        }
                    }
                }
            }

            val context = itemView.context
            // Only a non-carousel list on a tablet uses the fixed branded carousel width. Phones
            // and carousels fill the parent width.
            if (!isCarousel && context.isTablet()) {
                val layoutParams = LinearLayout.LayoutParams(
                    context.getDimensionPx(R.dimen.horizontal_carousel_width_branded),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dividerBinding.container.layoutParams = layoutParams
            } else {
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dividerBinding.container.layoutParams = layoutParams
            }

            applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
            binding.ivImage.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            binding.tvCategory.setTextColorByType(textStyle)
            binding.tvTitle.setTextColorByType(textStyle)
            binding.icPlay.visibility =
                if (story.mediaType == StoryMediaType.VIDEO) View.VISIBLE else View.GONE

            // After notifying the listener, the category and title colours are set again from
            // textStyle.
            binding.ivOptions.setOnClickListener {
                itemClickListener.onVideoClick(it, story, video)
                binding.tvCategory.setTextColorByStyle(textStyle)
                binding.tvTitle.setTextColorByType(textStyle)
            }

            dividerBinding.consLayout.setOnClickListener {
                itemClickListener.onItemClick(story)
            }

            // Hides the divider under the last row only. For example, with 5 items the divider is
            // hidden at position 4 and shown at positions 0 to 3.
            if (position == totalSize - 1)
                dividerBinding.divider.visibility = View.GONE
            else
                dividerBinding.divider.visibility = View.VISIBLE
        }
    }
}
