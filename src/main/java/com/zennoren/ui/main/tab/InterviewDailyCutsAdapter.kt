/*
 * Lists interview and daily-cut stories as episode rows with a play button. On each bind an
 * ItemViewHolder builds ProgramDetails from its story and registers itself with PlaybackManager
 * under that id. It then gets onPlaybackStateChanged callbacks that swap the icon and the duration
 * label. A play tap reads the current state from PlaybackManager and asks the ClickListener to
 * pause, resume or start, while a tap anywhere else on the row opens the story.
 */
package com.zennoren.ui.main.tab

import app.story.list.BaseStoryAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.EpisodeItemBinding
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.playback.PlaybackState
import com.zennoren.util.formatHoursAndMinutes
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.util.dpToPx
import app.util.longestString
import app.util.setSanitizedText
import com.zennoren.ui.main.tab.StoryViewHolder

class InterviewDailyCutsAdapter(
    private val itemClickListener: ClickListener
) : BaseStoryAdapter<Story, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    interface ClickListener {
        fun onStoryClick(story: Story)
        fun onResume(streamDetail: ProgramDetails?)
        fun onPlay(streamDetail: ProgramDetails?)
        fun onPause(streamDetail: ProgramDetails?)
    }

    companion object {
        /**
         * Equality decides both identity and contents, so any changed field makes DiffUtil remove
         * and reinsert the row instead of updating it in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }

    override val itemLayoutId = R.layout.item_listen_interview_and_daily_cuts

    /**
     * viewType is ignored; every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        inflater.inflate(R.layout.item_listen_interview_and_daily_cuts, parent, false).let {
            return ItemViewHolder(it, itemClickListener)
        }
    }

    class ItemViewHolder(view: View, private val listener: ClickListener) :
        StoryViewHolder(view), PlaybackListener {

        private val binding: EpisodeItemBinding = EpisodeItemBinding.bind(view)
        private val edgePadding = itemView.context.dpToPx(20)
        /**
         * This value and the guideline end below are captured at construction, before bind changes
         * them, so a recycled holder that last showed the first or last row can restore the
         * originals.
         */
        private val defaultLeftPadding = view.paddingLeft
        private val defaultGuideEnd =
            (binding.contentGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd

        private var story: Story? = null
        private var programDetails: ProgramDetails? = null

        init {
            binding.root.setOnClickListener { story?.let { listener.onStoryClick(it) } }
            binding.playButton.setOnClickListener {
                // State is read at tap time, so the action follows the player's current state
                // rather than the last callback this holder received.
                val state = PlaybackManager.getState(programDetails?.id)
                when (state) {
                    PlaybackState.PLAYING -> listener.onPause(programDetails)
                    PlaybackState.PAUSED -> listener.onResume(programDetails)
                    PlaybackState.STOPPED -> listener.onPlay(programDetails)
                }
            }
        }

        /**
         * PLAYING and PAUSED replace the duration text with the pause or resume string. Only
         * STOPPED puts the formatted duration back, and only when the story has durationInSeconds.
         */
        override fun onPlaybackStateChanged(state: PlaybackState) {
            when (state) {
                PlaybackState.PLAYING -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_pause_icon)
                    binding.episodeDuration.text = itemView.context.getString(R.string.pause)
                }
                PlaybackState.PAUSED -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                    binding.episodeDuration.text = itemView.context.getString(R.string.resume)
                }
                PlaybackState.STOPPED -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                    story?.durationInSeconds?.toInt()?.let {
                        showDuration(binding, formatHoursAndMinutes(it))
                    }
                }
            }
        }

        fun bind(
            homeStory: Story,
            size: TextSize?,
            leftPadding: Int?,
            position: Int,
            itemCount: Int
        ) {
            story = homeStory
            programDetails = buildProgramDetails(homeStory)
            // Registration happens only when buildProgramDetails produced an id, that is, when the
            // story has a non-empty nid.
            story?.let {
                programDetails?.id?.let { id -> PlaybackManager.register(id, this) }
            }

            super.applyTextSize(size, binding.tvTitle)

            // Left edge padding goes only on the first row. With a single item, position 0 is also
            // itemCount - 1, so that row gets edge padding, guideline end 0 and no divider.
            if (position == 0) {
                binding.root.setPadding(
                    edgePadding,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    binding.root.paddingBottom
                )
            } else {
                binding.root.setPadding(
                    defaultLeftPadding,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    binding.root.paddingBottom
                )
            }

            // The last row drops its guideline end margin and its divider.
            if (position == itemCount - 1) {
                binding.contentGuideline.setGuidelineEnd(0)
                binding.divider.visibility = View.GONE
            } else {
                binding.contentGuideline.setGuidelineEnd(defaultGuideEnd)
                binding.divider.visibility = View.VISIBLE
            }

            binding.tvTitle.setSanitizedText(homeStory.title)
        }

        fun showDuration(
            binding: EpisodeItemBinding,
            duration: String?
        ) {
            duration?.let { binding.episodeDuration.setSanitizedText(it) }
        }

        private fun buildProgramDetails(
            story: Story
        ): ProgramDetails? {
            // A missing or empty nid gives null, so the holder never registers, and play taps pass
            // null to the listener.
            if (story.nid.isNullOrEmpty()) {
                return null
            }

            val audioInfo = story.audioInfoDetails?.audioInfo
            return ProgramDetails(
                id = story.nid,
                uuid = story.uuid,
                title = story.title,
                brief = story.description,
                url = story.url,
                thumbnailUrl = audioInfo?.imageURI,
                audioInfo = ProgramDetails.AudioInfo(
                    id = audioInfo?.id,
                    url = audioInfo?.audioURL,
                    durationInSeconds = audioInfo?.durationSeconds?.toFloat()?.toInt()
                ),
                programName = story.audioInfoDetails?.programInfo?.name,
                audioInfoDetails = story.audioInfoDetails
            )
        }

        companion object {
            /**
             * Static so it can fill a measuring view that has no holder, through bindItems.
             */
            fun bindItem(binding: EpisodeItemBinding, title: String?, duration: Int?) {
                binding.tvTitle.setSanitizedText(title)
                duration?.let {
                    binding.episodeDuration.setSanitizedText(formatHoursAndMinutes(it))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates ItemViewHolder, so this
        // cast holds.
        val itemHolder = holder as ItemViewHolder
        val item = getItem(position)

        itemHolder.bind(
            item,
            textSize,
            leftPadding,
            position,
            itemCount,
        )
    }

    /**
     * Title and duration are chosen separately. The title is the longest one, but the duration is
     * the first non-null value, so durations [null, 120, 3600] give 120.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        val storyList = list
        val binding = EpisodeItemBinding.bind(maxHeightView)
        // Fills the measuring view from the titles and durations of all stories
        val title = storyList.mapNotNull { it.title }.longestString()
        val duration = storyList.mapNotNull { it.durationInSeconds }.firstOrNull()
        ItemViewHolder.bindItem(binding, title, duration)
    }

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
