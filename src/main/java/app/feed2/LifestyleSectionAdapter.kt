/*
 * Binds Story items into lifestyle section rows showing category and title, with the text size
 * from TextSizeListAdapter. Three click targets go to the listener: the whole row, the parentClick
 * view and the options icon. Each holder asynchronously looks up a Brightcove Video for its story
 * and caches it. The options-icon click passes whichever Video has arrived by then, or null.
 */
package app.feed2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.CategoryItemBinding2 as CategoryItemBinding
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

/**
 * Adapter for lifestyle section items with click handling.
 * This adapter extends TextSizeListAdapter and handles lifestyle section item clicks.
 */
class LifestyleSectionAdapter(
    private val clickListener: LifestyleSectionClickListener,
) : TextSizeListAdapter<Story, LifestyleSectionAdapter.LifestyleSectionViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            // Identity is full equality, so a story whose fields change is treated as a removal
            // plus an insertion rather than an in-place update.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Story, newItem: Story) =
                oldItem == newItem
        }
    }

    interface LifestyleSectionClickListener {
        fun onItemClick(story: Any)
        fun onVideoClick(view: View, story: Story, video: Video?)
        fun onInfoClick(view: View, story: Story)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifestyleSectionViewHolder =
        LifestyleSectionViewHolder(
            parent.inflateView(R.layout.lifestyle_section_component_rv_item),
            clickListener
        )

    override fun onBindViewHolder(holder: LifestyleSectionViewHolder, position: Int) =
        holder.bind(getItem(position), textSize)

    class LifestyleSectionViewHolder(
        view: View,
        private val clickListener: LifestyleSectionClickListener
    ) : app.ui.StoryViewHolder(view) {

        private val binding = CategoryItemBinding.bind(view)
        // Kept while the same story stays bound; loadVideo returns early once this is set.
        private var video: Video? = null
        private var boundItem: Story? = null

        fun bind(item: Story, textSize: TextSize?) {
            applyTextSize(textSize, binding.title, binding.category)

            // The cache is cleared only when a different (non-equal) story binds. Rebinding an
            // equal story keeps the Video already found, so loadVideo skips the lookup.
            if (boundItem != item) video = null
            boundItem = item
            loadVideo(item)
            binding.category.text = item.category
            binding.title.text = item.title
            binding.optionsIcon.setOnClickListener {
                // The lambda reads the holder's video property when the tap happens, so a lookup
                // that finishes after binding is still passed along.
                clickListener.onVideoClick(it, item, video)
            }
            binding.parentClick.setOnClickListener {
                clickListener.onInfoClick(it, item)
            }
            itemView.setOnClickListener {
                clickListener.onItemClick(item)
            }
        }

        private fun loadVideo(story: Story?) {
            if (video != null) return
            // The lookup runs only when both accountId and player are non-empty. Otherwise video
            // stays null and onVideoClick receives null.
            if (story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                // The result is stored only if the holder still shows an equal story. A result
                // arriving after the holder was rebound to another story is dropped.
                story?.video?.findVideoForStory { if (boundItem == story) video = it }
            }
        }
    }
}
