/*
 * Turns a list of FeedItem values into RecyclerView rows. Each row's holder is picked by the
 * item's layout id and bound with the current text size, and video-capable holders are then given
 * an optional floating-window factory. Every holder gets one shared callback object, holderEvents,
 * which forwards its events to the FeedListener given at construction. Ad lifetime follows list
 * and lifecycle changes: each list swap, pause or detach passes the ads of AdItem rows through
 * mergeAds to releaseAd, while a resume schedules a delayed rebind of every AdItem row. The
 * needsRefresh flag decides whether a bound LeaderAdViewHolder is filled or destroyed.
 */
package app.story.list

import com.zennoren.ui.main.tab.LandingViewHolder
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.edition.EditionSwitcherModel
import app.feed.items.AdItem
import app.feed.items.CnaShortsLandingViewMoreItem
import app.feed.items.CnarInfiniteScrollListingSSColumnStoryItem
import app.feed.items.FeedItem
import app.feed.items.FiniteViewMoreState
import app.feed.items.LifeStyleMoreButton
import app.feed.items.LifeStyleSection
import app.feed.items.LuxuryMoreButton
import app.feed.items.LuxuryTitleHeaderNormalStory
import app.feed.items.RecommendForYouSpotlightItem
import app.feed.items.VisualStoriesGridFiniteScrollItem
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.newsletter.NewsletterWidget
import app.ui.TextSizeListAdapter
import app.util.mergeAds
import app.util.releaseAd
import app.watch.viewholder.SupportVideoViewHolder
// waits for its holder: VideoDetailViewHolder | import app.watch.viewholder.VideoDetailViewHolder
import com.brightcove.player.model.Video
import com.zennoren.ViewState
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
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
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.BaseVideoStoryViewHolder
import com.zennoren.ui.main.tab.ExternalContentViewHolder
import com.zennoren.ui.main.tab.FeaturedStoryViewHolder4
import com.zennoren.ui.main.tab.LeaderAdViewHolder
import com.zennoren.ui.main.tab.ListenHeroRadioUpcomingViewHolder
import com.zennoren.ui.main.tab.LoadMoreEpisodeViewHolder
import com.zennoren.ui.main.tab.LuxurySectionHeaderThumbnailStoryViewHolder
import com.zennoren.ui.main.tab.PodcastEpisodeHeaderViewHolder
import com.zennoren.ui.main.tab.PrimarySectionViewHolder
import com.zennoren.ui.main.tab.RadioHeroViewHolder
import com.zennoren.ui.main.tab.SectionHeaderStoryViewHolder
import com.zennoren.ui.main.tab.SeasonHeaderViewHolder
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.TaxonomyListingViewHolder
import com.zennoren.ui.main.tab.TopStoriesViewHolder
import com.zennoren.ui.main.tab.VideoItemHolder
import com.zennoren.util.AdsUnit4

/**
 * windowFactory is handed unchanged to the video-capable holders at bind time and may be null.
 * sticky sets the starting and reset value of needsRefresh to its negation, so a sticky adapter
 * destroys leader ads at bind until a resume has run refreshRunnable. showAds is pushed into every
 * holder as it is created.
 */
class FeedAdapter(
        private val itemClickListener: FeedListener,
        private val adsUnit4: AdsUnit4,
        private val windowFactory: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)? = null,
        private val sticky : Boolean = false,
        private val showAds: Boolean = false) : TextSizeListAdapter<FeedItem, LandingViewHolder>(DIFF_CALLBACK){

    /**
     * Read only in onCreateViewHolder and passed to each creator, so changing it affects holders
     * created afterwards, not ones already built.
     */
    var active: Boolean = false
    /**
     * Handed to video holders when they are created, so setCorrelator reaches only holders built
     * after the call.
     */
    private var correlator: String = ""

    companion object {
        /**
         * Flattens one ad row into its ads, treating a null list as empty so adsFor never has to
         * check for null.
         */
        private fun adsFrom(item: AdItem) = item.ads.orEmpty().asSequence()

        /**
         * Identity and content checks are delegated to the items themselves: isSameKind decides
         * whether two rows are the same entry, and isEqualTo decides whether the row must be
         * rebound.
         */
        val DIFF_CALLBACK : DiffUtil.ItemCallback<FeedItem> = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.isSameKind(newItem)
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.isEqualTo(newItem)

            // Returning a non-null payload (Unit) for these three item kinds makes RecyclerView
            // rebind the existing holder in place, and DefaultItemAnimator reuses that holder
            // instead of cross-fading a new one. Both old and new items must be the same one of
            // these kinds; every other pair falls back to the library default, which is null. The
            // Unit value itself carries no data.
            override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem) = when {
                oldItem is CnarInfiniteScrollListingSSColumnStoryItem
                            && newItem is CnarInfiniteScrollListingSSColumnStoryItem -> Unit
                oldItem is VisualStoriesGridFiniteScrollItem
                            && newItem is VisualStoriesGridFiniteScrollItem  -> Unit
                oldItem is CnaShortsLandingViewMoreItem
                    && newItem is CnaShortsLandingViewMoreItem -> Unit
                else -> super.getChangePayload(oldItem, newItem)
            }
        }

    }

    /**
     * Single callback object shared by every holder this adapter creates. Each method forwards to
     * itemClickListener, sometimes under a different method name or with reshaped arguments, so
     * holders never call the FeedListener directly.
     */
    private val holderEvents: LandingViewHolder.ItemClickListener = object : LandingViewHolder.ItemClickListener {

            // Holders follow the listener's isEnabled here, which defaults to false. This is
            // separate from the showAds constructor flag, which reaches holders through
            // setAdsEnabled.
            override fun shouldShowAds(): Boolean {
                return itemClickListener.isEnabled()
            }

            override fun onCountdownStart(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
                this@FeedAdapter.itemClickListener.onCountdownTick(viewHolder, countDownTimer)
            }

            override fun onWidgetClick(widget: DiscoverWidget) {
                itemClickListener.onDiscoverWidgetClick(widget)
            }

            // Paging is left to the listener. With FeedListener's default fetchPage, onError runs
            // at once and onSuccess never runs.
            override fun loadWithCallbacks(originalId: String, page: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
                itemClickListener.fetchPage(originalId, page, onSuccess, onError)
            }
            override fun onDevelopingStoryClick(developingStories: StoryResponse.DevelopingStories, placeholder: Story?) {
                itemClickListener.onDevelopingStoriesClick(developingStories, placeholder)
            }

            override fun onVideoClick(videoMedia: VideoMedia, position: Int) {
                itemClickListener.onVideoClick(videoMedia, position)
            }

            override fun onTagClick(html: String) {
                itemClickListener.onHtmlClick(html)
            }

            override fun onToggle(showEmbed: Boolean) {

            }
            override fun onRetry() {
                itemClickListener.onHeaderClick()
            }

            override fun onLoadMore() {
                itemClickListener.onRefreshRequested()
            }

            override fun onUrlClick(url: String?) {
                itemClickListener.onUrlClick(url)
            }

            override fun onSectionClick(sectionUrl: String?, nid: String?) {
                itemClickListener.onLinkOpen(sectionUrl, nid)
            }

            override fun onDismiss(tag: String?) {
                itemClickListener.onTagClick(tag)
            }

            override fun onParagraphClick(component: ParagraphContentComponent) {
                itemClickListener.onParagraphClick(component)
            }

            override fun onBookmarkChanged(isBookmarked: Boolean, bookmarkInfo: BookmarkInfo) {
                itemClickListener.onBookmarkChanged(isBookmarked, bookmarkInfo)
            }

            override fun onViewAllClick() {
            }

            override fun onProgramClick(programDetails: ProgramDetails?) {
                itemClickListener.onPauseClicked(programDetails)
            }

            override fun onProgramFollow(programDetails: ProgramDetails?) {
                itemClickListener.onStopClicked(programDetails)
            }

            override fun onProgramUnfollow(programDetails: ProgramDetails?) {
                itemClickListener.onPlayClicked(programDetails)
            }

            override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, adapterPosition: Int) {
                itemClickListener.onFullscreenMediaClick(fullscreenMedia, adapterPosition)
            }

            override fun onVideoPlaylistClick(shortsCacheId: String, initialShortVideoId: String, filteredList: List<VideoMedia.BrightCoveMedia>, query: String?) {
                itemClickListener.onShortsOpen(shortsCacheId, initialShortVideoId, filteredList, query)
            }

            override fun onUrlOpen(developStoryEvent: UrlItem) {
                itemClickListener.onDevelopingStoryEvent(developStoryEvent)
            }

            override fun onDevelopStoryEventClick(developStoryEvent: UrlItem) {
                itemClickListener.onDevelopStoryEventClick(developStoryEvent)
            }

            override fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {
                itemClickListener.onComponentStateChanged(componentId, state)
            }

            // Returns null when the listener keeps the default implementation.
            override fun getComponentState(componentId: String) : FiniteViewMoreState? {
                return itemClickListener.getComponentState(componentId)
            }

            override fun onFilterChanged(componentId: String, nIdList: List<String>, items: Int, isForwardAction: Boolean, keyword: String?) {
                itemClickListener.onComponentListClick(componentId, nIdList, items, isForwardAction, keyword)
            }

            override fun onRefresh() {
                this@FeedAdapter.itemClickListener.onPageEnd()

            }

            override fun onItemOptionsClick(view: View, item: Any, isComplete: Boolean, video: Video?) {
                itemClickListener.onVideoItemClick(view, item, isComplete, video)
            }

            override fun onItemPositionChanged(id: String, position: Int) {
                itemClickListener.onComponentPositionChanged(id, position)
            }

            override fun onPositionChanged(position: Int) {
                itemClickListener.onPositionChanged(position)
            }

            // Only the two luxury view-more types are routed, both to onComponentClick with their
            // component and viewMoreUrl. A value of any other type is dropped without effect.
            override fun onViewMoreClick(data: Any) {
                when(data) {
                    is LuxuryTitleHeaderNormalStory -> itemClickListener.onComponentClick(data.component, data.viewMoreUrl)
                    is LuxuryMoreButton -> itemClickListener.onComponentClick(data.component, data.viewMoreUrl)
                }
            }

            // Dispatches on the runtime type of data. Branches are tested top to bottom and the
            // first match wins, several distinct holder event types share one listener method, and
            // a value of any unlisted type falls through with no effect. A new clickable type
            // needs a branch here as well as a FeedListener method to reach.
            override fun onItemAction(data: Any) {
                when(data) {
                    is Story -> itemClickListener.onStoryItemClick(data)
                    is LifeStyleSection -> itemClickListener.onComponentClick(data.component, data.viewMoreUrl)
                    is LifeStyleMoreButton -> itemClickListener.onComponentClick(data.component, data.viewMoreUrl)
                    is LuxuryMoreButton -> itemClickListener.onComponentClick(data.component, data.viewMoreUrl)
                    is Cta -> itemClickListener.onCtaClick(data)
                    is RelatedArticle -> itemClickListener.onRelatedArticleClick(data)
                    is PrimarySectionViewHolder.KeyPointEventClick -> itemClickListener.onStoryMoreClick(data.story)
                    is TaxonomyListingViewHolder.TaxonomyItem -> itemClickListener.onStoryBookmark(data.story)
                    is RadioHeroViewHolder.HeroRadioComponentId -> itemClickListener.onSectionClick(data.componentId)
                    is RadioHeroViewHolder.RadioHeroPlayEvent -> itemClickListener.onDismiss()
                    is ListenHeroRadioUpcomingViewHolder.ClickData -> itemClickListener.onDismiss()
                    is Season.EpisodeDetail -> itemClickListener.onEpisodeDetailClick(data)
                    is LoadMoreEpisodeViewHolder.LoadMoreEpisodeEvent -> itemClickListener.onSeasonComponentClick(data.season, data.component)
                    is SeasonHeaderViewHolder.SeasonClickEvent -> itemClickListener.onPlaylistClick(data.view, data.component)
                    is PodcastEpisodeHeaderViewHolder.SeasonClickEvent -> itemClickListener.onPlaylistClick(data.view, data.component)
                    is ExternalContentViewHolder.ExternalContent -> itemClickListener.onStoryShare(data.story)
                    is RecommendForYouSpotlightItem -> itemClickListener.onCtaInfoClick(data.spotlightComponent.ctaInfo)
                    is Story.Video -> itemClickListener.onVideoStoryClick(data)
                    is StoryResponse.SummitSpeaker -> itemClickListener.onSpeakerClick(data)
                    is EditionSwitcherModel -> itemClickListener.onTextClick(data.uuid)
                }
            }

            override fun onNextEventComplete() {
            }

            override fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget) {
                itemClickListener.onNewsletterSubscribe(newsletterWidget)
            }

        }

        /**
         * The item's layoutId doubles as the view type, so onCreateViewHolder must find a creator
         * registered under that same id.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return item.layoutId
        }

        /**
         * Runs after each list swap and hands both the old and new lists to updateAds, so ad
         * release is driven by every submitted list.
         */
        override fun onCurrentListChanged(old: List<FeedItem>, new: List<FeedItem>) {
            super.onCurrentListChanged(old, new)
            updateAds(old, new)
        }

        override fun onBindViewHolder(holder: LandingViewHolder, position: Int) {
            // Each bind hands the holder the shared LiveData, which handleViewState updates on
            // lifecycle changes.
            holder.onViewStateChanged(viewStateData)

            // Leader ads are torn down instead of bound while refreshing is suspended
            if (!needsRefresh && holder is LeaderAdViewHolder) {
                // The early return skips item binding and video wiring for this holder until a
                // later rebind, such as the one notifyAdItemsChanged triggers after a resume.
                holder.destroy()
                return;
            }

            // Binds with the text size held by TextSizeListAdapter; the safe call skips binding if
            // getItem yields null.
            getItem(position)?.bind(holder, textSize)

            // Only the first matching holder type is wired, so a holder that matches more than one
            // check gets the earlier branch. Each branch passes the same windowFactory and the
            // adapter position.
            if (holder is PrimarySectionViewHolder) {
                holder.bindVideoWithFloatingWindow(windowFactory, position)
            } else if (holder is FeaturedStoryViewHolder4) {
                holder.attachVideoPlayer(windowFactory, position)
            }else if(holder is SupportVideoViewHolder){
                holder.bindVideo(windowFactory, position)
            }else if (holder is SectionHeaderStoryViewHolder) {
                holder.bindStoryMedia(windowFactory, position)
            } else if (holder is LuxurySectionHeaderThumbnailStoryViewHolder) {
                holder.bindFeaturedStory(windowFactory, position)
            }else if (holder is BaseVideoStoryViewHolder) {
                holder.bindVideo(windowFactory, position)
            }
        }

        /**
         * Looks up the creator for viewType and builds the holder with the shared holderEvents and
         * the current active flag. It then sets the ad unit, the ad flag and, for video holders,
         * the correlator before returning. A view type with no registered creator ends in
         * IllegalArgumentException, so every layoutId a FeedItem can report needs a creator.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingViewHolder {
            val creator = StoryViewHolder.creators.get(viewType)
            val viewHolder = creator?.invoke(parent, holderEvents, active)
            viewHolder?.setAdsUnit(adsUnit4)
            viewHolder?.setAdsEnabled(showAds)
            // waits for its holder: VideoDetailViewHolder | if (viewHolder is VideoDetailViewHolder) {
                // waits for its holder: VideoDetailViewHolder | viewHolder.setCorrelator(correlator)
            // waits for its holder: VideoDetailViewHolder | }
            if (viewHolder is VideoItemHolder) {
                viewHolder.updateCorrelator(correlator)
            }

            return viewHolder ?: throw IllegalArgumentException("Invalid view type: $viewType")
        }

        /**
         * Holders that implement ImageAware resume each time their row is attached to the window
         * again.
         */
        override fun onViewAttachedToWindow(holder: LandingViewHolder) {
            super.onViewAttachedToWindow(holder)
            if (holder is ImageAware) {
                holder.resume()
            }
        }

        /**
         * Counterpart of the attach hook: Pausable holders pause whenever their row leaves the
         * window, for example when it scrolls off screen.
         */
        override fun onViewDetachedFromWindow(holder: LandingViewHolder) {
            super.onViewDetachedFromWindow(holder)
            if (holder is Pausable) {
                holder.pause()
            }
        }

    /**
     * Lifecycle state shared by all bound holders; it is set only in handleViewState.
     */
    private val viewStateData = MutableLiveData<ViewState>()

    /**
     * True means bound leader ads are filled, false means onBindViewHolder destroys them. It
     * starts as !sticky, is cleared on pause, is set by refreshRunnable after a resume and is
     * reset to !sticky on detach.
     */
    private var needsRefresh = !sticky

    /**
     * Any pending refresh is cancelled first, so a quick resume followed by a pause cannot
     * re-enable ads after the pause. Example: ON_RESUME then ON_PAUSE within 50 ms leaves
     * needsRefresh false and no rebind, because the pause removes the 100 ms runnable before it
     * fires. Other states only update viewStateData.
     */
    fun handleViewState(viewState: ViewState) {
        handler.removeCallbacks(refreshRunnable)
        if(viewState == ViewState.ON_RESUME) {
            // Refresh the ad items shortly after resuming
            handler.postDelayed(refreshRunnable, 100L)
        } else if(viewState == ViewState.ON_PAUSE) {
            needsRefresh = false
            // Passes every current ad through mergeAds with an empty new list and releases what
            // comes back; the items themselves stay in the list.
            updateAds(currentList, emptyList())
        }
        // LiveData.setValue requires the main thread, so handleViewState must be called there.
        // Observers receive the state after the ad handling above has run.
        viewStateData.value = viewState
    }
    /**
     * Main-looper handler used only to delay refreshRunnable; its callbacks are removed on every
     * view-state change and on detach.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs 100 ms after a resume. It re-enables leader ads, then rebinds every AdItem row so
     * leader ad holders that were destroyed at bind are bound with their items.
     */
    private val refreshRunnable = Runnable {
        needsRefresh = true
            notifyAdItemsChanged()
        }

    /**
     * Collects the ads of every AdItem in list order, skipping other items. Example: [Story,
     * AdItem(ads=[a, b]), AdItem(ads=null)] gives [a, b].
     */
    fun adsFor(list: List<FeedItem>) = list
        .asSequence()
        .filterIsInstance<AdItem>()
        .flatMap { adsFrom(it) }
        .toList()

    /**
     * Sends one change notice per AdItem position instead of a range. Example: currentList [story,
     * ad, story, ad] notifies positions 1 and 3 and leaves the story rows untouched.
     */
    fun notifyAdItemsChanged() {
        for ((index, item) in currentList.withIndex()) {
            if (item is AdItem) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Releases each ad that mergeAds returns for the old and new ad lists. mergeAds decides which
     * ads those are, so callers choose the lists: a list swap passes both, while pause and detach
     * pass an empty new list.
     */
    fun updateAds(old: List<FeedItem>, new: List<FeedItem>) {
            val oldAds = adsFor(old)
            val newAds = adsFor(new)

            for (ad in mergeAds(oldAds, newAds)) {
                releaseAd(ad)
            }
        }

    /**
     * Teardown when the RecyclerView lets go of the adapter. A pending refresh is cancelled and
     * needsRefresh returns to its constructor value. Countdowns are stopped on holders still
     * attached as children, and the current ads go through updateAds against an empty list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        handler.removeCallbacks(refreshRunnable)
        needsRefresh = !sticky
        // childCount covers only views currently laid out as children, so only those holders are
        // reached. The two holder types name their cancel method differently.
        for (index in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(index)
            val viewHolder = recyclerView.getChildViewHolder(view)
            if (viewHolder is PrimarySectionViewHolder) {
                viewHolder.cancelCountdown()
            } else if (viewHolder is TopStoriesViewHolder) {
                viewHolder.cancelCountDown()
            }
        }
        updateAds(currentList, emptyList())
    }

    /**
     * Returns this so the call can be chained after construction. To reach every holder, it must
     * be called before the first onCreateViewHolder.
     */
    fun setCorrelator(correlator: String): FeedAdapter {
        this.correlator = correlator
        return this
    }

    /**
     * Host-side callbacks that holderEvents forwards to. Methods with bodies are optional and the
     * rest must be implemented. Notable defaults: fetchPage fails at once through onError,
     * getComponentState returns null, and isEnabled returns false, which turns off shouldShowAds
     * for holders.
     */
    interface FeedListener {
        fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer)
        /**
         * The position parameter receives the page number passed to loadWithCallbacks.
         */
        fun fetchPage(originalId: String, position: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
            onError.invoke()
        }

        fun onDiscoverWidgetClick(widget: DiscoverWidget)
        fun onDevelopingStoriesClick(developingStories: StoryResponse.DevelopingStories, placeholder: Story?) {}
        fun onVideoClick(videoMedia: VideoMedia, position: Int)
        fun onUrlClick(url: String?)
        fun onTextClick(text: String?)
        fun onHeaderClick()
        fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int)
        fun onShortsOpen(shortsCacheId: String, initialShortVideoId: String, filteredList: List<VideoMedia.BrightCoveMedia>, query: String?)
        fun onPauseClicked(programDetails: ProgramDetails?) {}
        fun onStopClicked(programDetails: ProgramDetails?) {}
        fun onPlayClicked(programDetails: ProgramDetails?) {}
        fun onDismiss()
        fun onParagraphClick(component: ParagraphContentComponent)
        fun onLinkOpen(sectionUrl: String?, nid: String?) {}
        fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {}
        fun getComponentState(componentId: String): FiniteViewMoreState? { return null }
        fun onComponentListClick(componentId: String, nIdList: List<String>, position: Int, items: Boolean, keyword: String?)
        fun onTagClick(tag: String?) {}
        fun onRefreshRequested()
        fun onPlaylistClick(view: View, component: ProgramPlaylistComponent)
        fun onEpisodeDetailClick(episode: Season.EpisodeDetail)
        fun onSeasonComponentClick(season: Season, component: Component)
        fun onSectionClick(nid: String)
        fun onBookmarkChanged(isBookmarked: Boolean, bookmarkInfo: BookmarkInfo) {}
        fun onStoryItemClick(story: Story)
        fun onStoryMoreClick(story: Story)
        fun onVideoItemClick(view: View, item: Any, isComplete: Boolean, video: Video?)
        fun onVideoStoryClick(item: Story.Video)
        fun onCtaClick(cta: Cta)
        fun onRelatedArticleClick(article: RelatedArticle)
        fun onDevelopStoryEventClick(developStoryEvent: UrlItem) {}
        fun onDevelopingStoryEvent(developStoryEvent: UrlItem) {}
        fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget)
        fun onComponentClick(component: Component, viewMoreUrl: String?)
        fun isEnabled(): Boolean = false
        fun onHtmlClick(html: String)
        fun onStoryShare(story: Story)
        fun onStoryBookmark(story: Story)
        fun onCtaInfoClick(ctaInfo: CtaInfo)
        /**
         * Reached through holderEvents.onRefresh.
         */
        fun onPageEnd()
        fun onComponentPositionChanged(id: String, position: Int)
        fun onSpeakerClick(item: StoryResponse.SummitSpeaker)
        fun onPositionChanged(position: Int) {}
    }
}
