/*
 * Shows stories as thumbnail cards with a title, category, image and a video badge. Each holder
 * remembers the story it shows and starts a lookup for a Brightcove Video whenever the story has
 * video account and player data. The lookup result is kept only if the holder still shows the same
 * story. The card's container click passes whatever Video has arrived by then, or null.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ConsLayoutBinding
import app.binding.StoryThumbnailBinding
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryThumbnailAdapter(private val clickListener: StoryClickListener) :
    TextSizeListAdapter<Story, StoryThumbnailAdapter.StoryViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    // Full equality is used for identity too, so any changed field makes the diff
                    // treat the story as a different item.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    return oldItem == newItem

                }
            }

    }

    // Submits the list of stories to be displayed
    override fun submitList(list: List<Story>?) {
        super.submitList(list)
    }

    // Binds the story data to the ViewHolder at the specified position
    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val story = getItem(position)
        // textSize comes from the base adapter and is handed to every bind.
        holder.bind(story, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.lifestyle_section_thumbnail_story, parent, false)
        // The listener is passed to each holder, and the holder installs it on the card's views.
        return StoryViewHolder(view, clickListener)
    }

    /**
     * ViewHolder class for story items.
     */
    class StoryViewHolder(view: View, private val clickListener: StoryClickListener
    ) : app.ui.StoryViewHolder(view) {
        /**
         * Both bindings wrap the same inflated root, so they reach views in one layout.
         */
        private val binding: ConsLayoutBinding = ConsLayoutBinding.bind(view)
        private val contentBinding: StoryThumbnailBinding = StoryThumbnailBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null

        // Binds the story data to the ViewHolder
        fun bind(story: Story, textSize: TextSize?) {
            // The story and the video state are reset before any views are filled, so the lookup
            // starts from a clean holder.
            bindStory(story)

            contentBinding.apply {
                // Text size is applied only to the title and category.
                applyTextSize(textSize, tvTitle, tvCategory)
                tvTitle.setSanitizedText(story.title)
                ivImage.loadImage(story.imageUrl)
                tvCategory.setSanitizedText(story.category)

                // Set the visibility of the videoBadge based on the presence of video information
                if (null != story.video) {
                    // The badge reflects whether the story carries video data, not whether the
                    // Video lookup has finished.
                    videoBadge.visibility = View.VISIBLE

                } else {
                    videoBadge.visibility = View.GONE
                }

                // Click listeners for different views
                root.setOnClickListener { clickListener.onStoryClick(story) }
                // The video property is read when the click happens, so a Video that arrives after
                // binding is still passed. Before it arrives, null is passed.
                container.setOnClickListener {
                    clickListener.onVideoClick(
                        it,
                        story,
                        video
                    )
                }
            }
        }

        // Binds the story data and loads video information if available
        private fun bindStory(story: Story) {
            this.story = story
            // Clearing the video keeps a recycled holder from passing the previous story's Video.
            // It also lets loadVideo's null check start a new lookup.
            video = null
            loadVideo()
        }

        // Loads the Brightcove video if not already loaded
        private fun loadVideo() {
            // A lookup starts only when no Video is held and the story's video has both an
            // accountId and a player.
            if (null == video && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                // requested captures the story at request time. The callback compares it by
                // identity with the current story. Example: bind A, start the lookup, rebind to B,
                // then the result arrives. Since story is B, not A, the result is dropped.
                val requested = story
                requested?.video?.let {
                    findVideoForStory(it) { storyVideo -> if (story === requested) video = storyVideo }
                }
            }
        }
    }

    /**
     * Interface to handle click events on story items.
     */
    interface StoryClickListener {
        /**
         * Called for a click anywhere on the card root.
         */
        fun onStoryClick(story: Story)

        /**
         * Called for a click on the container, with the clicked view and the Video loaded so far.
         */
        fun onVideoClick(view: View, story: Story, video: Video?)
    }

}
