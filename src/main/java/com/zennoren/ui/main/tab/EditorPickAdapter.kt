/*
 * Binds Story items into cards that show an image, a title and a play control whose icon and label
 * follow playback state. Each bindStory call turns the story into ProgramDetails. When the story
 * has a nid, it registers the holder with PlaybackManager under that id, and PlaybackManager then
 * drives onPlaybackStateChanged. A play-button tap reads the program's current state and forwards
 * it to the matching ClickListener callback, while a card tap hands over the story itself.
 * bindItems fills a view supplied by the base adapter with the longest title and the first known
 * duration from the whole list.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListenEditorPickBinding
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.story.list.BaseStoryAdapter
import app.ui.StoryViewHolder
import app.util.dpToPx
import app.util.getDimensionPx
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import app.util.setBackgroundFromImageWithBorder
import app.util.setMargins2 as setMargins
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.playback.PlaybackState
import com.zennoren.util.formatHoursAndMinutes

class EditorPickAdapter(
    private val clickListener: ClickListener
) : BaseStoryAdapter<Story, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Callbacks for the card and the play control; the three playback callbacks receive null when
     * the story has no nid or an empty one.
     */
    interface ClickListener {
        fun onStoryClicked(story: Story)
        fun onPauseClicked(programDetails: ProgramDetails?)
        fun onStopClicked(programDetails: ProgramDetails?)
        fun onPlayClicked(programDetails: ProgramDetails?)
    }

    class EditorPickViewHolder(
        view: View,
        private val clickListener: ClickListener
    ) : StoryViewHolder(view), PlaybackListener {

        private val binding = ItemListenEditorPickBinding.bind(view)
        /**
         * Card spacing, converted from dp once per holder and used by bindStory for the card
         * margins.
         */
        private val cardMargin = itemView.context.dpToPx(20)
        /**
         * story and programDetails are replaced on every bind, so the click handlers and playback
         * updates act on the story that was bound last.
         */
        var story: Story? = null
        var programDetails: ProgramDetails? = null

        init {
            binding.root.setOnClickListener { onCardClick() }
            binding.playButton.setOnClickListener { onPlayButtonClick() }
        }

        private fun onCardClick() {
            story?.let { clickListener.onStoryClicked(it) }
        }

        /**
         * The callback is chosen by the state PlaybackManager reports now for the bound id: a
         * playing program calls onPlayClicked, a paused one onPauseClicked and a stopped one
         * onStopClicked.
         */
        private fun onPlayButtonClick() {
            when (PlaybackManager.getState(programDetails?.id)) {
                PlaybackState.PLAYING -> clickListener.onPlayClicked(programDetails)
                PlaybackState.PAUSED -> clickListener.onPauseClicked(programDetails)
                PlaybackState.STOPPED -> clickListener.onStopClicked(programDetails)
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackState) {
            // The holder stays registered under every program it was bound to, so a state that is
            // not the bound program's own comes from an earlier story and is ignored.
            if (state != PlaybackManager.getState(programDetails?.id)) return
            with(binding) {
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
                        // When stopped, the label goes back to the story's formatted duration; a
                        // story without a duration keeps the label's previous text.
                        story?.durationInSeconds?.let { setDuration(binding, formatHoursAndMinutes(it)) }
                    }
                }
            }
        }

        fun bindStory(
            homeStory: Story,
            size: TextSize?,
            leftPadding: Int?,
            position: Int,
            selectedPosition: Int
        ) {
            this.story = homeStory
            this.programDetails = homeStory.toProgramDetails()
            // Only stories with a nid are registered for playback updates. Others show the
            // stopped state, not whatever the view last showed.
            programDetails?.id?.let {
                PlaybackManager.register(it, this)
            } ?: onPlaybackStateChanged(PlaybackState.STOPPED)
            super.applyTextSize(size, binding.tvTitle)
            val margin = binding.root
            // Position 0 passes cardMargin as both the first and the third margin, and later
            // positions pass it only as the third, so only the first card carries the extra
            // leading margin.
            if (position == 0) {
                margin.setMargins(cardMargin, 0, cardMargin, 0)
            } else {
                margin.setMargins(0, 0, cardMargin, 0)
            }
            // The background uses the first URL that is set among the 16:9, original and plain
            // image, so a story with only imageUrl still gets a background.
            val imageUrl =
                homeStory.imageUrlAspect16x9 ?: homeStory.originalImageUrl ?: homeStory.imageUrl
            val imageBackground =
                ContextCompat.getColor(itemView.context, R.color.default_background_color)
            val borderColor = ContextCompat.getColor(itemView.context, R.color.default_listen_page_stroke_color)
            val lineWidth = itemView.context.getDimensionPx(R.dimen.line_width)
            // A 6dp corner radius in pixels; on a screen with density 3.0 this is 18f.
            val cornerRadius = 6 * itemView.context.resources.displayMetrics.density
            binding.editorPickRoot.setBackgroundFromImageWithBorder(
                imageUrl, itemView.context,
                imageBackground, borderColor, cornerRadius, lineWidth
            )
            // The thumbnail tries the 16:9 image first and falls back to the original or plain
            // URL.
            binding.thumbnail.loadImageWithFallbackOrHide(
                homeStory.imageUrlAspect16x9,
                homeStory.originalImageUrl ?: homeStory.imageUrl
            )
            binding.tvTitle.setSanitizedText(homeStory.title)
        }

        /**
         * A null or empty nid yields null, so bindStory does not register such a story with
         * PlaybackManager.
         */
        private fun Story.toProgramDetails(): ProgramDetails? {
            if (nid.isNullOrEmpty()) {
                return null
            }
            // Audio fields are read through nullable chains, so a story without audioInfoDetails
            // still gives a ProgramDetails with null audio values; the duration goes through Float
            // to Int, which drops any fraction, so 90.7 becomes 90.
            return ProgramDetails(
                id = nid,
                uuid = uuid,
                title = title,
                brief = description,
                url = url,
                thumbnailUrl = audioInfoDetails?.audioInfo?.imageURI,
                audioInfo = ProgramDetails.AudioInfo(
                    id = audioInfoDetails?.audioInfo?.id,
                    url = audioInfoDetails?.audioInfo?.audioURL,
                    durationInSeconds = audioInfoDetails?.audioInfo?.durationSeconds?.toFloat()?.toInt()
                ),
                programName = audioInfoDetails?.programInfo?.name,
                audioInfoDetails = audioInfoDetails
            )
        }

        /**
         * Leaves the label unchanged when the formatted text is null.
         */
        private fun setDuration(binding: ItemListenEditorPickBinding, string: String?) {
            string?.let { binding.episodeDuration.setSanitizedText(it) }
        }

        companion object {
            /**
             * Fills a binding without a holder: a fixed launcher image, the title and, when given,
             * the formatted duration.
             */
            fun populate(binding: ItemListenEditorPickBinding, title: String?, duration: Int?) {
                with(binding) {
                    thumbnail.setImageResource(R.drawable.ic_launcher)
                    tvTitle.setSanitizedText(title)
                    duration?.let { episodeDuration.setSanitizedText(formatHoursAndMinutes(it)) }
                }
            }
        }
    }

    /**
     * Starts at -1 and is handed unchanged to every bindStory call.
     */
    var selectedPosition = -1

    /**
     * Takes the longest non-null title and the first non-null duration across the list; a list
     * with no durations passes null, so no duration text is set.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        val binding = ItemListenEditorPickBinding.bind(maxHeightView)
        val title = list.mapNotNull { it.title }.longestString()
        EditorPickViewHolder.populate(
            binding,
            title,
            list.mapNotNull { it.durationInSeconds }.firstOrNull()
        )
    }

    override val itemLayoutId: Int
        get() = R.layout.item_listen_editor_pick

    /**
     * The cast holds because onCreateViewHolder only creates EditorPickViewHolder; textSize and
     * leftPadding come from the base adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EditorPickViewHolder).bindStory(
            getItem(position),
            textSize,
            leftPadding,
            position,
            selectedPosition
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_listen_editor_pick, parent, false)
        return EditorPickViewHolder(view, clickListener)
    }

    companion object {
        /**
         * Both checks use Story equality, so an edited story counts as a different item and is
         * removed and inserted rather than rebound in place.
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
}
