/*
 * Shows podcast episodes in a RecyclerView and lets each row play, pause or resume audio through a
 * click listener. The adapter inflates one layout per row and binds each HomeStory into a
 * PodcastViewHolder. The holder turns the story into ProgramDetails and registers itself with
 * PlaybackManager under that program's id. On a play tap, the holder reads the current state from
 * PlaybackManager and picks the matching listener call. onPlaybackStateChanged swaps the play icon
 * and the duration label, and bindItems fills one view with the longest title and time text
 * through the shared bindLeadStory helper.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PodcastEpisodeBinding
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.ui.StoryViewHolder
import app.util.applyFlagAlt2
import app.util.dpToPx
import app.util.getColorCompat
import app.util.isPortrait
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import app.util.setMargins
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.playback.PlaybackState
import com.zennoren.util.formatHoursAndMinutes

class PodcastEpisodeAdapter(private val clickListener: PodcastClickListener) : BaseStoryAdapter(DIFF_CALLBACK) {

    companion object {
        /**
         * One shared instance is enough because the callback holds no state.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeStory> = HomeStoryDiffCallback()
    }

    override fun getItemLayoutId(): Int = R.layout.item_cna_podcast_episode

    /**
     * A null text color keeps whatever color the title's text appearance gives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PodcastViewHolder).bindItem(getItem(position), textSize, null, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cna_podcast_episode, parent, false)
        return PodcastViewHolder(view, clickListener)
    }

    /**
     * Fills the given view with the longest title and the longest time text found in the list, so
     * that view holds the widest content any row can show. Stories with a null title or time are
     * skipped.
     */
    override fun bindItems(maxHeightView: View, list: List<HomeStory>) {
        val binding = PodcastEpisodeBinding.bind(maxHeightView)
        val longestHeader = list.mapNotNull { it.story.title }.longestString()
        val longestTimeAgo = list.mapNotNull { it.story.timeDistance }.longestString()
        // Unlike the two lines above, this takes the first non-null duration in list order, not a
        // longest one.
        val longestDuration = list.mapNotNull { it.story.durationInSeconds }.firstOrNull()
        // Flag 1 with the breaking label and the lead title style also put the flag row and the
        // larger title into the measured view.
        PodcastViewHolder.bindLeadStory(binding,
            longestHeader,
            longestTimeAgo,
            longestDuration,
            1, // Breaking
            ContextCompat.getString(maxHeightView.context, R.string.breaking_label),
            R.style.CnaTextAppearance_LandingPage_HomePodcasts_LeadStory_Title)
    }

    /**
     * Both checks use the same equals test, so any pair that is not equal counts as a different
     * item. DiffUtil then reports a removal and an insertion rather than a change in place.
     */
    private class HomeStoryDiffCallback: DiffUtil.ItemCallback<HomeStory>() {
        override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
            return oldItem == newItem
        }
    }

    class PodcastViewHolder(view: View, private val clickListener: PodcastClickListener) : StoryViewHolder(view), PlaybackListener {

        /**
         * Set on each bind and read by the click handlers from init, so a tap acts on the story
         * this recycled holder currently shows.
         */
        var currentStory: Story? = null
        /**
         * Null when the story has no nid, in which case the play handler passes null to the
         * listener.
         */
        var currentProgram: ProgramDetails? = null
        private val binding = PodcastEpisodeBinding.bind(view)
        /**
         * 20 dp converted to pixels once per holder and used as the row margins in portrait.
         */
        private val spacing: Int = view.context.dpToPx(20)

        /**
         * Listeners are attached once per holder, not per bind, which is why they look up the
         * current fields instead of capturing a story.
         */
        init {
            view.setOnClickListener { onItemClicked(this, it) }
            binding.playContainer.setOnClickListener { onPlayButtonClicked(this, it) }
        }

        fun bindItem(homeStory: HomeStory, textSize: TextSize?, textColor: Int?, position: Int) {
            currentStory = homeStory.story
            currentProgram = homeStory.story.toProgramDetails()
            // Registration runs on every bind and is keyed by the program id; stories without a
            // program are not registered.
            currentProgram?.id?.let { PlaybackManager.instance.register(it, this@PodcastViewHolder) }
            val view = homeStory.story
            // In landscape no margins are set here.
            if (itemView.context.isPortrait) {
                // The first item also gets spacing on its left side
                if (position == 0) binding.root.setMargins(/* left = */ spacing,
                                                           /* top = */ 0,
                                                           /* right = */ spacing,
                                                           /* bottom = */ 0)
                else binding.root.setMargins(/* left = */ 0,
                                             /* top = */ 0,
                                             /* right = */ spacing,
                                             /* bottom = */ 0)
            }
            applyReadState(view, itemView)
            binding.ivImage.loadImageWithFallbackOrHide(view.imageUrlAspect16x9, view.originalImageUrl ?: view.imageUrl)
            applyFlagAlt2(view.flag, binding.tvFlag, view.flagString)
            resetViews(binding.tvTitle)
            // Row 0 gets the lead title style, and every other row gets the list style.
            binding.tvTitle.setTextAppearance(if (position == 0) R.style.CnaTextAppearance_LandingPage_HomePodcasts_LeadStory_Title
                                              else R.style.CnaTextAppearance_LandingPage_HomePodcasts_ListStory_Title)
            binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomePodcasts_Timestamp)
            // Runs after the text appearances are set, because setTextAppearance also sets a text
            // size and would replace a size applied before it.
            applyTextSize(textSize, binding.tvTitle, binding.tvFlag, binding.timeInfoView, binding.episodeDuration)
            binding.tvTitle.setSanitizedText(view.title)
            textColor?.let { binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, it)) }
            binding.timeInfoView.bindTimeInfo(view.timeDistance, null, null)
            // Both time texts are recolored after bindTimeInfo, using the prominent timestamp
            // color.
            binding.timeInfoView.timeInfoViewBinding.durationText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
            binding.timeInfoView.timeInfoViewBinding.timeText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
        }

        /**
         * A null or empty nid yields no program. Otherwise nid becomes programID and uuid becomes
         * nid. The audio duration goes through Float to Int, so a fractional value such as 125.7
         * truncates to 125.
         */
        private fun Story.toProgramDetails(): ProgramDetails? = when {
            this.nid.isNullOrEmpty() -> null
            else -> ProgramDetails(
                programID = this.nid,
                nid = this.uuid,
                title = this.title,
                description = this.description,
                shareURL = this.url,
                imageURL = this.audioInfoDetails?.audioInfo?.imageURI,
                audioInfo = ProgramDetails.AudioInfo(
                    id = this.audioInfoDetails?.audioInfo?.id,
                    audioURL = this.audioInfoDetails?.audioInfo?.audioURL,
                    durationSeconds = this.audioInfoDetails?.audioInfo?.durationSeconds?.toFloat()?.toInt()
                ),
                programName = this.audioInfoDetails?.programInfo?.name,
                audiogramInfo = this.audioInfoDetails,
                contentSection = this.contentSection
            )
        }

        /**
         * A null duration leaves the current text of episodeDuration in place.
         */
        fun setDuration(binding: PodcastEpisodeBinding, duration: String?) {
            duration?.let { binding.episodeDuration.setSanitizedText(text = it) }
        }

        companion object {
            fun onItemClicked(holder: PodcastViewHolder, view: View) {
                holder.currentStory?.let { holder.clickListener.onStoryClick(story = it) }
            }

            /**
             * The state is looked up from PlaybackManager at tap time: playing maps to pause,
             * paused to resume, and stopped to play.
             */
            fun onPlayButtonClicked(holder: PodcastViewHolder, view: View) {
                with(receiver = PlaybackManager.instance) {
                    val program = holder.currentProgram

                    when (getState(program?.id)) {
                        PlaybackState.PLAYING -> holder.clickListener.onPauseClick(program)
                        PlaybackState.PAUSED -> holder.clickListener.onResumeClick(program)
                        PlaybackState.STOPPED -> holder.clickListener.onPlayClick(program)
                    }
                }
            }

            /**
             * Binds only the fields a measuring view needs, with the launcher icon in place of a
             * remote image. Unlike bindItem, it sets no margins, read state or colors.
             */
            fun bindLeadStory(binding: PodcastEpisodeBinding,
                              title: String?,
                              timeDistance: String?,
                              durationSeconds: Int?,
                              flag: Int?,
                              flagString: String?,
                              @StyleRes textAppearance: Int) {
                binding.ivImage.setImageResource(com.mibefen.sdk.R.drawable.ic_launcher)
                applyFlagAlt2(flag, binding.tvFlag, flagString)
                binding.tvTitle.setTextAppearance(textAppearance)
                binding.tvTitle.setSanitizedText(title)
                binding.timeInfoView.bindTimeInfo(timeDistance, null, null)
                // A null duration leaves the duration text untouched.
                durationSeconds?.let { binding.episodeDuration.setSanitizedText(text = it.formatHoursAndMinutes()) }
            }
        }

        /**
         * While playing or paused, the duration field shows a pause or resume label instead of the
         * length. On stop, the formatted episode duration is put back.
         */
        override fun onPlaybackStateChanged(state: PlaybackState) {
            with(receiver = binding) {
                when (state) {
                    PlaybackState.PLAYING -> {
                        playButton.setImageResource(R.drawable.ic_media_pause_icon)
                        episodeDuration.text = itemView.context.getString(R.string.pause)
                    }
                    PlaybackState.PAUSED -> {
                        playButton.setImageResource(R.drawable.ic_media_play_icon)
                        episodeDuration.text = itemView.context.getString(R.string.resume)
                    }
                    PlaybackState.STOPPED -> {
                        playButton.setImageResource(R.drawable.ic_media_play_icon)
                        setDuration(this, currentStory?.durationInSeconds?.formatHoursAndMinutes())
                    }
                }
            }
        }
    }

    interface PodcastClickListener {
        fun onStoryClick(story: Story)
        fun onResumeClick(programDetails: ProgramDetails?)
        fun onPlayClick(programDetails: ProgramDetails?)
        fun onPauseClick(programDetails: ProgramDetails?)
    }
}
