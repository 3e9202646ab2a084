/*
 * Lists stories as image rows with a category, a title and a play icon, styled by the adapter's
 * text size and an optional color theme. Taps on root go to onStoryClick. Taps on container go to
 * onVideoClick with whatever Video the holder has fetched so far. loadVideo records in videoStory
 * the story it fetched for and keeps a findVideoForStory result only if that story is still bound.
 */
package app.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.binding.ThumbnailStoryBinding
import app.ui.TextSizeListAdapter
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.findVideoForStory
import app.util.setBackgroundForState
import app.util.setTextColorByType
import app.util.loadImage

class ThumbnailStoryAdapter(
    private val colorTheme: Int? = null,
    private val itemClickListener: StoryClickListener
) : TextSizeListAdapter<Story, ThumbnailStoryAdapter.ThumbnailStoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailStoryViewHolder {
        return parent.inflateView(R.layout.luxury_section_item_thumbnail_story).let {
            ThumbnailStoryViewHolder(
                it,
                colorTheme,
                itemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: ThumbnailStoryViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    class ThumbnailStoryViewHolder(
        view: View,
        private val colorTheme: Int? = null,
        private val itemClickListener: StoryClickListener
    ) : app.ui.StoryViewHolder(view) {

        private val binding = ThumbnailStoryBinding.bind(view)

        /**
         * Fetched at most once per bound story, because loadVideo skips the lookup while this is
         * non-null.
         */
        var video: Video? = null
            set(value) {
                field = value
            }

        private var videoStory: Story? = null

        private fun loadVideo(story: Story?) {
            // This compares by equality, not identity: rebinding an equal story keeps the cached
            // video and skips a second lookup, while a different story clears it first.
            if (videoStory != story) {
                videoStory = story
                video = null
            }
            // Example: a story whose video has an empty accountId never triggers a lookup, so
            // video stays null and onVideoClick receives null.
            if (video == null
                && story?.video?.accountId.isNotNullOrEmpty()
                && story?.video?.player.isNotNullOrEmpty()
            ) {
                story?.video?.let { video ->
                    findVideoForStory(video) {
                        // Drops a result that arrives after the holder was rebound to a different
                        // story.
                        if (videoStory == story) this.video = it
                    }
                }
            }
        }

        fun bind(story: Story, size: TextSize) {
            applyTextSize(size, binding.tvTitle, binding.tvCategory)
            loadVideo(story)
            binding.ivImage.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            binding.container.setOnClickListener { itemClickListener.onVideoClick(it, story, video) }
            binding.root.setOnClickListener { itemClickListener.onStoryClick(it, story) }
            binding.tvCategory.setTextColorByType(colorTheme)
            binding.tvTitle.setTextColorByType(colorTheme)
            binding.viewCategoryBottomLine.setBackgroundForState(colorTheme)
            binding.icPlay.visibility = if (story.hasProgramToPlay()) View.VISIBLE else View.GONE
            // Read after loadImage has run. With hasProgramToPlay true but ivImage GONE, icPlay
            // ends up GONE, so the play icon never shows without its image.
            if (binding.ivImage.visibility == View.GONE) {
                binding.icPlay.visibility = View.GONE
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                // Full equality used as identity: any field change makes DiffUtil remove and
                // reinsert the row instead of rebinding it in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

        }
    }

    interface StoryClickListener {
        fun onStoryClick(view: View, story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }
}
