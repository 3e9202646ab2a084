/*
 * Lists Story items in a ListAdapter that diffs them with Story.DIFF_UTIL, showing an image,
 * category, title and time info for each. Holders extend AbstractAboutItemViewHolder, which is
 * handed the listener, and they inherit the story and video values that the click handlers read.
 * bind first passes the story to the base class through bindStory and then fills the views through
 * the companion bindViews.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.VideoStoryBinding6 as VideoStoryBinding
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener as StoryClickListener

class StoryAdapter(
    val listener: StoryClickListener
) : ListAdapter<Story, StoryAdapter.StoryViewHolder>(Story.DIFF_UTIL) {

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return StoryViewHolder.createViewHolder(parent, listener)
    }

    class StoryViewHolder(view: View, itemClickListener: StoryClickListener) :
        AbstractAboutItemViewHolder(view, itemClickListener) {

        val binding: VideoStoryBinding = VideoStoryBinding.bind(view)

        init {
            // Passes true plus the inherited video value, and sends nothing while story is null.
            binding.ivOptions.setOnClickListener { optionsView ->
                story?.let { itemClickListener.onItemOptionsClick(optionsView, it, true, video) }
            }

            view.setOnClickListener {
                story?.let { itemClickListener.onItemAction(it) }
            }
        }

        fun bind(story: Story) {
            // Hands the item to the base class first, because the click handlers read the
            // inherited story rather than a field of this class.
            bindStory(story)
            with(story) {
                // imageUrl fills the thumbnail parameter, and this bindViews takes no play-icon
                // flag.
                bindViews(
                    binding, imageUrl, category, title, timeDistance, duration
                )
            }
        }

        companion object {
            /**
             * Assigns every view on each call, so a recycled holder is rewritten with the new
             * story's values.
             */
            fun bindViews(
                binding: VideoStoryBinding,
                thumbnail: String?,
                category: String?,
                title: String?,
                timeDistance: String?,
                duration: String?
            ) = with(binding) {
                ivContent.loadImage(thumbnail)
                tvCategory.text = category
                tvTitle.setSanitizedText(title)
                timeInfoView.bindTimeInfo(
                    timeDistance = timeDistance, duration = duration, programIcon = R.drawable.ic_watch
                )
            }

            fun createViewHolder(
                parent: ViewGroup,
                itemClickListener: StoryClickListener
            ): StoryViewHolder {
                // Inflates item_watch_feature_direction_carousel for every row, because viewType
                // is not used.
                return StoryViewHolder(
                    parent.inflate(R.layout.item_watch_feature_direction_carousel),
                    itemClickListener
                )
            }
        }

    }

}
