package app.feed

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.edition.EditionSwitcherModel
import app.feed.items.FeedItem
import app.newsletter.NewsletterWidget
import app.ui.TextSizeListAdapter
import app.video.VideoPlayerPool
import app.watch.viewholder.ClickMarker
import app.watch.viewholder.CorrelatedViewHolder
import app.watch.viewholder.HeroVideoViewHolder
import app.watch.viewholder.PlaylistMoreButtonViewHolder
import app.watch.viewholder.PlaylistViewHolder
// waits for its holder: VideoDetailViewHolder | import app.watch.viewholder.VideoDetailViewHolder
import com.brightcove.player.model.Video
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.tab.BaseListViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.TaxonomyListingViewHolder
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Adapter for a mixed feed. Each row's layout comes from FeedItem.layoutId. Holder callbacks are
 * passed on to ItemClickListener. Video players are paused or stopped when rows leave the window
 * and released when the adapter is detached from its RecyclerView.
 */
class VideoFeedAdapter(
    private val videoPlayerManager: VideoPlayerPool,
    private val itemClickListener: ItemClickListener,
    private val lifecycleOwner: LifecycleOwner? = null,
) : TextSizeListAdapter<FeedItem, LandingViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {

            // Identity comes from isSameKind, not equality. Two items of the same kind with
            // different data count as one item that changed, so DiffUtil rebinds that row in place
            // instead of removing one row and inserting another.
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                return oldItem.isSameKind(newItem)
            }

            // Uses FeedItem's equals. A matched row is rebound only when this returns false.
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read only in onCreateViewHolder, so a new value reaches only holders created afterwards.
     * Existing holders keep the value they were given. It stays empty until setCorrelator is
     * called.
     */
    private var correlator: String = ""
    var streamType: String? = null
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val listener = object : LandingViewHolder.ItemClickListener {
        override fun onProgramClick(component: ProgramDetails?) {
        }

        override fun onProgramUnfollow(component: ProgramDetails?) {
        }

        override fun onProgramFollow(component: ProgramDetails?) {
        }

        override fun onUrlOpen(developStoryEvent: UrlItem) {
        }

        // The watch hero hands its schedule file here (HeroVideoViewHolder.onVideoClick): it opens the TV schedule.
        override fun onUrlClick(url: String?) {
            url?.let { itemClickListener.onTextClicked(it) }
        }

        override fun onUrlClick(developStoryEvent: UrlItem) {

        }

        override fun onTagClick(html: String) {
            itemClickListener.onHtmlContentClicked(html)
        }

        override fun onCountdownStart(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
        }

        override fun onDevelopStoryEventClick(developStoryEvent: UrlItem) {}
        override fun onViewMoreClick(data: Any) {}
        override fun onPositionChanged(position: Int) {}
        override fun onNextEventComplete() {}
        override fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget) {}
        override fun onEditionChanged(model: EditionSwitcherModel) = onItemAction(model)

        override fun onBookmarkChanged(isBookmarked: Boolean, bookmarkInfo: BookmarkInfo) {
        }

        // Types are tested top to bottom and only the first match is forwarded. Data of any other
        // type is dropped without a call.
        override fun onItemAction(data: Any) {
            if (data is Story) {
                itemClickListener.onStoryClicked(data)
            } else if (data is Cta) {
                itemClickListener.onCtaClicked(data)
            } else if (data is RelatedArticle) {
                itemClickListener.onRelatedArticleClicked(data)
            } else if (data is String) {
                itemClickListener.onTextClicked(data)
            } else if (data is Season.EpisodeDetail) {
                itemClickListener.onEpisodeSelected(data)
            } else if (data is Story.Video) {
                itemClickListener.onVideoClicked(data)
            } else if (data is PlaylistViewHolder.SeasonInfoData) {
                itemClickListener.onPlaylistViewClicked(data.view, data.component)
            } else if (data is PlaylistMoreButtonViewHolder.SeasonMoreData) {
                itemClickListener.onPlaylistSelected(data.component, data.season)
            } else if (data is ClickMarker) {
                itemClickListener.onBackClicked()
            } else if (data is TaxonomyListingViewHolder.TaxonomyItem) {
                itemClickListener.onStorySelected(data.story)
            } else if (data is EditionSwitcherModel) {
                itemClickListener.onShareClicked(data.uuid)
            }
        }

        override fun onObjectClick(data: Any?) {

        }

        override fun onVideoClick(videoMedia: VideoMedia, position: Int) {

        }


        override fun onPositionSelected(position: Int) {
        }

        override fun onItemPositionChanged(componentId: String, position: Int) {

        }

        override fun onRetry() {

        }

        override fun onItemOptionsClick(
            view: View, data: Any, autoPlay: Boolean, brightCoveVideo: Video?
        ) {
            // Only these three types are forwarded, all with the same arguments. Any other data is
            // ignored.
            when (data) {
                is Story -> {
                    itemClickListener.onItemMediaClicked(
                        view,
                        data,
                        autoPlay,
                        brightCoveVideo
                    )
                }

                is RelatedArticle -> {
                    itemClickListener.onItemMediaClicked(
                        view,
                        data,
                        autoPlay,
                        brightCoveVideo
                    )
                }

                is Season.EpisodeDetail -> {
                    itemClickListener.onItemMediaClicked(
                        view,
                        data,
                        autoPlay,
                        brightCoveVideo
                    )
                }

            }
        }

        override fun onHeaderClick() {
            itemClickListener.onRefresh()
        }

        override fun onViewAllClick() {
            itemClickListener.onLoadMore()
        }

        override fun onLinkClick(url: String?) {
        }

        override fun onWidgetClick(widget: DiscoverWidget) {
            itemClickListener.onDiscoverWidgetClicked(widget)
        }

        override fun onToggle(on: Boolean) {
            itemClickListener.onToggleChanged(on)
        }


        override fun onVideoPlaylistClick(
            shortsCacheId: String,
            initialShortVideoId: String,
            filteredList: List<VideoMedia.BrightCoveMedia>,
            analyticsTag: String?
        ) {
            itemClickListener.onShortsClicked(
                shortsCacheId, initialShortVideoId, filteredList, analyticsTag
            )
        }

        override fun onParagraphClick(component: ParagraphContentComponent) {

        }

        override fun onShareClick(newsletterWidget: NewsletterWidget) {
        }

        override fun onSectionClick(sectionId: String?, sectionName: String?) {
        }

        override fun onLoadMore() {

        }

        override fun onRefresh() {

        }

        override fun onFullscreenMediaClick(
            fullscreenMedia: FullscreenMedia, position: Int
        ) {
            itemClickListener.onFullscreenRequested(fullscreenMedia, position)
        }

        override fun onFilterChanged(
            componentId: String,
            nIdList: List<String>,
            index: Int,
            isSelected: Boolean,
            tabId: String?
        ) {

        }

        override fun onDevelopingStoryClick(
            data: StoryResponse.DevelopingStories,
            developData: Story?
        ) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the item's layout id. StoryViewHolder.creators must hold a creator
        // under that id.
        return getItem(position).layoutId
    }

    override fun onBindViewHolder(holder: LandingViewHolder, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingViewHolder {

        // An id with no registered creator gives a null holder here. That case ends in the
        // IllegalArgumentException below.
        val create = StoryViewHolder.creators.get(viewType)
        var viewHolder = create?.invoke(parent, listener, false)

        // A holder may be of both types. Each type it has receives the correlator.
        if (viewHolder is CorrelatedViewHolder) {
            viewHolder.setCorrelator(correlator)
        }

        if (viewHolder is BaseListViewHolder) {
            viewHolder.updateCorrelator(correlator)
        }

        return viewHolder ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewAttachedToWindow(holder: LandingViewHolder) {
        super.onViewAttachedToWindow(holder)

        // waits for its holder: VideoDetailViewHolder | if (holder is VideoDetailViewHolder) {

            // waits for its holder: VideoDetailViewHolder | // When the ad display container is there, its player resumes the ad as the row comes back on screen.
            // waits for its holder: VideoDetailViewHolder | // Otherwise the ad player is released.
            // waits for its holder: VideoDetailViewHolder | if (holder.adsManager?.adDisplayContainer != null) {
                // waits for its holder: VideoDetailViewHolder | holder.adsManager?.adDisplayContainer?.player?.playAd(AdMediaInfo(""))
            // waits for its holder: VideoDetailViewHolder | } else {
                // waits for its holder: VideoDetailViewHolder | holder.adsManager?.videoAdPlayer?.release()
            // waits for its holder: VideoDetailViewHolder | }

            // waits for its holder: VideoDetailViewHolder | val brightCoveContainer =
                // waits for its holder: VideoDetailViewHolder | holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)

            // waits for its holder: VideoDetailViewHolder | // Reports the play state the player has at the moment the row is attached. Rows
            // waits for its holder: VideoDetailViewHolder | // without the Brightcove view report nothing.
            // waits for its holder: VideoDetailViewHolder | if (brightCoveContainer != null) {
                // waits for its holder: VideoDetailViewHolder | val isPlaying = brightCoveContainer.isPlaying
                // waits for its holder: VideoDetailViewHolder | itemClickListener.onVideoPlayStateChanged(holder as CorrelatedViewHolder, isPlaying)
            // waits for its holder: VideoDetailViewHolder | }
        // waits for its holder: VideoDetailViewHolder | }
    }

    override fun onViewDetachedFromWindow(holder: LandingViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is HeroVideoViewHolder) {
            holder.player?.pause()
        }

        // waits for its holder: VideoDetailViewHolder | if (holder is VideoDetailViewHolder) {
            // waits for its holder: VideoDetailViewHolder | // The ad is paused before the content player is stopped. This happens every time the
            // waits for its holder: VideoDetailViewHolder | // row scrolls out, not only on teardown.
            // waits for its holder: VideoDetailViewHolder | holder.adsManager?.adDisplayContainer?.player?.pauseAd(AdMediaInfo(""))
            // waits for its holder: VideoDetailViewHolder | val brightCoveContainer =
                // waits for its holder: VideoDetailViewHolder | holder.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)
            // waits for its holder: VideoDetailViewHolder | if (brightCoveContainer != null) {
                // waits for its holder: VideoDetailViewHolder | val isPlaying = brightCoveContainer.isPlaying
                // waits for its holder: VideoDetailViewHolder | brightCoveContainer.stopPlayback()
                // waits for its holder: VideoDetailViewHolder | // The play state is read before stopPlayback, so it is the state from before the
                // waits for its holder: VideoDetailViewHolder | // stop. The head position is read afterwards, from the stopped view. Both go to
                // waits for its holder: VideoDetailViewHolder | // the listener so the row's position and play state can be stored.
                // waits for its holder: VideoDetailViewHolder | val playHeadPos = brightCoveContainer.currentPosition
                // waits for its holder: VideoDetailViewHolder | itemClickListener.onVideoPositionSaved(
                    // waits for its holder: VideoDetailViewHolder | holder.absoluteAdapterPosition, playHeadPos, isPlaying
                // waits for its holder: VideoDetailViewHolder | )
            // waits for its holder: VideoDetailViewHolder | }
        // waits for its holder: VideoDetailViewHolder | }
    }

    /**
     * Returns this so the call can be chained after the constructor. It must run before the first
     * holders are created to reach all of them.
     */
    fun setCorrelator(correlator: String): VideoFeedAdapter {
        this.correlator = correlator
        return this
    }

    /**
     * Stops and releases players on rows that are still present, so they are not left running once
     * the adapter is gone.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        val startPosition = 0
        val itemCount = recyclerView.childCount
        (startPosition..<itemCount).forEach { index ->
            val holder = recyclerView.getChildAt(index)?.let { recyclerView.getChildViewHolder(it) }
            holder?.let {

                if (it is HeroVideoViewHolder) {
                    val player = it.player
                    // Streams without an explicit type are treated as live streams
                    val viewHolderStreamType = streamType ?: "livestream"
                    // The pooled player for this stream type is paused before the holder's own
                    // player is released.
                    videoPlayerManager.pausePlayer(viewHolderStreamType)
                    player?.release()
                }

                // waits for its holder: VideoDetailViewHolder | if (it is VideoDetailViewHolder) {
                    // waits for its holder: VideoDetailViewHolder | val brightCoveContainer =
                        // waits for its holder: VideoDetailViewHolder | it.itemView.findViewById<BrightcoveExoPlayerVideoView>(R.id.brightcove_video_view)

                    // waits for its holder: VideoDetailViewHolder | brightCoveContainer?.stopPlayback()
                    // waits for its holder: VideoDetailViewHolder | it.adsManager?.adDisplayContainer?.player?.release()
                // waits for its holder: VideoDetailViewHolder | }
            }
        }
    }

    /**
     * Callbacks the host implements for taps, playback state and paging raised by feed rows.
     */
    interface ItemClickListener {
        fun onShareClicked(storyId: String)
        fun onStorySelected(selectedStory: Story)
        fun onEpisodeSelected(episode: Season.EpisodeDetail)
        fun onPlaylistSelected(component: ProgramPlaylistComponent, season: Season)
        fun onPlaylistViewClicked(view: View, component: ProgramPlaylistComponent)
        fun onVideoPlayStateChanged(viewHolder: CorrelatedViewHolder, isPlay: Boolean)
        fun onVideoPositionSaved(index: Int, playbackPosition: Int?, isPlaying: Boolean)
        fun onTextClicked(it: String)
        fun onStoryClicked(it: Story)
        fun onRefresh()
        fun onLoadMore()
        fun onDiscoverWidgetClicked(widget: DiscoverWidget)
        fun onToggleChanged(component: Boolean)
        fun onShortsClicked(
            cacheId: String,
            clickedItemId: String,
            shortVideoList: List<VideoMedia.BrightCoveMedia>,
            analyticsTag: String?
        )

        fun onRelatedArticleClicked(it: RelatedArticle)
        fun onHtmlContentClicked(html: String)
        fun onFullscreenRequested(fullscreenMedia: FullscreenMedia, position: Int)
        fun onCtaClicked(clickedCta: Cta)
        fun onItemMediaClicked(
            view: View,
            item: Any,
            autoPlay: Boolean,
            video: Video?
        )

        fun onBackClicked()
        fun onVideoClicked(it: Story.Video)
    }
}
