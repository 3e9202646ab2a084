/*
 * Renders HomeStory items as video cards and sends taps on them to a SecondaryClickListener. Each
 * SecondaryStoryViewHolder stores its story on bind, may start an asynchronous Brightcove lookup
 * whose result it keeps in `video`, then fills the title, image, flag, time and duration views and
 * wires the click handlers. The handlers are lambdas in the holder's companion that take the
 * holder explicitly, so onPlayClick reads whatever video the holder holds at tap time. bindItems
 * fills a separate measuring view through the static bindCard, using the longest title and time
 * text found across the list.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryVideoCardBinding
import app.ui.StoryViewHolder
import app.util.applyFlagAlt2
import app.util.dpToPxByDensity
import app.util.findVideoForStory
import app.util.getColorCompat
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import app.util.setMargins2
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.formatDuration
import compat.ContextColors

/**
 * When colorResId is non-null it becomes every holder's title text color; when it is null, the
 * layout's color is kept.
 */
class LatestVideosAdapter(private val colorResId: Int? = null, private val itemClickListener: SecondaryClickListener) :
    BaseStoryAdapter(DIFF_CALLBACK) {

    interface SecondaryClickListener {
        fun onStoryClick(story: Story?)
        fun onVideoClick(story: Story?)
        fun onPlayClick(view: View, story: Story?, video: Video?)
    }

    @get:LayoutRes
    override val itemLayoutId = R.layout.item_latest_videos_secondary_story

    /**
     * Every item must be a HomeStory; any other type fails this cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SecondaryStoryViewHolder).bind(getItem(position) as HomeStory, getTextSize(), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SecondaryStoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_latest_videos_secondary_story, parent, false),
            itemClickListener, colorResId
        )

    /**
     * Titles and time texts are picked separately by longestString, so the measuring view can
     * combine one story's title with another story's time text; stories with a null title or
     * timeDistance are skipped.
     */
    override fun bindItems(maxHeightView: View, list: List<Any>) {
        val binding = StoryVideoCardBinding.bind(maxHeightView)
        val title = longestString(list.mapNotNull { (it as HomeStory).story.title })
        val timeInfo = longestString(list.mapNotNull { (it as HomeStory).story.timeDistance })
        // The measuring card gets the launcher drawable, flag value 1 and the breaking_label
        // string instead of any story's image and flag.
        SecondaryStoryViewHolder.bindCard(
            binding,
            title,
            timeInfo,
            1,
            ContextColors.getString(maxHeightView.context, R.string.breaking_label),
        )
    }

    class SecondaryStoryViewHolder(
        view: View,
        private val itemClickListener: SecondaryClickListener,
        @ColorRes private val textColorRes: Int?,
    ) :
        StoryViewHolder(view) {

        private val binding: StoryVideoCardBinding = StoryVideoCardBinding.bind(view)

        /**
         * 20 dp converted to pixels once per holder, using the current display density.
         */
        private val padding = dpToPxByDensity(itemView.context, 20)

        private var story: Story? = null

        /**
         * Stays null until the Brightcove callback runs, so a play tap before then passes a null
         * video to the listener.
         */
        private var video: Video? = null

        fun bind(homeStory: HomeStory, textSize: TextSize?, index: Int) {
            bindStory(homeStory.story)
            val storyItem = homeStory.story
            val timeStampTextView = binding.timeInfoView
            applyTextSize(textSize, binding.tvTitle, binding.tvFlag, timeStampTextView)
            val context = itemView.context
            // On phones, the item at index 0 gets padding in both the first and third margin slots
            // of setMargins2, and every other item only in the third. Tablets skip this block, so
            // their margins are never set here.
            if (!context.isTablet) {
                if (index == 0) setMargins2(binding.root, padding, 0, padding, 0) else setMargins2(
                    binding.root,
                    0,
                    0,
                    padding,
                    0
                )
            }
            // The options icon is always hidden on this card, even though a listener is attached
            // to it below.
            binding.ivOptions.visibility = View.GONE
            // The 16:9 URL is tried first; the fallback prefers originalImageUrl and uses imageUrl
            // only when that is null.
            binding.ivImage.loadImageWithFallbackOrHide(storyItem.getImageUrlAspect16x9(), storyItem.originalImageUrl ?: storyItem.imageUrl)
            val flag = storyItem.flag
            applyFlagAlt2(flag, binding.tvFlag, storyItem.flagString)
            binding.tvTitle.setSanitizedText(storyItem.title)
            // The color is re-applied on every bind, but only when the holder was built with a
            // color resource.
            if (textColorRes != null) {
                binding.tvTitle.setTextColor(ContextColors.getColor(itemView.context, textColorRes))
            }

            // Only the relative time is passed here, with no duration or icon; the duration is
            // shown in flDuration by showDuration instead.
            timeStampTextView.bindTimeInfo(storyItem.timeDistance, null, null)
            timeStampTextView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLatestVideos_Timestamp)
            // Both the duration and time texts are given the prominent timestamp color directly,
            // after the text appearance has been applied.
            timeStampTextView.getTimeInfoViewBinding()
                .durationText.setTextColor(context.getColorCompat(R.color.default_time_stamp_color_prominent))
            timeStampTextView.getTimeInfoViewBinding()
                .timeText.setTextColor(context.getColorCompat(R.color.default_time_stamp_color_prominent))

            // Seconds are truncated to Int before formatting. The badge appears only when the
            // story also has a video, and is hidden otherwise.
            showDuration(binding, storyItem.durationInSeconds?.toInt()?.formatDuration(), storyItem.video != null)
            // The play icon's visibility follows storyItem.video on every bind, so a recycled
            // holder never keeps a stale icon.
            binding.ivPlay.visibility = if (storyItem.video == null) View.GONE else View.VISIBLE
            binding.ivPlay.setOnClickListener { view -> onThumbnailClick(this, storyItem, view) }
            // A tap on the image opens the video when the story has one and the story otherwise; a
            // tap on the play icon always asks for the video.
            binding.ivImage.setOnClickListener { view -> onImageClick(storyItem, this, view) }
            binding.root.setOnClickListener { view -> onRootClick(this, storyItem, view) }
            binding.ivOptions.setOnClickListener { view -> onPlayClick(this, storyItem, view) }
        }


        /**
         * Stores the story before loadVideo runs, because loadVideo reads it through this.story.
         */
        private fun bindStory(story: Story?) {
            this.story = story
            loadVideo()
        }

        // Looks up the Brightcove video once, when the story carries an account and a player id.
        private fun loadVideo() {
            // The lookup runs only while no video is held, and only if the story's video has a
            // non-empty accountId and player. Once a video is held, later binds never look it up
            // again.
            if (video == null && story?.video?.accountId.isNotNullOrEmpty()
                && story?.video?.player.isNotNullOrEmpty()
            ) {
                story?.video?.let { findVideoForStory(it)  { loadedVideo -> video = loadedVideo } }
            }
        }
        /**
         * Shows flDuration only when both conditions hold. Example: durationInSeconds 95.7 becomes
         * 95 and is formatted; if hasVideo is false, the badge is GONE whatever the duration.
         */
        fun showDuration(binding: StoryVideoCardBinding, duration: String?, hasVideo: Boolean) {
            if (hasVideo && duration != null) {
                binding.flDuration.visibility = View.VISIBLE
                binding.tvDuration.setSanitizedText(duration)
            } else {
                binding.flDuration.visibility = View.GONE
            }
        }

        companion object {

            /**
             * Shared by all holders. The tapped view and the holder's current video are forwarded
             * to onPlayClick.
             */
            val onPlayClick = { holder: SecondaryStoryViewHolder, story: Story, view: View ->
                holder.itemClickListener.onPlayClick(view, story, holder.video)
            }

            val onThumbnailClick = { holder: SecondaryStoryViewHolder, story: Story, _: View ->
                holder.itemClickListener.onVideoClick(story)
            }

            val onRootClick = { holder: SecondaryStoryViewHolder, story: Story, _: View ->
                holder.itemClickListener.onStoryClick(story)
            }

            val onImageClick = { story: Story, holder: SecondaryStoryViewHolder, _: View ->
                if (story.video != null) {
                    holder.itemClickListener.onVideoClick(story)
                } else {
                    holder.itemClickListener.onStoryClick(story)
                }
            }

            /**
             * Fills a card with no Story object, from raw title, time and flag values; bindItems
             * uses it for the measuring view.
             */
            fun bindCard(
                binding: StoryVideoCardBinding,
                title: String?,
                timeInfo: String?, flag: Int?,
                flagString: String?,
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_launcher)
                applyFlagAlt2(flag, binding.tvFlag, flagString)
                binding.tvTitle.setSanitizedText(title)
                val timeStampTextView = binding.timeInfoView
                timeStampTextView.bindTimeInfo(timeInfo, null, null)
                timeStampTextView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLatestVideos_Timestamp)
            }
        }

    }
    companion object {
        /**
         * Both callbacks compare with ==. An item whose equals result changes is therefore treated
         * as a removal plus an insertion, never as an in-place content change.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeStory> = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }
}
