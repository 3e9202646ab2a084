/*
 * Lists stories as title-and-category rows, styled by the adapter's text size and an optional
 * color theme, and forwards row taps and options taps to a StoryClickListener. Each holder also
 * fetches a Video for its story through findVideoForStory and passes the latest result, or null,
 * to onVideoClick. loadVideo ties each fetch to the bound story, so a result is kept only while
 * that story is still bound.
 */
package app.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.binding.ItemCategoryTitleBinding
import app.ui.TextSizeListAdapter
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.findVideoForStory
import app.util.setBackgroundForState
import app.util.setTextColorByType

class StoryAdapter(
    private val colorTheme: Int? = null,
    private val itemClickListener: StoryClickListener
) : TextSizeListAdapter<Story, StoryAdapter.StoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return parent.inflateView(R.layout.luxury_item_normal_story).let {
            StoryViewHolder(it, colorTheme, itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    class StoryViewHolder(
        view: View,
        private val colorTheme: Int? = null,
        private val itemClickListener: StoryClickListener
    ) : app.ui.StoryViewHolder(view) {

        private val binding = ItemCategoryTitleBinding.bind(view)

        /**
         * Fetched at most once per bound story, because loadVideo skips the lookup while this is
         * non-null.
         */
        var video: Video? = null
            set(value) {
                field = value
            }

        private var boundStory: Story? = null

        private fun loadVideo(story: Story?) {
            // Rebinding to a different story clears the old story's video. Rebinding an equal
            // story keeps it, so no second lookup starts.
            if (story != boundStory) video = null
            boundStory = story
            if (video == null
                && story?.video?.accountId.isNotNullOrEmpty()
                && story?.video?.player.isNotNullOrEmpty()
            ) {
                story?.video?.let { video ->
                    findVideoForStory(video) {
                        // If the holder has been rebound to another story by the time this
                        // callback runs, this check drops the result.
                        if (boundStory == story) this.video = it
                    }
                }
            }
        }

        fun bind(story: Story, size: TextSize?) {
            applyTextSize(size, binding.tvTitle, binding.tvCategory)
            loadVideo(story)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            // video is read at tap time, so it is null until the lookup has delivered or when the
            // story lacks an accountId or player.
            binding.ivOptions.setOnClickListener { itemClickListener.onVideoClick(it, story, video) }
            binding.root.setOnClickListener { itemClickListener.onStoryClick(it, story) }
            binding.tvCategory.setTextColorByType(colorTheme)
            binding.tvTitle.setTextColorByType(colorTheme)
            binding.viewCategoryBottomLine.setBackgroundForState(colorTheme)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                // Whole-object equality used as identity means an edited story counts as a
                // different item: DiffUtil reports a removal and an insertion, not a change.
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
