/*
 * Shows HomeStory entries as visual-story cards. Each card has an image, a time label in white and
 * a sanitised title whose color the adapter can override. The image is taken from the first visual
 * story's image first, then the original image, then the regular image. Clicks on the card and on
 * its read label report the same story and position, told apart by a boolean. Every row uses one
 * holder type.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryCardBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.dpToPx
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

/**
 * Adapter for populating Visual Stories in a RecyclerView.
 */
class VisualStoriesAdapter(private val clickListener: LanvoBexClickListener) :
    TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<HomeStory>() {
                override fun areItemsTheSame(
                    oldItem: HomeStory, newItem: HomeStory
                ): Boolean {
                    // Identity uses full equality, so a changed HomeStory is replaced rather than
                    // updated in place.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: HomeStory, newItem: HomeStory
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * A color resource ID that is read at each bind. As a plain property, setting it does not
     * rebind rows already on screen.
     */
    var textColorRes: Int? = null

    // ViewHolder for Visual Stories
    class LanvoBexViewHolder(
        view: View, private val clickListener: LanvoBexClickListener
    ) : StoryViewHolder(view) {

        private val binding: StoryCardBinding = StoryCardBinding.bind(view)
        private var story: Story? = null

        fun bind(
            homeStory: HomeStory,
            textSize: TextSize?,
            textColorRes: Int?,
            position: Int
        ) {
            story = homeStory.story
            val item = homeStory.story

            // Only the title follows the text size setting.
            applyTextSize(textSize, binding.tvTitle)

            // Apply padding to the first item
            if (position == 0) {
                // The first item gets 20dp of horizontal padding, converted to pixels by dpToPx.
                binding.storyRoot.setPadding(
                    itemView.context.dpToPx(20), 0, itemView.context.dpToPx(20), 0
                )
            }

            // Set click listeners
            binding.storyRoot.setOnClickListener { clickListener.onStoryClick(item, position, true) }
            // The read label reports false and the card root reports true, with the same story and
            // position.
            binding.readLabel.setOnClickListener { clickListener.onStoryClick(item, position, false) }

            // Load image with fallback
            binding.ivImage.loadImageWithFallbackOrHide(
                item.visualStories.firstOrNull()?.imageUrl,
                item.originalImageUrl ?: item.imageUrl
            )

            // Set time info
            binding.tvTimeinfo.bindTimeInfo(item.timeDistance, null, null)
            // The text appearance is set before the color because a style can set its own text
            // color. This order lets the white color win.
            binding.tvTimeinfo.timeInfoViewBinding.tvTime.setTextAppearance(R.style.CnaTextAppearance_Sp12_Regular)
            binding.tvTimeinfo.timeInfoViewBinding.tvTime.setTextColor(
                ContextCompat.getColor(
                    itemView.context, com.mibefen.sdk.R.color.white
                )
            )

            // Set title text
            binding.tvTitle.setSanitizedText(item.title)
            // The title color is overridden only when textColorRes is set. Otherwise it keeps
            // whatever color it already has.
            if (null != textColorRes) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        textColorRes
                    )
                )
            }
        }
    }

    // Bind data to the ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LanvoBexViewHolder).bind(
            getItem(position), textSize, textColorRes, position
        )
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets a LanvoBexViewHolder, which is what lets onBindViewHolder cast
        // without a check.
        return LanvoBexViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_visual_stories, parent, false), clickListener
        )
    }

    // Interface for Visual Story click events
    interface LanvoBexClickListener {
        /**
         * action is true for a click on the card and false for a click on the read label.
         */
        fun onStoryClick(story: Story, position: Int, action: Boolean)
    }
}
