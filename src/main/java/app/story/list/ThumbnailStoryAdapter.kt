/*
 * Lists stories as thumbnail cards with a title, image, category and play icon, and forwards card
 * and options taps to an OnStoryClickListener. When a story's video has both an account id and a
 * player id, its holder looks up a Video with findVideoForStory and caches the result. An options
 * tap passes whichever Video has arrived by then, or null. Diffing uses equality for both identity
 * and contents, so any changed field makes an item count as a different one.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ListItemDividerBinding
import app.binding.MediaCardBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class ThumbnailStoryAdapter(private val itemClickListener: OnStoryClickListener) :
    TextSizeListAdapter<Story, ThumbnailStoryAdapter.ThumbnailStoryViewHolder>(STORY_DIFF_CALLBACK) {
    /**
     * Submits list.
     * @param stories stories
     */
    override fun submitList(stories: List<Story>?) {
        super.submitList(stories)
    }

    override fun onBindViewHolder(holder: ThumbnailStoryViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailStoryViewHolder {

        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.lifestyle_item_thumbnail_story, parent, false)
        return ThumbnailStoryViewHolder(itemView, itemClickListener)
    }

    /**
     * Thumbnail story view holders.
     * @property itemClickListener item click listnener
     */
    class ThumbnailStoryViewHolder(view: View, private val itemClickListener: OnStoryClickListener) :
        StoryViewHolder(view) {
        private var story: Story? = null
        private var video: Video? = null
        private val binding = ListItemDividerBinding.bind(view)
        /**
         * Every view that bind touches comes from this binding of the item view.
         */
        private val secondaryBinding = MediaCardBinding.bind(view)

        /**
         * Returns at once if a video is already cached, so repeated binds of the same story start
         * only one lookup. The callback keeps the result only if the holder still shows the same
         * video object, checked by reference. If the holder has been rebound to another story
         * before the lookup finishes, the late result is dropped.
         */
        private fun fetchVideo() {
            if (video != null) return
            val accountId = story?.video?.accountId
            val playerId = story?.video?.player
            if (accountId.isNotNullOrEmpty() && playerId.isNotNullOrEmpty()) {
                story?.video?.let { storyVideo ->
                    findVideoForStory(storyVideo) { if (story?.video === storyVideo) video = it }
                }
            }
        }

        private fun setStory(story: Story) {
            // A story that differs by equality clears the cached video, so the previous story's
            // video is never passed to onPlayClick. An equal story keeps the cache.
            if (this.story != story) video = null
            this.story = story
            fetchVideo()
        }

        fun bind(story: Story, size: TextSize) {
            // Must run before the listeners below are set, so the options tap reads the video
            // state for this story.
            setStory(story)
            applyTextSize(size, secondaryBinding.tvTitle, secondaryBinding.tvCategory)
            secondaryBinding.tvTitle.setSanitizedText(story.title)
            secondaryBinding.ivImage.loadImage(story.imageUrl)
            secondaryBinding.tvCategory.setSanitizedText(story.category)
            // Keys only on story.video being non-null. The icon shows even when the account or
            // player id is missing and no lookup ever runs.
            if (story.video != null) {

                secondaryBinding.playIcon.visibility = View.VISIBLE
            } else {
                secondaryBinding.playIcon.visibility = View.GONE
            }
            // Set again on every bind, because each lambda captures the story being bound.
            secondaryBinding.root.setOnClickListener { itemClickListener.onStoryClick(story) }

            secondaryBinding.optionsView.setOnClickListener {
                // The video field is read at tap time, not at bind time. It can be null if the
                // lookup has not finished or was never started.
                itemClickListener.onPlayClick(it, story, video)
            }
        }

        companion object
    }

    /**
     * On story click listener.
     * @description interface definition for a callback to be invoked
     * f a story is clicked
     */
    interface OnStoryClickListener {
        /**
         * On story click.
         * @param story story
         */
        fun onStoryClick(story: Story)

        /**
         * On play click.
         * @param view view
         * @param story story
         * @param mayBeVideo may be video
         */
        fun onPlayClick(view: View, story: Story, mayBeVideo: Video?)
    }

    companion object {
        /**
         * Equality decides both identity and contents, so an edited story is treated as a removed
         * item plus an inserted one rather than as a changed item.
         */
        private val STORY_DIFF_CALLBACK: DiffUtil.ItemCallback<Story> = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
