/*
 * Renders the top section of a podcast program page: title, artwork, background, brief, hosts,
 * follow and share controls, the episodes list, and a play button for the latest episode.
 * bindProgramTopContent builds a ProgramDetails for the first episode of the first
 * PodcastEpisodeRevampedItem. It then registers this holder with PlaybackManager under that
 * episode's id, so playback changes come back through onPlaybackStateChanged. The click handlers
 * set up once in init read the fields that bind writes (following, programId, programDetails), so
 * they act on the last bound item.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgramDetailBinding
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Season
import com.zennoren.ui.main.playback.PlaybackState
import com.google.android.material.imageview.ShapeableImageView
import app.feed.items.PodcastEpisodeRevampedItem
import app.listen.PresenterInfoAdapter
import app.programdetails.ProgramDetailsTopContentRevampItem
import app.story.list.FeedAdapter
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setBackgroundFromImage
import app.util.setSanitizedText

/**
 * Also listens for playback changes. episodesAdapter comes from the factory and is attached to the
 * nested vertical episodes list on every bind.
 */
class PodcastTitleSectionViewHolder(
    itemView: View,
    listener: ProgramDetailsAdapter.OnItemClickListener?,
    private var episodesAdapter: FeedAdapter?,
) : ProgramDetailsRevampVH(itemView), PlaybackListener {
    private val binding = ProgramDetailBinding.bind(itemView)

    /**
     * Created once per holder and attached to the horizontal hosts list only when presenter info
     * is present.
     */
    private var audioInfoAdapter: PresenterInfoAdapter? = PresenterInfoAdapter()
    private var following: Boolean? = null
    private var programId: String? = null
    private var item: ProgramDetailsTopContentRevampItem? = null
    /**
     * Details of the latest episode. After a bind whose episode has no id this is null. It keeps
     * its previous value when the bound item has no PodcastEpisodeRevampedItem.
     */
    private var programDetails: ProgramDetails? = null

    init {
        binding.follow.setOnClickListener {
            // Reports the cached follow state from before the tap, and a null state counts as
            // false.
            listener?.onNotifyToggled(following == true)
        }

        binding.share.setOnClickListener {
            // programId holds the item's url rather than an id, and nothing is sent while it is
            // null.
            programId?.let { url -> listener?.onShareClicked(url) }
        }

        // Dispatches on the current playback state of the latest episode
        binding.playButton.setOnClickListener {
            // The state is queried on each tap rather than cached, so the choice follows the
            // manager's current state. The id may be null when no latest episode was bound.
            val playbackState = PlaybackManager.getState(programDetails?.id)

            // Only PLAYING leads to onPauseClicked. PAUSED and STOPPED both lead to onPlayClicked.
            when (playbackState) {
                PlaybackState.PLAYING -> {
                    listener?.onPauseClicked(programDetails)
                }
                PlaybackState.PAUSED -> {
                    listener?.onPlayClicked(programDetails)
                }
                PlaybackState.STOPPED -> {
                    listener?.onPlayClicked(programDetails)
                }
            }
        }
    }

    /**
     * Callback for the episode id registered in bind. PAUSED shows the play icon with the resume
     * label, PLAYING shows the pause icon with the pause label, and STOPPED shows the play icon
     * with the latest-episode label.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
        val playButton = binding.playButton
        when (playbackState) {
            PlaybackState.PAUSED -> {
                binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                binding.listen.text = itemView.context.getString(R.string.resume)
            }

            PlaybackState.PLAYING -> {
                binding.playIcon.setImageResource(R.drawable.ic_media_pause_icon)
                binding.listen.text = itemView.context.getString(R.string.pause)
            }

            PlaybackState.STOPPED -> {
                binding.playIcon.setImageResource(R.drawable.ic_media_play_icon)
                binding.listen.text = itemView.context.getString(R.string.latest_episode)
            }
        }
    }

    /**
     * The thumbnail is the only image view this holder exposes.
     */
    override fun getImageViews(): List<ShapeableImageView>? {
        return listOf(binding.thumbnail)
    }

    override fun bindProgramTopContent(item: ProgramDetailsTopContentRevampItem) {
        this.item = item

        with(binding) {
            following = item.isFollowed

            programId = item.url

            // Takes the first PodcastEpisodeRevampedItem in episodeList and that item's first
            // episode. For example, [other, podcastItem(episodes=[e1, e2])] yields e1. get(0)
            // throws if that item's episodes list is empty.
            val latestEpisode = (item.episodeList
                .firstOrNull { it is PodcastEpisodeRevampedItem } as? PodcastEpisodeRevampedItem)
                ?.episodes
                ?.get(0)

            if (latestEpisode != null) {
                // This is null when the episode's id is null or empty, and then nothing is
                // registered below.
                this@PodcastTitleSectionViewHolder.programDetails = latestEpisode.toProgramDetails()

                this@PodcastTitleSectionViewHolder.programDetails?.id?.let {
                    // Registration is keyed by episode id, so the play button and
                    // onPlaybackStateChanged both track that single episode.
                    PlaybackManager.register(it, this@PodcastTitleSectionViewHolder)
                }
            }

            // The layout manager and adapter are set again on every bind, so a recycled holder
            // reattaches the same episodesAdapter.
            episodes.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            episodes.adapter = episodesAdapter
            episodesAdapter?.submitList(item.episodeList)

            // The play button shows when at least one PodcastEpisodeRevampedItem exists, even if
            // its latest episode produced no ProgramDetails.
            val episodesList = item.episodeList.filterIsInstance<PodcastEpisodeRevampedItem>()
            playButton.visibility =
                if (episodesList.isNotEmpty()) View.VISIBLE else View.GONE

            // With no presenter info the whole host block is hidden and the horizontal list is
            // left unconfigured.
            if (item.presenterInfo.isNullOrEmpty()) {
                host.visibility = View.GONE
            } else {
                hostsAndGuests.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                hostsAndGuests.adapter = audioInfoAdapter
                audioInfoAdapter?.submitList(item.presenterInfo)
            }
            title.setSanitizedText(item.title)
            // Uses the square 1x1 image and falls back to thumbnailUrl when that image is null.
            thumbnail.loadImage(item.imageUrl1x1 ?: item.thumbnailUrl)

            // The background is derived from thumbnailUrl, and default_background_color is passed
            // along with it.
            topSection.setBackgroundFromImage(
                item.thumbnailUrl,
                itemView.context,
                R.color.default_background_color
            )

            // Only a null or empty brief hides the about block, and the brief text is set in
            // either case.
            if (item.brief.isNullOrEmpty()) {
                about.visibility = View.GONE
            }
            brief.setSanitizedText(item.brief)

            // For isCNA items the follow control is hidden and share visibility is not touched.
            // Otherwise share shows only when url is neither null nor empty.
            if (item.isCNA) {
                follow.visibility = View.GONE
            } else {
                follow.visibility = View.VISIBLE
                share.visibility = when (item.url.isNotNullOrEmpty()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                // Text color, icon selection and label all switch on isFollowed, using the same
                // following and follow strings as FollowButtonViewHolder.
                if (item.isFollowed) {
                    followText.setTextColor(ContextCompat.getColor(itemView.context, R.color.follow_active_color))
                } else {
                    followText.setTextColor(ContextCompat.getColor(itemView.context, R.color.share_follow_color))
                }
                followIcon.isSelected = item.isFollowed
                followText.text = itemView.context.getString(
                    if (item.isFollowed) R.string.following else R.string.follow
                )
            }
        }
    }

    // Builds playable details from an episode; null when the episode has no id
    private fun Season.EpisodeDetail.toProgramDetails(): ProgramDetails? {
        // Duration passes through toFloat and then toInt, so it is truncated toward zero: 125.7
        // becomes 125. Components and authors are always empty lists.
        return if (!this.id.isNullOrEmpty()) {
            ProgramDetails(
                id = this.id,
                uuid = this.uuid,
                title = this.title,
                brief = this.description,
                url = this.url,
                thumbnailUrl = this.audioInfoDetails?.audioInfo?.imageURI,
                components = listOf(),
                authors = listOf(),
                audioInfo = ProgramDetails.AudioInfo(
                    id = this.audioInfoDetails?.audioInfo?.id,
                    url = this.audioInfoDetails?.audioInfo?.audioURL,
                    durationInSeconds = this.audioInfoDetails?.audioInfo?.durationSeconds?.toFloat()?.toInt()
                ),
                programName = this.programme?.name,
                audioInfoDetails = this.audioInfoDetails,
            )
        } else null
    }


    companion object PodcastTitleSectionFactory {
        /**
         * Inflates podcast_title_section and hands the listener and episodes adapter to the new
         * holder.
         */
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?,
            episodesAdapter: FeedAdapter?,
        ): ProgramDetailsRevampVH {
            return PodcastTitleSectionViewHolder(
                parent.inflateView(R.layout.podcast_title_section),
                listener,
                episodesAdapter,
            )
        }
    }
}
