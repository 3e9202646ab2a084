/*
 * Shows HomeStory items as grid cards inflated from a configurable layout and reports taps to an
 * OnStoryClickListener. Lists pass through DIFF_CALLBACK, onBindViewHolder hands each item to
 * GridStoryViewHolder.bind, and bind stores the wrapped Story. The click listeners are attached
 * once when the holder is created and read that stored story at click time, so a recycled holder
 * reports whichever story it currently shows.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShortsItemBinding
import app.ui.StoryViewHolder as StoryCardStyle
import app.ui.TextSizeListAdapter
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.util.formatMinutesAndSeconds

/**
 * Every layout passed as layoutRes is bound with ShortsItemBinding, so it must provide the image,
 * title, playButton and duration views that bind uses.
 */
class StoryGridAdapter(
    private val listener: OnStoryClickListener,
    @LayoutRes private val layoutRes: Int = R.layout.item_shorts_story_grid
) : TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return GridStoryViewHolder(view, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates GridStoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GridStoryViewHolder).bind(getItem(position))
    }

    companion object {
        /**
         * Both checks use equals, so a story whose contents change counts as a removal plus an
         * insertion rather than an update of the same row.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeStory> = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }

        const val gridSpan = 8
    }

    interface OnStoryClickListener {
        fun onStoryClick(story: Story)
    }

    class GridStoryViewHolder(view: View, private val listener: OnStoryClickListener) : StoryCardStyle(view) {

        private val binding = ShortsItemBinding.bind(view)

        /**
         * Stays null until the first bind; taps before that do nothing.
         */
        private var story: Story? = null

        init {
            // The card and the play button send the same callback, so tapping either opens the
            // story.
            view.setOnClickListener {
                story?.let { listener.onStoryClick(it) }
            }
            binding.playButton.setOnClickListener {
                story?.let { listener.onStoryClick(it) }
            }
        }

        fun bind(homeStory: HomeStory) {
            val story = homeStory.story
            this.story = story

            // The fallback passed is originalImageUrl, or imageUrl when that is null.
            binding.image.loadImageWithFallbackOrHide(story.imageUrlAspect9x16, story.originalImageUrl ?: story.imageUrl)

            binding.title.setSanitizedText(story.title)

            // The play button shows only when a duration exists and formats to a non-null string.
            // INVISIBLE rather than GONE keeps its space, so the layout of a card does not shift
            // between stories with and without a duration.
            story.durationInSeconds?.let { duration ->

                formatMinutesAndSeconds(duration)
                    ?.let { formatted ->
                        binding.playButton.visibility = View.VISIBLE
                        binding.duration.setSanitizedText(formatted)
                    } ?: run {
                        binding.playButton.visibility = View.INVISIBLE
                    }

            } ?: run {
                binding.playButton.visibility = View.INVISIBLE
            }
        }
    }
}
