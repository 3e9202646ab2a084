/*
 * Shows a list of secondary story cards, each with the story's image, flag, title, timestamp,
 * duration badge and play icon, and passes taps on a card to an ItemClickListener. The adapter
 * creates a StoryViewHolder for each row and hands it the HomeStory at its position plus the
 * current text size. A static bind fills a separate measuring view with the longest title and time
 * text of the list, so its height can be taken from the widest content. Each holder keeps its
 * current Story and looks up a Video for it in the background, which the options tap passes on.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryCardBinding
import app.util.applyFlag
import app.util.dpToPx
import app.util.findVideoForStory
import app.util.getColorCompat
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import util.setMargins
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.formatDuration
import compat.ContextColors
import viewholder.BaseStoryViewHolder

class InsiderSecondaryStoryAdapter(private val itemClickListener: ItemClickListener) :
    BaseStoryAdapter(DIFF_CALLBACK) {

    override fun getItemLayoutId(): Int = R.layout.item_cna_insider_secondary_story

    /**
     * The cast holds because onCreateViewHolder below only ever creates StoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoryViewHolder).bindItem(getItem(position), textSize, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cna_insider_secondary_story, parent, false)
        return StoryViewHolder(view, itemClickListener)
    }

    companion object {
        /**
         * Both checks compare with ==, so a story whose data changes counts as a removed item plus
         * an inserted one, not as an updated item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }

    // Fills the measuring view with the longest title and time text of the list.
    override fun bindItems(maxHeightView: View, list: List<HomeStory>) {
        val binding = StoryCardBinding.bind(maxHeightView)
        // Flag 1 with the breaking label fills the flag view as a flagged story would, so the
        // measured card includes flag text; mapNotNull skips stories with no title or time.
        StoryViewHolder.bind(
            binding = binding,
            longestTitle = list.mapNotNull { it.story.title }.longestString(),
            longestTimeDistance = list.mapNotNull { it.story.timeDistance }.longestString(),
            flag = 1,
            flagString = ContextColors.getString(
                maxHeightView.context,
                R.string.breaking_label
            )
        )
    }

    interface ItemClickListener {
        fun onStoryClicked(story: Story)

        fun onVideoClicked(view: View, story: Story, video: Video?)

        fun onStoryVideoClicked(story: Story)
    }

    class StoryViewHolder(view: View, val listener: ItemClickListener) :
        BaseStoryViewHolder(view) {

        companion object {
            /**
             * Static so it can fill a measuring card that has no holder; the launcher icon takes
             * the image slot in place of a story image.
             */
            fun bind(
                binding: StoryCardBinding,
                longestTitle: String?,
                longestTimeDistance: String?,
                flag: Int?,
                flagString: String?,
            ) {
                binding.ivImage.setImageResource(com.mibefen.sdk.R.drawable.ic_launcher)
                applyFlag(flag, binding.tvFlag, flagString)
                binding.tvTitle.setSanitizedText(longestTitle)

                // Timestamp
                binding.timeInfoView.bindTimeInfo(longestTimeDistance, null, null)
            }
        }

        private val binding: StoryCardBinding = StoryCardBinding.bind(itemView)

        var story: Story? = null
        /**
         * Set only by the lookup in loadVideo, so it stays null until that lookup answers; the
         * options tap passes it on.
         */
        var video: Video? = null

        /**
         * 20 dp converted to pixels once per holder and used as the card's side margin on phones.
         */
        private val paddingPx = itemView.context.dpToPx(20)

        private fun loadVideo() {
            // Looks up only when no video is cached yet and the story's video has both an account
            // id and a player; the result comes through the callback, so video may still be null
            // right after this returns.
            if (video == null && (story?.video?.accountId).isNotNullOrEmpty() && (story?.video?.player).isNotNullOrEmpty()) {
                story?.video?.let {
                    findVideoForStory(it) { foundVideo ->
                        video = foundVideo
                    }
                }
            }
        }

        private fun setStory(story: Story) {
            this.story = story
            loadVideo()
        }

        private fun showDuration(
            binding: StoryCardBinding,
            duration: String?,
            show: Boolean
        ) {
            // The badge is shown only when show is true and duration is not null, and is hidden
            // otherwise.
            if (show && duration != null) {
                binding.flDuration.visibility = View.VISIBLE
                binding.tvDuration.setSanitizedText(duration)
            } else {
                binding.flDuration.visibility = View.GONE
            }
        }

        fun bindItem(
            homeStory: HomeStory,
            size: TextSize?,
            position: Int,
        ) {
            setStory(homeStory.story)
            val story = homeStory.story

            val binding = binding
            applyTextSize(size, binding.tvTitle, binding.tvFlag, binding.timeInfoView)

            val isTablet = itemView.context.isTablet()
            // Phones only: the first card gets the margin on both sides, e.g. (20dp, 0, 20dp, 0),
            // and later cards only on the right, so gaps between cards stay one margin wide;
            // tablets keep the layout's margins.
            if (!isTablet && position == 0) {
                binding.root.setMargins(paddingPx, 0, paddingPx, 0)
            } else if (!isTablet) {
                binding.root.setMargins(0, 0, paddingPx, 0)
            }

            binding.ivOptions.visibility = View.GONE
            // The image uses the 16:9 URL first, then the original URL, or imageUrl when the
            // original is null.
            binding.ivImage.loadImageWithFallbackOrHide(
                url = story.imageUrlAspect16x9,
                urlFallback = story.originalImageUrl ?: story.imageUrl
            )
            applyFlag(story.flag, binding.tvFlag, story.getFlagString())
            binding.tvTitle.setSanitizedText(story.title)
            binding.timeInfoView.bindTimeInfo(
                timeBreaking = story.timeDistance,
                duration = null,
                live = null,
            )
            // Colour is set after the text appearance because setTextAppearance can replace the
            // text colour with the style's own colour.
            with(binding.timeInfoView.timeInfoViewBinding) {
                durationText.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeInsider_Timestamp)
                durationText.setTextColor(
                    itemView.context.getColorCompat(
                        R.color.default_time_stamp_color
                    )
                )
                timeText.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeInsider_Timestamp)
                timeText.setTextColor(
                    itemView.context.getColorCompat(
                        R.color.default_time_stamp_color
                    )
                )
            }

            // The badge needs both a video and a known duration, so a video story with no duration
            // has its badge hidden.
            showDuration(
                binding,
                story.getDurationInSeconds()?.let { formatDuration(it.toInt()) }, story.video != null
            )

            binding.ivPlay.visibility = if (story.video != null) View.VISIBLE else View.GONE
            binding.ivPlay.setOnClickListener {
                listener.onStoryVideoClicked(story)
            }

            // A tap on the image opens the video flow for video stories and the story otherwise,
            // while a tap on the root below always opens the story.
            binding.ivImage.setOnClickListener {
                if (story.video != null) {
                    listener.onStoryVideoClicked(story)
                } else {
                    listener.onStoryClicked(story)
                }
            }

            binding.root.setOnClickListener {
                listener.onStoryClicked(story)
            }

            // Passes the cached video, which is null while no lookup result has arrived.
            binding.ivOptions.setOnClickListener { v: View ->
                listener.onVideoClicked(
                    v,
                    story,
                    video
                )
            }
        }
    }
}
