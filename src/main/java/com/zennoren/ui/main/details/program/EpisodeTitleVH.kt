/*
 * Shows an episode's top section: the title, program name, brief, presenter row and episode list,
 * with bookmark and share controls and a play button whose icon and label follow playback.
 * bindEpisodeTopContent stores the item, its share URL and its program details. It also registers
 * this holder with PlaybackManager under the details id, then fills the views. The click handlers
 * read those stored fields, so before the first bind they return early or pass nulls.
 * onPlaybackStateChanged is the PlaybackListener callback that swaps the play icon and label text,
 * and clicks go to a listener that may be null.
 */
package com.zennoren.ui.main.details.program

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.EpisodeDetailBinding
import com.zennoren.R
import com.zennoren.content.model.ProgramDetails
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.playback.PlaybackState
import app.story.list.FeedAdapter
import app.listen.PresenterInfoAdapter
import app.programdetails.EpisodeDetailsTopContentRevampItem
import app.playback3.PlaybackListener
import app.playback3.PlaybackManager
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.setBackgroundFromImage
import app.util.setSanitizedText

class EpisodeTitleVH(
    itemView: View,
    private val listener: ProgramDetailsAdapter.OnItemClickListener?,
    private var adapter: FeedAdapter?
) : ProgramDetailsRevampVH(itemView), PlaybackListener {

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ProgramDetailsAdapter.OnItemClickListener?,
            adapter: FeedAdapter?
        ): ProgramDetailsRevampVH {
            val view = parent.inflateView(R.layout.episode_title_section)
            return EpisodeTitleVH(view, listener, adapter)
        }
    }

    private val binding = EpisodeDetailBinding.bind(itemView)
    /**
     * This holder owns one presenter adapter and reuses it across binds; it is attached only when
     * the item has presenter info.
     */
    private var presenterAdapter: PresenterInfoAdapter? = PresenterInfoAdapter()
    private var item: EpisodeDetailsTopContentRevampItem? = null
    private var shareUrl: String? = null
    private var details: ProgramDetails? = null

    /**
     * Handlers are set once here rather than in bind, and they read the fields stored by the
     * latest bind, so a recycled holder acts on its current item.
     */
    init {
        binding.apply {
            ivShare.setOnClickListener(::onShareClicked)
            ivBookmark.setOnClickListener(::onBookmarkClicked)
            tvProgramName.setOnClickListener(::onProgramClicked)
            playButton.setOnClickListener(::onPlayClicked)
        }
    }

    private fun onShareClicked(view: View) {
        // With no URL, no callback is made; bind also hides the share icon in that case.
        val url = shareUrl ?: return
        listener?.onShareClicked(url)
    }

    private fun onBookmarkClicked(view: View) {
        // This returns early when there is no program uuid. The BookmarkInfo passes the current
        // isBookmarked state and leaves the toggle to the listener, with a null category, an empty
        // list and 0 for the last fields.
        val uuid = item?.programDetails?.uuid ?: return
        listener?.onBookmarkToggled(
            item?.isBookmarked!!, BookmarkInfo(
                uuid = uuid,
                title = item?.title,
                category = null,
                emptyList(),
                0
            )
        )
    }

    private fun onProgramClicked(view: View) {
        val id = item?.programDetails?.programid ?: return
        listener?.onProgramClicked(id)
    }

    private fun onPlayClicked(view: View) {
        // The playback state is looked up by the details id, which is null before any bind. The
        // details are forwarded to the listener callback that matches that state.
        val id = details?.id
        when (PlaybackManager.getState(id)) {
            PlaybackState.PLAYING -> listener?.onPlayClicked(details)
            PlaybackState.PAUSED -> listener?.onPauseClicked(details)
            PlaybackState.STOPPED -> listener?.onStopClicked(details)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackState) {
        binding.playButton.let {
            when (state) {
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
                    // In the stopped state the label shows the episode duration, which is null if
                    // no item has been bound yet.
                    binding.tvListen.text = item?.episodeDuration
                }
            }
        }
    }

    override fun bindEpisodeTopContent(item: EpisodeDetailsTopContentRevampItem) {
        this.item = item
        this.shareUrl = item.url
        this.details = item.programDetails
        // Registration runs on every bind, keyed by the current details id, so playback state
        // changes for that id reach this holder.
        PlaybackManager.register(item.programDetails.id, this)

        binding.apply {

            rvEpisodes.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Set the adapter
            rvEpisodes.adapter = adapter
            // This replaces whatever list the adapter currently holds with this item's episodes.
            adapter?.submitList(item.episodeList)

            // Set bookmark state
            ivBookmark.isSelected = item.isBookmarked

            llTopSection.setBackgroundFromImage(
                item.thumbnailUrl,
                itemView.context,
                R.color.default_background_color
            )

            val listPresenterInfo = item.presenterInfo
            // Null or empty presenter info hides the row and leaves its adapter unattached.
            // Otherwise the horizontal row and its adapter are set up again on each bind.
            if (listPresenterInfo.isNullOrEmpty()) {
                rvPresenter.visibility = View.GONE
            } else {
                rvPresenter.visibility = View.VISIBLE
                rvPresenter.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rvPresenter.adapter = presenterAdapter
                presenterAdapter?.submitList(item.presenterInfo)
            }
            tvEpisodeTitle.setSanitizedText(item.title)
            tvProgramName.setSanitizedText(item.programName)
            tvBrief.setSanitizedText(item.brief)
            ivShare.visibility =
                if (item.url.isNotNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
