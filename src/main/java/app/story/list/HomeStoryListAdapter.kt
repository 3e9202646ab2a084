/*
 * Shows secondary home stories with a flag, title, image, time info and read state, scaled to the
 * chosen text size. The first row has no divider and, on small screens, its top guideline sits at
 * zero. Other rows get back the guideline offset that the holder recorded from the layout when it
 * was created. Binding a story also starts a one-time video lookup. Clicks on the card or on the
 * options view go to the listener.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.binding.TodayStoryBinding
import app.drawable.ScreenUtils
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.getColorCompat
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.findVideoForStory
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class HomeStoryListAdapter(private val itemClickListener: ItemClickListener) :
    TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    companion object {
        const val itemSpacing = 8

        private val diffCallback = object : DiffUtil.ItemCallback<HomeStory>() {

            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem
        }
    }

    interface ItemClickListener {
        fun onStoryClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HomeStoryViewHolder(parent.inflateView(R.layout.item_cna_today_secondary_story), itemClickListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeStoryViewHolder).bind(getItem(position), textSize, position)
    }

    class HomeStoryViewHolder(view: View, private val itemClickListener: ItemClickListener) :
        StoryViewHolder(view) {

        /**
         * Set in setStory on each bind and read by loadVideo.
         */
        private var story: Story? = null
        var video: Video? = null
        private val binding = TodayStoryBinding.bind(itemView)
        /**
         * Read once from the inflated layout, before any bind changes it. This lets rows other
         * than the first restore the guideline after a holder that was at position 0 gets
         * recycled.
         */
        private val defaultGuidelineBegin =
            (binding.topGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin

        fun bind(homeStory: HomeStory, textSize: TextSize, position: Int) {
            // Must run before the fields below are filled, because it records the story and
            // triggers the video lookup.
            setStory(homeStory.story)

            val story = homeStory.story
            // Applied before applyTextSize so that the text size can override the size in this
            // style.
            binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeToday_Timestamp)
            binding.run {
                applyTextSize(textSize, tvTitle, tvFlag, timeInfoView)
                applyReadState(story, itemView)
                // hide divider for first item
                if (position == 0) {
                    divider.visibility = View.GONE
                    // for small screen devices , guideline should start from top
                    if (ScreenUtils.isSmallScreen(itemView.context)) {
                        topGuideline.setGuidelineBegin(0)
                    }
                } else {
                    divider.visibility = View.VISIBLE
                    topGuideline.setGuidelineBegin(defaultGuidelineBegin)
                }
                applyFlag(story.flag, tvFlag, story.flagString)
                tvTitle.setSanitizedText(story.title)
                ivImage.loadImageWithFallbackOrHide(
                    imageUrl = story.imageUrlAspect5x4,
                    fallbackLoadImageUrl = story.originalImageUrl ?: story.imageUrl
                )
                root.setOnClickListener { itemClickListener.onStoryClick(story) }
                // The options view and play icon are hidden for every row, though the options
                // click listener is still set below.
                options.visibility = View.GONE
                playIcon.visibility = View.GONE
                options.setOnClickListener {
                    itemClickListener.onVideoClick(
                        it,
                        story,
                        video
                    )
                }
                timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
                // Both time texts get the default timestamp colour after bindTimeInfo, so this
                // colour replaces whatever binding applied.
                timeInfoView.timeInfoViewBinding.durationText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
                timeInfoView.timeInfoViewBinding.timeText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
        }

        private fun setStory(story: Story) {
            this.story = story
            loadVideo()
        }

        /**
         * Requests a video only when none is held and the story's video has both accountId and
         * player filled. Whatever the callback returns is stored directly.
         */
        private fun loadVideo() {
            // Only load video for the item once
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                story?.video?.findVideoForStory {
                    video = it
                }
            }
        }
    }
}
