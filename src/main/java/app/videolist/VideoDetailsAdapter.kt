/*
 * Drives a video details screen built from VideoDetailsItem rows of several layouts. Each item
 * gives its layout resource as the view type, VideoDetailsVH.CREATORS builds the matching holder,
 * and the item then binds itself to that holder. Every holder receives the same internal listener,
 * which forwards row and player events to the VideoClickListener passed in. The adapter shares one
 * ViewState LiveData with all bound holders through publishState. It gives player holders a
 * correlator when they are created, and it handles ads and Brightcove playback as rows enter and
 * leave the window.
 */
package app.videolist

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.ui.TextSizeListAdapter
import app.videodetails.items.VideoDetailsItem
import app.watch.viewholder.ClickMarker
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.Article
import com.zennoren.content.model.EpisodeProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.ui.main.video_details.ProgramPlaylistViewHolder
import com.zennoren.ui.main.video_details.PlayerViewHolder
import com.zennoren.ui.main.video_details.ShowMoreViewHolder
import com.zennoren.ui.main.video_details.VideoDetailsVH
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

class VideoDetailsAdapter(
    private val clickListener: VideoClickListener
) : TextSizeListAdapter<VideoDetailsItem, VideoDetailsVH>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VideoDetailsItem>() {
            // Identity is left to the item's own isSameItem. Contents use full equality, so any
            // changed field rebinds the row.
            override fun areItemsTheSame(oldItem: VideoDetailsItem, newItem: VideoDetailsItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: VideoDetailsItem, newItem: VideoDetailsItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Callbacks the screen implements. The adapter reaches them only through the listener object
     * below and its attach and detach hooks.
     */
    interface VideoClickListener {
        fun onArticleVideoPrepared(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onLoadVideo(
            video: Video?,
            accountId: String,
            policyKey: String,
            title: String,
            thumbnailUrl: String
        )

        fun onVideoPlayRequested(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onPlaybackFinished()

        fun onVideoPaused(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onFullscreenChanged(isFullscreen: Boolean)

        fun onVideoResumed(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onVideoStopped(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onVideoSeeked(
            article: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        )

        fun onProgressUpdated(
            data: Article,
            progress: Int,
            isPlaying: Boolean,
            position: Int
        )

        fun onRelatedArticleSelected(relatedVideo: RelatedArticle)

        fun onEpisodeSelected(episode: Season.EpisodeDetail)

        fun onStorySelected(story: Story)

        fun onRetryClicked()

        fun onItemPlayStateChanged(
            itemView: View,
            itemData: Any?,
            isPlaying: Boolean,
            video: Video?,
        )

        fun onComponentSelected(component: EpisodeProgramPlaylistComponent, season: Season)

        fun onComponentShared(view: View?, playlist: EpisodeProgramPlaylistComponent)

        fun onHeroMediaSelected(heroMedia: Article.HeroMedia)

        fun onPlaybackPositionSaved(progress: Int?, isPlaying: Boolean)

        fun onListEnd()

        fun onPlayingChanged(isPlaying: Boolean)
    }

    private var correlator: String = ""
    /**
     * One LiveData shared by every holder. Each bind makes the holder observe it, and publishState
     * pushes new values to all observers.
     */
    private val viewStateLiveData = MutableLiveData<ViewState>()

    /**
     * A single callback object passed to every holder through its creator. Each method forwards to
     * one VideoClickListener method, and the Any? payloads are routed by their runtime type.
     */
    private val listener: VideoDetailsVH.OnVideoDetailClick = object : VideoDetailsVH.OnVideoDetailClick {
        override fun onItemAction(itemData: Any?) {
            // Payload types not listed here, and null, are ignored.
            when (itemData) {
                is Season.EpisodeDetail -> {
                    val episode = itemData
                    clickListener.onEpisodeSelected(episode)
                }
                is RelatedArticle -> {
                    val relatedVideo = itemData
                    clickListener.onRelatedArticleSelected(relatedVideo)
                }
                is Article.HeroMedia -> {
                    val heroMedia = itemData
                    clickListener.onHeroMediaSelected(heroMedia)
                }
                is ProgramPlaylistViewHolder.SeasonInfoData -> {
                    // SeasonInfoData is destructured into its view and playlist component, and
                    // both go to onComponentShared.
                    val (view, component) = itemData
                    clickListener.onComponentShared(view, component)
                }
                is ShowMoreViewHolder.SeasonMoreData -> {
                    val (component, season) = itemData
                    clickListener.onComponentSelected(component, season)
                }
                is Story -> {
                    clickListener.onStorySelected(itemData)
                }
                is ClickMarker -> {
                    // A ClickMarker payload is reported as onListEnd without passing the marker
                    // on.
                    clickListener.onListEnd()
                }
            }
        }

        override fun onItemClick() {
            clickListener.onRetryClicked()
        }

        override fun onPlayerStart(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onArticleVideoPrepared(data, video, videoView)
        }

        override fun onVideoShare(
            video: Video?,
            accountID: String,
            policyKey: String,
            title: String,
            thumbnailUrl: String
        ) {
            clickListener.onLoadVideo(video, accountID, policyKey, title, thumbnailUrl)
        }

        override fun onPlayerPause(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onVideoPlayRequested(data, video, videoView)
        }

        override fun onRetry() {
            clickListener.onPlaybackFinished()
        }

        override fun onPlayerResume(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onVideoPaused(data, video, videoView)
        }

        override fun onExpandChanged(expanded: Boolean) {
            clickListener.onFullscreenChanged(expanded)
        }

        override fun onPlayerComplete(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onVideoResumed(data, video, videoView)
        }

        override fun onPlayerError(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onVideoStopped(data, video, videoView)
        }

        override fun onPlayerSeek(
            data: Article,
            video: Video,
            videoView: BrightcoveExoPlayerVideoView
        ) {
            clickListener.onVideoSeeked(data, video, videoView)
        }

        override fun onArticleClick(data: Article, progress: Int, isPlaying: Boolean, position: Int) {
            clickListener.onProgressUpdated(data, progress, isPlaying, position)
        }

        override fun onItemOptionsClick(
            itemView: View,
            itemData: Any?,
            isPlaying: Boolean,
            video: Video?,
        ) {
            // Options clicks are forwarded only for episodes, stories and related articles. Any
            // other payload, and null, is dropped.
            when (itemData) {
                is Season.EpisodeDetail -> {
                    clickListener.onItemPlayStateChanged(itemView, itemData, isPlaying, video)
                }
                is Story -> {
                    clickListener.onItemPlayStateChanged(itemView, itemData, isPlaying, video)
                }
                is RelatedArticle -> {
                    clickListener.onItemPlayStateChanged(itemView, itemData, isPlaying, video)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so CREATORS must hold an entry keyed by
        // that same id.
        return getItem(position).layoutRes
    }

    override fun onBindViewHolder(holder: VideoDetailsVH, position: Int) {
        // Called on each bind, before the item binds its data to the holder.
        holder.observeViewState(viewStateLiveData)
        getItem(position).bindTo(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDetailsVH {
        // A view type with no creator yields null. The correlator step is then skipped, and
        // requireNotNull throws with that view type in the message.
        val holder = VideoDetailsVH.CREATORS[viewType]?.invoke(parent, listener)
        if (holder is PlayerViewHolder) {
            holder.setCorrelator(correlator)
        }
        requireNotNull(holder) { "Invalid view type: $viewType" }
        return holder
    }

    override fun onViewAttachedToWindow(holder: VideoDetailsVH) {
        super.onViewAttachedToWindow(holder)

        // When a player row comes back on screen, its ad player is asked to play if an ad display
        // container exists. Otherwise the video ad player is released. The screen is then told
        // whether the video is playing.
        if (holder is PlayerViewHolder) {
            if (holder.getAdsManager()?.adDisplayContainer != null) {
                holder.getAdsManager()?.adDisplayContainer
                    ?.let { adsContainer ->
                        adsContainer.player?.playAd(AdMediaInfo(""))
                    }
            } else {
                holder.getAdsManager()?.videoAdPlayer?.release()
            }

            // Looked up by id. A player layout without brightcove_video_view skips the
            // playing-state report.
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            if (videoView != null) {
                clickListener.onPlayingChanged(videoView.isPlaying)
            }
        }

        // ImageAware holders are resumed here. Pausing on detach applies to holders that implement
        // Pausable.
        if (holder is ImageAware) {
            holder.resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: VideoDetailsVH) {
        super.onViewDetachedFromWindow(holder)

        if (holder is PlayerViewHolder) {
            // The ad is paused first. The playing flag and position are read before stopPlayback,
            // so the saved values describe playback as it was while the row was on screen.
            holder.getAdsManager()?.adDisplayContainer?.player?.pauseAd(AdMediaInfo(""))
            val videoView = holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            if (videoView != null) {
                val isPlaying = videoView.isPlaying
                val position = videoView.currentPosition
                videoView.stopPlayback()

                clickListener.onPlaybackPositionSaved(position, isPlaying)
            }
        }

        if (holder is Pausable) {
            holder.pause()
        }
    }

    fun publishState(state: ViewState) {
        // LiveData.setValue must run on the main thread. Every holder observing the shared
        // LiveData then receives the state.
        viewStateLiveData.value = state
    }

    /**
     * Only children still attached at this point have their players stopped. Rows already detached
     * went through onViewDetachedFromWindow.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        (0 until recyclerView.childCount).forEach { index ->
            recyclerView.getChildViewHolder(recyclerView.getChildAt(index))?.let { holder ->
                if (holder is PlayerViewHolder) {
                    holder
                        .itemView
                        .findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
                        ?.stopPlayback()
                }
            }
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction. Only PlayerViewHolders
     * created after this call receive the new correlator, because onCreateViewHolder copies it
     * once per holder.
     */
    fun withCorrelator(correlator: String) = apply {
        this.correlator = correlator
    }
}
