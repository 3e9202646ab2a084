/*
 * Lists stories as full-width rows with a thumbnail, title, flag, a play icon for video stories
 * and a divider. Taps on consLayout go to the StoryClickListener. The title colour comes from a
 * single textColor fixed for the adapter, and the text size comes from TextSizeListAdapter. The
 * position and item count are passed at bind time so each row can decide whether to show its
 * divider.
 */
package app.feed2

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.binding.VideoThumbnailBinding
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.inflateView
import app.util.loadImage
import app.util.setTextColorByType
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.settings.model.TextSize

/**
 * Adapter for story items with click handling support.
 * This adapter extends TextSizeListAdapter and handles story item clicks.
 */
class StoryAdapter(
    private val textColor: Int?,
    private val itemClickListener: StoryClickListener
) : TextSizeListAdapter<Story, StoryAdapter.StoryItemViewHolder>(DIFF_CALLBACK) {

    interface StoryClickListener {
        fun onStoryClick(story: Any)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            // Identity is full equality, so any field change shows up as a removal plus an
            // insertion.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Story, newItem: Story) =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryItemViewHolder =
        StoryItemViewHolder(
            parent.inflateView(R.layout.item_cnar_listing_1_4_rv_item),
            itemClickListener
        )

    override fun onBindViewHolder(holder: StoryItemViewHolder, position: Int) {
        // itemCount is the size when this row binds. A row's divider therefore reflects the list
        // length at that moment and changes only when the row is rebound.
        holder.bind(getItem(position), textColor, itemCount, position, textSize)
    }

    class StoryItemViewHolder(
        view: View,
        private val clickListener: StoryClickListener
    ) : app.ui.StoryViewHolder(view) {

        private val binding = VideoThumbnailBinding.bind(view)

        fun bind(item: Story, textColor: Int?, itemCount: Int, position: Int, textSize: TextSize) {
            // Replaced on every bind with LinearLayout params: full width, wrap-content height.
            // This overrides whatever size the inflated layout declared.
            binding.container.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            binding.apply {
                applyTextSize(textSize, tvTitle)
                ivImage.loadImage(item.imageUrl)
                ivImage.contentDescription = item.title
                applyFlag(item.flag, tvFlag, item.flagString)
                tvTitle.text = item.title
                tvTitle.setTextColorByType(textColor)
                // Shown only for VIDEO media type. Because it is set on every bind, recycled rows
                // never keep the icon from a previous story.
                icPlay.isVisible = item.mediaType == StoryMediaType.VIDEO
                consLayout.contentDescription = item.title
                consLayout.setOnClickListener {
                    clickListener.onStoryClick(item)
                }

                // Show divider on phones only, and not after the last item
                val screenSizeInDp =
                    itemView.context.resources.configuration.smallestScreenWidthDp

                // Example: with smallestScreenWidthDp 411 and 5 items, position 2 shows the
                // divider and position 4 hides it. With a width of 600 or more, every row hides
                // it.
                divider.isVisible = screenSizeInDp < 600 && position != itemCount - 1
            }
        }
    }
}
