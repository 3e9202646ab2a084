/*
 * Shows podcast episodes as list rows with play, share and bookmark controls, and sends every user
 * action to one EpisodeListener. The adapter diffs episode lists with
 * Season.EpisodeDetail.DIFF_UTIL and creates a holder for each row. On bind, a holder turns its
 * episode into ProgramDetails and registers itself with PlaybackManager under that program id, so
 * playback state changes reach onPlaybackStateChanged and redraw the row's icon and label. At
 * click time, the play button asks PlaybackManager for the program's current state and calls
 * pause, resume or play to match.
 */
package app.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListenPlayBinding
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.util.inflate
import app.util.isNotNullOrEmpty
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Season
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.playback.PlaybackState

class EpisodeAdapter(private val listener: EpisodeListener)
    : ListAdapter<Season.EpisodeDetail, EpisodeAdapter.EpisodeViewHolder>(Season.EpisodeDetail.DIFF_UTIL) {

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bindEpisode(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        // The holder binds ListenPlayBinding onto this view, so this layout must contain the views
        // that binding expects.
        return EpisodeViewHolder(parent.inflate(R.layout.item_podcast_episode_revamped), listener)
    }

    class EpisodeViewHolder(itemView: View, private val listener: EpisodeListener) : RecyclerView.ViewHolder(itemView), PlaybackListener {

        private val binding = ListenPlayBinding.bind(itemView)
        /**
         * episode and program hold the item from the latest bind. The click handler set in init
         * reads program when tapped, so it follows rebinds.
         */
        var episode: Season.EpisodeDetail? = null
        var program: ProgramDetails? = null

        init {
            binding.playButton.setOnClickListener {
                when (PlaybackManager.getState(program?.id)) {
                    PlaybackState.PLAYING -> listener.onPause(program)
                    PlaybackState.PAUSED -> listener.onResume(program)
                    PlaybackState.STOPPED -> listener.onPlay(program)
                }
            }
        }

        /**
         * Each label shows what a tap would do next, for example Pause while playing. When
         * stopped, the row falls back to the episode's duration text.
         */
        override fun onPlaybackStateChanged(newState: PlaybackState) {
            when (newState) {
                PlaybackState.PLAYING -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_pause_icon)
                    binding.tvListen.text = itemView.context.getString(R.string.pause)
                }

                PlaybackState.PAUSED -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                    binding.tvListen.text = itemView.context.getString(R.string.resume)
                }

                PlaybackState.STOPPED -> {
                    binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                    binding.tvListen.text = episode?.duration
                }
            }
        }

        fun bindEpisode(item: Season.EpisodeDetail) {
            // Both fields are set before registering, so a state callback for this id reads this
            // item's duration.
            episode = item
            program = toProgramDetails(item)
            program?.id?.let {
                PlaybackManager.register(it, this)
            }

            // Share is hidden when the url is null or empty.
            binding.ivShare.visibility = if (item.url.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ivShare.setOnClickListener { listener.onShare(item.title, item.url) }
            binding.ivBookmark.setOnClickListener {
                // Taps do nothing for episodes without a uuid. The current bookmark flag is passed
                // so the listener can decide which way to toggle.
                item.uuid?.let {
                    listener.onBookmarkToggled(item.isBookMarked, BookmarkInfo(it, item.title, null, emptyList(), 0))
                }
            }
            binding.ivBookmark.isSelected = item.isBookMarked
            binding.root.setOnClickListener { listener.onItemClick(item) }

            binding.tvTitle.setSanitizedText(item.title)
            val description = item.description
            binding.tvDescription.setSanitizedText(description)
        }

        // Playback details for the episode, or null when it has no id
        private fun toProgramDetails(item: Season.EpisodeDetail): ProgramDetails? {
            if (item.id.isNullOrEmpty()) return null
            // Each audio field is null when audioInfoDetails or audioInfo is missing. Duration
            // goes through toFloat and then toInt, so 125.9 seconds becomes 125.
            val audioInfo = ProgramDetails.AudioInfo(
                item.audioInfoDetails?.audioInfo?.id,
                item.audioInfoDetails?.audioInfo?.audioURL,
                item.audioInfoDetails?.audioInfo?.durationSeconds?.toFloat()?.toInt()
            )
            return ProgramDetails(
                item.id,
                item.uuid,
                item.title,
                item.description,
                item.url,
                thumbnailUrl = item.audioInfoDetails?.audioInfo?.imageURI,
                authors = emptyList(),
                components = emptyList(),
                audioInfo = audioInfo,
                programName = item.programme?.name,
                audioInfoDetails = item.audioInfoDetails
            )
        }

        companion object {
            private const val DEFAULT_LINES = 8
        }
    }

    /**
     * Play, resume and pause receive the holder's program, which is null for episodes without an
     * id.
     */
    interface EpisodeListener {
        fun onItemClick(episode: Season.EpisodeDetail)
        fun onPlay(program: ProgramDetails?)
        fun onResume(program: ProgramDetails?)
        fun onPause(program: ProgramDetails?)
        fun onShare(title: String?, url: String?)
        fun onBookmarkToggled(isBookMarked: Boolean, bookmark: BookmarkInfo)
    }

}
