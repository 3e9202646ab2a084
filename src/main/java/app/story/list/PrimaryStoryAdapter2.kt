/*
 * Renders Story items as article cards with category, title, image, play icon and time info, and
 * sends taps to a PrimaryClickListener. Each holder keeps its current story and a Video resolved
 * asynchronously from Brightcove. It drops that Video when rebound to a different story and
 * ignores lookups that complete for a story it no longer shows. Click handlers are companion
 * lambdas that take the holder explicitly, so a play tap forwards the holder's video as it stands
 * at that moment.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ArticleCardBinding4
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class PrimaryStoryAdapter2(
    private val itemClickListener: PrimaryClickListener,
) : TextSizeListAdapter<Story, PrimaryStoryAdapter2.PrimaryStoryViewHolder2>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: PrimaryStoryViewHolder2, position: Int) {
        holder.bind(getItem(position) as Story, getTextSize())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryStoryViewHolder2 =
        PrimaryStoryViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story_primary, parent, false),
            itemClickListener,
        )

    interface PrimaryClickListener {
        fun onStoryClick(story: Story)
        fun onPlayClick(view: View, story: Story, video: Video?)
    }

    class PrimaryStoryViewHolder2(view: View, private val itemClickListener: PrimaryClickListener) : StoryViewHolder(view) {

        private val binding: ArticleCardBinding4 = ArticleCardBinding4.bind(view)

        private var story: Story? = null

        private var video: Video? = null

        fun bind(story: Story, textSize: TextSize?) {
            bindStory(story)
            // Text size is re-applied on every bind, so a recycled holder picks up the current
            // setting.
            applyTextSize(textSize, binding.tvTitle, binding.tvCategory, binding.timeInfoView)
            binding.tvCategory.setSanitizedTextOrGone(story.category)
            binding.tvTitle.setSanitizedText(story.title)
            // The play icon needs both a video and a visible image: if loadImageOrHide has left
            // ivImage GONE, the icon is hidden as well.
            binding.ivImage.loadImageOrHide(story.imageUrl)
            binding.icPlay.visibility = if (story.video != null) View.VISIBLE else View.GONE
            if (binding.ivImage.visibility == View.GONE) {
                binding.icPlay.visibility = View.GONE
            }
            binding.root.setOnClickListener { view -> onRootClick(this, story, view) }
            binding.ivOptions.setOnClickListener { view -> onPlayClick(this, story, view) }
            // Unlike the latest-videos card, this passes duration and programIcon along with the
            // relative time.
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
        }

        private fun bindStory(story: Story) {
            // Uses equals. When a recycled holder gets a different story, the old video is
            // cleared, so a play tap cannot send the previous story's video.
            if (this.story != story) video = null
            this.story = story
            loadVideo()
        }

        // Looks up the Brightcove video once, when the story carries an account and a player id.
        private fun loadVideo() {
            if (video == null && story?.video?.accountId.isNotNullOrEmpty()
                && story?.video?.player.isNotNullOrEmpty()
            ) {
                // The === check discards a late result. Example: the holder is bound to story A,
                // A's lookup starts, and the holder is rebound to B; when A's callback arrives,
                // story?.video is B's object, so video stays untouched.
                story?.video?.let { findVideoForStory(it)  { loadedVideo -> if (story?.video === it) video = loadedVideo } }
            }
        }
        companion object {
            val onPlayClick = { holder: PrimaryStoryViewHolder2, story: Story, view: View ->
                holder.itemClickListener.onPlayClick(view, story, holder.video)
            }

            val onRootClick = { holder: PrimaryStoryViewHolder2, story: Story, _: View ->
                holder.itemClickListener.onStoryClick(story)
            }
        }
    }
    companion object {
        /**
         * Equality decides both identity and content, so any change in a Story's equals result
         * shows up as a remove plus an insert rather than a rebind.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Story> = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }

}
