/*
 * Lists stories as cards with an image, category, title, optional play icon, action button and a
 * divider between rows, shown either as a carousel or as a plain list. The adapter passes each
 * holder its story plus the title colour, carousel flag, text size and the row's place in the
 * list. The holder sets the card width, fills the views and fetches a video for stories that have
 * video details. A card tap reports the story and any video fetched so far to the listener and
 * recolours the text, while the action button reports the story alone.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage
import databinding.LifestyleDynamicListingFooterBinding
import databinding.LifestyleDynamicListingRvItemBinding
import base.BaseViewHolder
import base.DiffListAdapter
import extensions.applyClickedTextColor
import extensions.applyTextColor
import extensions.fetchBrightcoveVideo
import extensions.getDimensionPixelSize
import extensions.hasValue
import extensions.inflate
import extensions.isTablet
import androidx.recyclerview.widget.DiffUtil

class LifeStyleDynamicListingAdapter(
    private val titleColor: Int?,
    private val isCarousel: Boolean,
    private val itemClickListener: LifeStyleDynamicItemClickListener
) : DiffListAdapter<Story, LifeStyleDynamicListingAdapter.LifeStyleDynamicListingViewHolder>(
    diffCallback
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LifeStyleDynamicListingViewHolder {
        val view = parent.inflate(R.layout.lifestyle_dynamic_listing_rv_item)
        return LifeStyleDynamicListingViewHolder(view, itemClickListener)
    }

    override fun onBindViewHolder(holder: LifeStyleDynamicListingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            item,
            titleColor,
            itemCount,
            position,
            isCarousel,
            textSize
        )
    }

    interface LifeStyleDynamicItemClickListener {
        fun onItemClicked(view: View, item: Story, video: Video?)
        fun onStoryClicked(item: Any)
    }

    class LifeStyleDynamicListingViewHolder(
        view: View,
        private val itemClickListener: LifeStyleDynamicItemClickListener
    ) : BaseViewHolder(view) {

        private val binding = LifestyleDynamicListingRvItemBinding.bind(view)
        /**
         * Both bindings wrap the same item view, so the footer's views are looked up within the
         * same row layout.
         */
        private val footerBinding = LifestyleDynamicListingFooterBinding.bind(view)
        private var video: Video? = null
        /**
         * Records which story the held video belongs to; it is used to skip repeat fetches and to
         * drop callbacks for a story no longer bound.
         */
        private var boundStory: Story? = null
        fun bind(
            item: Story,
            titleColor: Int?,
            count: Int,
            position: Int,
            isCarousel: Boolean,
            textSize: TextSize?
        ) {
            setBrightcoveVideo(item)
            // restricting width of each story item to the carousel width
            if (isCarousel.not() && itemView.context.isTablet()) {
                footerBinding.itemLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        itemView.context.getDimensionPixelSize(R.dimen.horizontal_carousel_width_branded),
                        -2
                    )
            } else {
                // The -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so outside the tablet list case
                // each card fills its parent's width and wraps its content's height.
                footerBinding.itemLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        -1,
                        -2
                    )
            }
            with(binding) {
                super.applyTextSize(textSize, tvTitle, tvCategory)
                ivImage.loadImage(item.imageUrl)
                tvCategory.text = item.category
                tvTitle.text = item.title
                tvCategory.applyTextColor(titleColor)
                tvTitle.applyTextColor(titleColor)
                // The play icon follows the story's media type alone, whether or not a video has
                // actually been fetched.
                icPlay.isVisible = item.mediaType == StoryMediaType.VIDEO
                itemLayout.setOnClickListener {
                    onCardClicked(item, this, titleColor, it)
                }
                with(footerBinding) {
                    actionButton.setOnClickListener {
                        onButtonClicked(
                            item,
                            it
                        )
                    }
                    // Example: with 5 items, positions 0 to 3 show the divider and position 4, the
                    // last, hides it.
                    divider.isVisible = position != count - 1
                }
            }
        }

        private fun setBrightcoveVideo(story: Story?) {
            // Skips the fetch once a video is held for this story. Binding a different story
            // clears it, and only results for the bound story are kept.
            if (story == boundStory && video != null) return
            // Rebinding the same story before its fetch returns also starts a second fetch,
            // because the held video is still null at that point.
            boundStory = story
            video = null
            if (story?.video?.accountId.hasValue() && story?.video?.player.hasValue()) {
                story?.video?.fetchBrightcoveVideo { if (boundStory == story) video = it }
            }
        }

        /**
         * The category takes the clicked colour, while the title is set back to the plain title
         * colour.
         */
        private fun onCardClicked(
            item: Story,
            binding: LifestyleDynamicListingRvItemBinding,
            titleColor: Int?,
            v: View
        ) {
            itemClickListener.onItemClicked(v, item, video)
            binding.tvCategory.applyClickedTextColor(titleColor)
            binding.tvTitle.applyTextColor(titleColor)
        }

        private fun onButtonClicked(story: Story, view: View) {
            itemClickListener.onStoryClicked(story)
        }
    }

    companion object {
        /**
         * Full equality in both checks means any changed field makes DiffUtil treat the story as a
         * different item.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
