/*
 * Binds Story items to one of two item layouts chosen by the LayoutType given at construction:
 * List, Grid and List2 use a list row with a thumbnail, and VerticalGrid uses a grid cell. Both
 * holders set text size, read state, flag, title, 5:4 image and time info, and send taps to a
 * StoryClickListener. Each bind also starts a Brightcove video lookup, which a holder runs only
 * while it has no video yet. List rows also arrange their dividers and top guideline by device
 * type, list mode and position. They use the value stored by setSelectedPosition as the thumbnail
 * height.
 */
package app.story.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleTimeBinding
import app.binding.ProgramItemBinding2
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class TopStoriesAdapter2(
    private val mode: LayoutType,
    private val itemClickListener: StoryClickListener
) : TextSizeListAdapter<Story, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Every list row reads this value at bind time, so the adapter rebinds all items instead of
     * one. The value reaches ListItemViewHolder.bind as thumbnailHeight.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The initial 0 is ignored by setThumbnailHeight, so the vertical divider keeps its inflated
     * height until a positive value is set.
     */
    private var selectedPosition = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            // The cast matches onCreateViewHolder, which picks the holder type from the same mode.
            // Mode is fixed for the adapter, so the two never disagree.
            LayoutType.List, LayoutType.Grid, LayoutType.List2 -> (holder as ListItemViewHolder).bind(
                getItem(position),
                textSize,
                position,
                selectedPosition
            )

            LayoutType.VerticalGrid -> (holder as GridItemViewHolder).bind(
                getItem(position),
                textSize
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            // Only List and Grid count as list mode. List2 uses the same row layout but takes the
            // non-list branches in bind.
            LayoutType.List, LayoutType.Grid, LayoutType.List2 -> ListItemViewHolder(
                parent.inflateView(R.layout.top_stories_list_item_with_thumbnail),
                itemClickListener,
                isListMode = mode is LayoutType.List || mode is LayoutType.Grid
            )

            LayoutType.VerticalGrid -> GridItemViewHolder(
                parent.inflateView(R.layout.top_stories_grid_item_with_thumbnail),
                itemClickListener
            )
        }
    }

    class ListItemViewHolder(
        view: View,
        private val itemClickListener: StoryClickListener,
        private val isListMode: Boolean
    ) : StoryViewHolder(view) {
        private var story: Story? = null
        /**
         * Set later by the findVideoForStory callback. Once it is non-null, loadVideo skips the
         * lookup on every later bind of this holder, including a bind to another story.
         */
        private var video: Video? = null
        private val binding = ProgramItemBinding2.bind(view)
        /**
         * Captured from the freshly inflated layout before any bind changes it. This lets rows
         * restore the original guide offset after another position set it to 0.
         */
        private val defaultGuidelineBegin =
            (binding.guidelineTop.layoutParams as ConstraintLayout.LayoutParams).guideBegin

        // Looks up the Brightcove video once, when the story has both an account id and a player
        private fun loadVideo() {
            if (video == null) {
                if (story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                    story?.video?.let { brightcoveVideo ->
                        findVideoForStory(brightcoveVideo) {
                            video = it
                        }
                    }
                }
            }
        }

        private fun setStory(homeStory: Story?) {
            story = homeStory
            loadVideo()
        }

        private fun setThumbnailHeight(thumbnailHeight: Int) {
            // Zero or a negative value leaves the divider alone. Otherwise the divider is set 24
            // px shorter than the value; for example, 200 gives 176.
            if (thumbnailHeight > 0) {
                binding.verticalDivider.layoutParams =
                    binding.verticalDivider.layoutParams.apply {
                        height = thumbnailHeight.minus(24)
                    }
            }
        }

        fun bind(
            homeStory: Story,
            textSize: TextSize?,
            index: Int,
            thumbnailHeight: Int
        ) {
            setStory(homeStory)
            // The style is reset on every bind before applyTextSize runs on the same view, so the
            // text size is applied on top of the style.
            binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeTopStories_Timestamp)
            super.applyTextSize(textSize, binding.tvTitle, binding.tvFlag, binding.timeInfoView)
            applyReadState(homeStory, itemView)

            // Tablet list mode hides the horizontal divider, pins the guideline to 0 and shows the
            // vertical divider on every row except the first. Any non-list mode hides the
            // horizontal divider and zeroes the guideline only on the first row. On a phone in
            // list mode the horizontal divider and guideline keep their inflated values, because
            // device and mode are fixed for a holder.
            if (itemView.context.isTablet) {
                if (isListMode) {
                    binding.horizontalDivider.visibility = View.GONE
                    binding.guidelineTop.setGuidelineBegin(0)
                    // Row 0 has no vertical divider, while rows 1 and later show one sized by
                    // setThumbnailHeight.
                    if (index != 0) {
                        setThumbnailHeight(thumbnailHeight)
                        binding.verticalDivider.visibility = View.VISIBLE
                    } else {
                        binding.verticalDivider.visibility = View.GONE
                    }
                } else {
                    binding.verticalDivider.visibility = View.GONE
                    if (index == 0) {
                        binding.horizontalDivider.visibility = View.GONE
                        binding.guidelineTop.setGuidelineBegin(0)
                    } else {
                        binding.horizontalDivider.visibility = View.VISIBLE
                        binding.guidelineTop.setGuidelineBegin(defaultGuidelineBegin)
                    }
                }
            } else {
                if (!isListMode) {
                    if (index == 0) {
                        binding.horizontalDivider.visibility = View.GONE
                        binding.guidelineTop.setGuidelineBegin(0)
                    } else {
                        binding.horizontalDivider.visibility = View.VISIBLE
                        binding.guidelineTop.setGuidelineBegin(defaultGuidelineBegin)
                    }
                }
                binding.verticalDivider.visibility = View.GONE
            }

            // Flag, title and image are set after the layout branches, and the image falls back to
            // the original or plain image URL when the 5:4 one is missing.
            applyFlag(homeStory.flag, binding.tvFlag, homeStory.flagString)
            binding.tvTitle.setSanitizedText(homeStory.title)
            binding.image.loadImageWithFallbackOrHide(
                homeStory.imageUrlAspect5x4,
                homeStory.originalImageUrl ?: homeStory.imageUrl
            )

            // The listener is replaced on each bind, so it always reports the story this recycled
            // row now shows.
            binding.root.setOnClickListener {
                itemClickListener.onStoryClick(homeStory)
            }
            binding.timeInfoView.bindTimeInfo(
                homeStory.timeDistance,
                homeStory.duration,
                homeStory.programIcon
            )
        }
    }

    /**
     * Serves only VerticalGrid. It binds the same content as a list row but has no dividers,
     * guideline or position logic.
     */
    class GridItemViewHolder(
        view: View,
        private val itemClickListener: StoryClickListener
    ) : StoryViewHolder(view) {
        private var story: Story? = null
        private var video: Video? = null
        private val binding = ArticleTimeBinding.bind(view)

        // Looks up the Brightcove video once, when the story has both an account id and a player
        private fun loadVideo() {
            if (video == null) {
                if (story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                    story?.video?.let { brightcoveVideo ->
                        findVideoForStory(brightcoveVideo) {
                            video = it
                        }
                    }
                }
            }
        }

        private fun setStory(homeStory: Story?) {
            story = homeStory
            loadVideo()
        }

        fun bind(homeStory: Story, textSize: TextSize?) {
            setStory(homeStory)
            binding.timeInfo.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeTopStories_Timestamp)
            // Here the flag view is the binding's flagBinding, which is sized along with the title
            // and time info.
            super.applyTextSize(textSize, binding.title, binding.flagBinding, binding.timeInfo)
            applyReadState(homeStory, itemView)

            applyFlag(homeStory.flag, binding.flagBinding, homeStory.flagString)
            binding.title.setSanitizedText(homeStory.title)
            binding.image.loadImageWithFallbackOrHide(
                homeStory.imageUrlAspect5x4,
                homeStory.originalImageUrl ?: homeStory.imageUrl
            )

            // The listener is replaced on each bind, so a recycled cell reports its current story.
            binding.root.setOnClickListener {
                itemClickListener.onStoryClick(homeStory)
            }
            binding.timeInfo.bindTimeInfo(
                homeStory.timeDistance,
                homeStory.duration,
                homeStory.programIcon
            )
        }
    }

    interface StoryClickListener {
        fun onStoryClick(story: Story)
    }

    companion object {
        /**
         * Items and contents are both compared by full equality, so DiffUtil treats any changed
         * story as removed and then inserted.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
