/*
 * Lists single stories as title rows with an options icon, sizing the title from the adapter's
 * text size. Each bind sets the title, starts a callback-based video lookup for the story and sets
 * two click listeners. The content area reports a story click, and the options icon reports a
 * video click with whatever video the lookup has produced by then.
 */
package app.home.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.SectionHeaderBinding2
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryAdapter(
    private val itemClickListener: StoryItemClickListener
) : TextSizeListAdapter<Story, StoryAdapter.StoryViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val view = parent.inflateView(R.layout.lifestyle_latest_news_rv_item)
        return StoryViewHolder(view, itemClickListener)
    }

    class StoryViewHolder(view: View, private val itemClickListener: StoryItemClickListener) :
        app.ui.StoryViewHolder(view) {

        private val binding = SectionHeaderBinding2.bind(view)
        /**
         * Null until the lookup's callback runs for the story that is currently bound.
         */
        var video: Video? = null
        private var loadedStory: Story? = null

        fun bind(item: Story, textSize: TextSize?) {
            applyTextSize(textSize, binding.titleText)
            binding.titleText.text = item.title
            loadVideo(item)
            binding.optionsIcon.setOnClickListener {
                // Passes video as it is at click time, so a click before the lookup finishes sends
                // null.
                itemClickListener.onVideoClick(it, item, video)
            }
            binding.contentLayout.setOnClickListener {
                itemClickListener.onStoryClick(item)
            }
        }

        fun loadVideo(story: Story?) {
            // video is cleared on every bind. The lookup runs only when both accountId and player
            // are non-empty, and its result is kept only if the holder still shows that story.
            video = null
            loadedStory = story
            if (story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                story?.video?.let {
                    // Example: the holder is bound to story A and the lookup starts, then the
                    // holder is recycled and bound to B. When A's result arrives, loadedStory is
                    // B, so video is left null.
                    it.findVideoForStory { it1 ->
                        if (loadedStory === story) video = it1
                    }
                }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Stories are matched by full equality in both checks, so any changed field counts as
            // a different item.
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
        }
    }

    interface StoryItemClickListener {
        fun onStoryClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }
}
