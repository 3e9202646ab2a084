/*
 * Binds HomeStory items to tiles inflated from item_shorts_story, each showing the story's 9:16
 * image, title and duration, and forwards a tap on the tile or its play button to a
 * ShortsClickListener. The adapter holds an optional highlight colour resource and passes it, with
 * the text size kept by TextSizeListAdapter, to each ShortViewHolder on bind. The holder remembers
 * the last bound Story, so the click listeners set once in its init report whichever story it
 * currently shows.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayableItemBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.dpToPx
import app.util.loadImageWithFallbackOrHide
import app.util.setMargins2
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.formatMinutesAndSeconds
import androidx.core.content.ContextCompat

class ShortsAdapter(private val itemClickListener: ShortsClickListener) :
    TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use whole-object equality, so DiffUtil treats any changed field as a removed
         * item and an added item rather than an item changed in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem
        }
    }

    private var highlightColor: Int? = null
    /**
     * Takes a colour resource id, which is resolved against the item's context only at bind time.
     * No notify call is made, so only items bound after this call use the new value.
     */
    fun setHighlightColor(@ColorRes resId: Int?) {
        highlightColor = resId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShortViewHolder).bind(getItem(position), textSize, highlightColor, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shorts_story, parent, false)
        return ShortViewHolder(view, itemClickListener)
    }

    class ShortViewHolder(view: View, private val itemClickListener: ShortsClickListener) : StoryViewHolder(view) {
        private val binding = PlayableItemBinding.bind(view)
        /**
         * Replaced on every bind and read by both click listeners. It stays null before the first
         * bind, and a tap then does nothing.
         */
        var story: Story? = null
        /**
         * Converts PADDING_HORIZONTAL from dp to pixels once per holder.
         */
        private val horizontalPadding = itemView.context.dpToPx(PADDING_HORIZONTAL)
        init {
            view.setOnClickListener {
                story?.let{
                    itemClickListener.onStoryClick(it)
                }
            }
            binding.playButton.setOnClickListener {
                story?.let{
                    itemClickListener.onStoryClick(it)
                }
            }
        }
        fun bind(
            homeStory: HomeStory,
            textSize: TextSize?,
            @ColorRes highlightColor: Int?,
            position: Int
        ) {
            this.story = homeStory.story
            val story = homeStory.story
            binding.root.apply {
                // The first tile gets the margin on both sides and every later tile only on its
                // right, so each gap between tiles is one margin wide. For example, the first tile
                // has 20 dp before and after it, and the second tile only 20 dp after it.
                if (position == 0) {
                    setMargins2(horizontalPadding, 0, horizontalPadding, 0)
                } else {
                    setMargins2(0, 0, horizontalPadding, 0)
                }
            }
            super.applyTextSize(textSize, binding.tvTitle)

            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect9x16,
                story.originalImageUrl ?: story.imageUrl
            )
            binding.tvTitle.setSanitizedText(story.title)

            // The colour is applied only when one was set. A null value leaves the title's text
            // colour as it is.
            highlightColor?.let { binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, it)) }

            // A null duration hides the play button and the duration text.
            binding.showDuration(story.durationInSeconds?.let { formatMinutesAndSeconds(it) })
        }

        /**
         * INVISIBLE is used rather than GONE, so the button and text keep their space and the
         * tile's layout does not shift when there is no duration.
         */
        private fun PlayableItemBinding.showDuration(durationText: String?) {
            if (durationText == null) {
                playButton.visibility = View.INVISIBLE
                episodeDuration.visibility = View.INVISIBLE
            } else {
                playButton.visibility = View.VISIBLE
                episodeDuration.visibility = View.VISIBLE
                episodeDuration.setSanitizedText(durationText)
            }
        }

        companion object {
            /**
             * This value is in dp and is converted with dpToPx.
             */
            private const val PADDING_HORIZONTAL = 20
        }
    }

    interface ShortsClickListener {
        fun onStoryClick(story: Story)
    }
}
