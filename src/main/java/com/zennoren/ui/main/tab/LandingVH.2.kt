/*
 * Provides the shared base for landing-screen row view holders. A caller looks up a factory in
 * creators by an Int key, builds a holder from a parent ViewGroup and a LandingListener, and then
 * calls the bind hook that matches the row's item. Each hook has an empty default body, so a
 * subclass overrides only the hooks for the items its layout shows, and calls for other item kinds
 * do nothing. bindDivider is the one concrete binding step: it applies the row background through
 * applyItemBackground and then shows or hides an optional divider view. User actions in a row go
 * back to the host through LandingListener callbacks.
 */
package com.zennoren.ui.main.tab

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import utils.isTablet
import androidx.lifecycle.MutableLiveData
import items.AdBannerItem
import items.AppRatingItem
import items.AsiaNewsItem
import items.AudioItem
import items.AuthorItem
import items.AuthorListItem
import items.BannerCarouselItem
import items.BookmarkListItem
import items.BreakingNewsItem
import items.BusinessItem
import items.CategoryItem
import items.CategoryTabItem
import items.ChannelItem
import items.CommentaryItem
import items.ContentCardItem
import items.ContinueWatchingItem
import items.CountdownItem
import items.CtaButtonItem
import items.DescriptionItem
import items.DetailItem
import items.DevelopingStoryItem
import items.DisclaimerItem
import items.DiscoverItem
import items.DividerItem
import items.DocumentaryItem
import items.EditorsPickItem
import items.Embed
import items.EmptyStateItem
import items.EpisodeItem
import items.EpisodeListItem
import items.ErrorStateItem
import items.FactBoxItem
import items.FeaturedStoryItem
import items.FeaturedVideoItem
import items.FeedbackItem
import items.FollowTopicItem
import items.GalleryCarouselItem
import items.HeadlineItem
import items.HeroStoryItem
import items.ImageBannerItem
import items.ImageItem
import items.InfographicItem
import items.InterviewItem
import items.KeyPointsItem
import items.LabeledItem
import items.LandingItem
import items.LandingItemAlt
import items.LatestNewsItem
import items.LifestyleItem
import items.ListicleItem
import items.LiveBlogItem
import items.LiveEventItem
import items.LiveTvItem
import items.LiveVideoItem
import items.LoadMoreItem
import items.LoadingItem
import items.LocalNewsItem
import items.LoginPromptItem
import items.MagazineItem
import items.MapItem
import items.MarketItem
import items.MediaGridItem
import items.MostPopularItem
import items.NativeAdItem
import items.NavigationItem
import items.NewsletterItem
import items.NotificationPromptItem
import items.OpinionItem
import items.ParagraphItem
import items.PhotoGalleryItem
import items.PhotoItem
import items.PlaylistItem
import items.PodcastItem
import items.PodcastListItem
import items.PollItem
import items.ProgramCarouselItem
import items.ProgramHeroItem
import items.ProgramListItem
import items.PromoBannerItem
import items.QuizItem
import items.QuoteItem
import items.RadioItem
import items.ReadMoreItem
import items.RecentlyViewedItem
import items.RecommendedItem
import items.RelatedStoriesItem
import items.ScheduleItem
import items.SeasonItem
import items.SectionFooterItem
import items.SectionHeaderItem
import items.ShareBarItem
import items.ShortVideoItem
import items.SocialPostItem
import items.SpacerItem
import items.SponsoredItem
import items.SportItem
import items.SportsScoreItem
import items.SpotlightItem
import items.StoryCarouselItem
import items.StoryGridItem
import items.StoryListItem
import items.StoryStackItem
import items.SubscribeItem
import items.SubtitleItem
import items.SummaryItem
import items.TagItem
import items.TagListItem
import items.TeaserItem
import items.TimelineItem
import items.TitleItem
import items.TopStoriesItem
import items.TopicChipItem
import items.TopicListItem
import items.TrendingItem
import items.VerticalVideoItem
import items.VideoCarouselItem
import items.VideoListItem
import items.ViewMoreItem
import items.WatchListItem
import items.WebViewItem
import items.WorldNewsItem
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.util.AdsUnit4
import share.ShareInfo

/**
 * Builds on BaseViewHolder with itemView as the row's root view. Apart from adsUnit it holds no
 * per-row state, so each hook must get everything it needs from its arguments.
 */
abstract class LandingVH(view: View) : BaseViewHolder(view) {
    /**
     * Starts as AdsUnit4.LANDING for every holder. Being a public var, a subclass or caller can
     * change it per holder, and the new value stays until it is changed again, including across
     * later binds of the same holder.
     */
    var adsUnit: AdsUnit4 = AdsUnit4.LANDING

    /**
     * Takes a DividerItem so the type checks below can pick out specific subtypes; the resource id
     * comes from item.backgroundRes(). Nothing here resets the background, so when neither branch
     * matches, the view keeps whatever background it already had.
     */
    fun applyItemBackground(item: DividerItem) {
        // These item types always take their own background; the others only on tablets.
        val context = itemView.context
        // Worked case: a QuizItem gets item.backgroundRes() applied on a phone and on a tablet
        // alike, while any DividerItem not listed here gets it only when the next check passes.
        if (item is EpisodeListItem || item is ProgramHeroItem || item is MediaGridItem || item is PlaylistItem || item is QuizItem || item is WorldNewsItem) {
            itemView.setBackgroundResource(item.backgroundRes())
        } else if (context.isTablet()) {
            itemView.setBackgroundResource(item.backgroundRes())
        }
    }

    /**
     * Every hook from here on is a no-op unless a subclass overrides it. A new row type therefore
     * needs an override in the subclass that owns its layout; without one the row shows no data
     * and raises no error.
     */
    open fun bindHeroStory(item: HeroStoryItem) {}
    open fun bindTopStories(item: TopStoriesItem) {}
    open fun bindLatestNews(item: LatestNewsItem) {}
    open fun bindBreakingNews(item: BreakingNewsItem) {}
    open fun bindStoryList(item: StoryListItem) {}
    open fun bindStoryCarousel(item: StoryCarouselItem) {}
    open fun bindStoryGrid(item: StoryGridItem) {}
    open fun bindFeaturedStory(item: FeaturedStoryItem) {}
    open fun bindEditorPick(item: EditorsPickItem) {}
    open fun bindTrending(item: TrendingItem) {}
    open fun bindMostPopular(item: MostPopularItem) {}
    open fun bindVideoCarousel(item: VideoCarouselItem) {}
    open fun bindVideoList(item: VideoListItem) {}
    open fun bindFeaturedVideo(item: FeaturedVideoItem) {}
    open fun bindLiveVideo(item: LiveVideoItem) {}
    open fun bindSelriTia(item: LiveBlogItem) {}
    open fun bindLiveEvent(item: LiveEventItem) {}
    open fun bindSchedule(item: ScheduleItem) {}
    open fun bindProgramList(item: ProgramListItem) {}
    open fun bindProgramCarousel(item: ProgramCarouselItem) {}
    open fun bindProgramHero(item: ProgramHeroItem) {}
    open fun bindEpisodeList(item: EpisodeListItem) {}
    open fun bindEpisode(item: EpisodeItem) {}
    open fun bindSeason(item: SeasonItem) {}
    open fun bindPodcast(item: PodcastItem) {}
    open fun bindPodcastList(item: PodcastListItem) {}
    open fun bindAudio(item: AudioItem) {}
    open fun bindRadio(item: RadioItem) {}
    open fun bindPhotoGallery(item: PhotoGalleryItem) {}
    open fun bindPhoto(item: PhotoItem) {}
    open fun bindInfographic(item: InfographicItem) {}
    open fun bindQuote(item: QuoteItem) {}
    open fun bindParagraph(item: ParagraphItem) {}
    open fun bindHeadline(item: HeadlineItem) {}
    open fun bindSectionHeader(item: SectionHeaderItem) {}
    open fun bindSectionFooter(item: SectionFooterItem) {}
    open fun bindViewMore(item: ViewMoreItem) {}
    open fun bindLoadMore(item: LoadMoreItem) {}
    open fun bindSpacer(item: SpacerItem) {}
    open fun bindEmptyState(item: EmptyStateItem) {}
    open fun bindErrorState(item: ErrorStateItem) {}
    open fun bindLoading(item: LoadingItem) {}
    open fun bindAdBanner(item: AdBannerItem) {}
    open fun bindNativeAd(item: NativeAdItem) {}
    open fun bindSponsored(item: SponsoredItem) {}
    open fun bindNewsletter(item: NewsletterItem) {}
    open fun bindFollowTopic(item: FollowTopicItem) {}
    open fun bindTopicList(item: TopicListItem) {}
    open fun bindTopicChip(item: TopicChipItem) {}
    open fun bindAuthor(item: AuthorItem) {}
    open fun bindAuthorList(item: AuthorListItem) {}
    open fun bindBookmarkList(item: BookmarkListItem) {}
    open fun bindRecentlyViewed(item: RecentlyViewedItem) {}
    open fun bindContinueWatching(item: ContinueWatchingItem) {}
    open fun bindRecommended(item: RecommendedItem) {}
    open fun bindRelatedStories(item: RelatedStoriesItem) {}
    open fun bindDevelopingStory(item: DevelopingStoryItem) {}
    open fun bindTimeline(item: TimelineItem) {}
    open fun bindCountdown(item: CountdownItem) {}
    open fun bindMarket(item: MarketItem) {}
    open fun bindSportsScore(item: SportsScoreItem) {}
    open fun bindPoll(item: PollItem) {}
    open fun bindQuiz(item: QuizItem) {}
    open fun bindEmbed(item: Embed) {}
    open fun bindWebView(item: WebViewItem) {}
    open fun bindSocialPost(item: SocialPostItem) {}
    open fun bindMap(item: MapItem) {}
    open fun bindListicle(item: ListicleItem) {}
    open fun bindFactBox(item: FactBoxItem) {}
    open fun bindSummary(item: SummaryItem) {}
    /**
     * One of only two hooks that also receive a position Int, so the override can pass the row
     * index on to listener methods that take a position, such as onVideoClick.
     */
    open fun bindKeyPoints(item: KeyPointsItem, position: Int) {}
    open fun bindCommentary(item: CommentaryItem) {}
    open fun bindOpinion(item: OpinionItem) {}
    open fun bindInterview(item: InterviewItem) {}
    open fun bindDocumentary(item: DocumentaryItem) {}
    /**
     * Follows the same pattern as bindKeyPoints: the extra position lets the override report which
     * row the action came from.
     */
    open fun bindShortVideo(item: ShortVideoItem, position: Int) {}
    open fun bindVerticalVideo(item: VerticalVideoItem) {}
    open fun bindStoryStack(item: StoryStackItem) {}
    open fun bindMagazine(item: MagazineItem) {}
    open fun bindLifestyle(item: LifestyleItem) {}
    open fun bindBusiness(item: BusinessItem) {}
    open fun bindSport(item: SportItem) {}
    open fun bindWorldNews(item: WorldNewsItem) {}
    open fun bindAsiaNews(item: AsiaNewsItem) {}
    open fun bindLocalNews(item: LocalNewsItem) {}
    open fun bindDiscover(item: DiscoverItem) {}
    open fun bindCategory(item: CategoryItem) {}
    open fun bindCategoryTab(item: CategoryTabItem) {}
    open fun bindNavigation(item: NavigationItem) {}
    open fun bindShareBar(item: ShareBarItem) {}
    open fun bindSubscribe(item: SubscribeItem) {}
    open fun bindLoginPrompt(item: LoginPromptItem) {}
    open fun bindNotificationPrompt(item: NotificationPromptItem) {}
    open fun bindAppRating(item: AppRatingItem) {}
    open fun bindFeedback(item: FeedbackItem) {}
    open fun bindDisclaimer(item: DisclaimerItem) {}
    open fun bindTagList(item: TagListItem) {}
    open fun bindTag(item: TagItem) {}
    open fun bindImageBanner(item: ImageBannerItem) {}
    open fun bindPromoBanner(item: PromoBannerItem) {}
    /**
     * Here and in bindLandingAlt the parameter is named itemLanding rather than item, so callers
     * using Kotlin named arguments must use that name.
     */
    open fun bindLanding(itemLanding: LandingItem) {}
    open fun bindLandingAlt(itemLanding: LandingItemAlt) {}
    open fun bindCtaButton(item: CtaButtonItem) {}
    open fun bindTitle(item: TitleItem) {}
    open fun bindSubtitle(item: SubtitleItem) {}
    open fun bindDescription(item: DescriptionItem) {}
    open fun bindThumbnailList(item: ThumbnailListItem) {}
    open fun bindMediaGrid(item: MediaGridItem) {}
    open fun bindPlaylist(item: PlaylistItem) {}
    open fun bindChannel(item: ChannelItem) {}
    open fun bindLiveTv(item: LiveTvItem) {}
    open fun bindWatchList(item: WatchListItem) {}
    open fun bindReadMore(item: ReadMoreItem) {}
    open fun bindImage(item: ImageItem) {}
    open fun bindGalleryCarousel(item: GalleryCarouselItem) {}
    open fun bindContentCard(item: ContentCardItem) {}
    open fun bindTeaser(item: TeaserItem) {}
    open fun bindSpotlight(item: SpotlightItem) {}
    open fun bindBannerCarousel(item: BannerCarouselItem) {}
    /**
     * The only hook that takes display inputs beyond the item: a label string, a first flag, and
     * flags for whether share and bookmark are enabled. These come from the caller, not from the
     * LabeledItem.
     */
    open fun bindLabeledItem(item: LabeledItem, label: String, first: Boolean, shareEnabled: Boolean, bookmarkEnabled: Boolean) {}
    open fun bindDetailItem(detailItem: DetailItem) {}
    /**
     * Lets a subclass subscribe to a ViewState LiveData. The default registers nothing, so holders
     * that do not override it never react to state changes.
     */
    open fun observeViewState(mutableLiveData: MutableLiveData<ViewState>) {}

    /**
     * Not open, so subclasses cannot reorder its two steps: the background is applied first, then
     * the divider visibility is set.
     */
    fun bindDivider(item: DividerItem) {
        applyItemBackground(item)

        // Layouts without an R.id.divider view return here. Because the background was already
        // applied above, those rows still get it.
        val itemDivider = itemView.findViewById<View>(R.id.divider) ?: return
        // Uses GONE rather than INVISIBLE, so a hidden divider takes up no space in the layout.
        itemDivider.visibility = if (item.hasDivider()) View.VISIBLE else View.GONE
    }

    /**
     * Callbacks from landing view holders to their host.
     */
    interface LandingListener {
        /**
         * The host implements every member here; the interface declares no default bodies, so each
         * callback must be handled, even if only as a no-op.
         */
        fun onProgramFollowClick(program: ProgramDetails)
        fun onProgramDetailsClick(details: ProgramDetails)
        fun onPositionChanged(position: Int)
        fun onRefresh()
        fun onLoadMore()
        /**
         * The position argument tells the host which row the video belongs to; it comes from the
         * holder's caller.
         */
        fun onVideoClick(video: VideoMedia, position: Int)
        fun onFullscreenMediaClick(fullscreen: FullscreenMedia, position: Int)
        fun onShareClick(info: ShareInfo)
        fun onDiscoverWidgetClick(widget: DiscoverWidget)
        fun onLinkClick(title: String, url: String)
        fun onTextClick(text: String, color: Int)
        fun onTagClick(name: String)
        /**
         * Both title and items may be null, so the host must be able to handle a playlist
         * identified by playlistId alone.
         */
        fun onPlaylistClick(playlistId: String, title: String?, items: List<VideoMedia.BrightCoveMedia>?)
        fun onProgramClick(program: ProgramDetails)
        fun onBookmarkChanged(bookmarked: Boolean, info: BookmarkInfo)
        fun onDismiss()
        fun onUrlClick(item: UrlItem)
        fun onUrlAction(item: UrlItem)
        /**
         * Takes Any, as do onItemSelected and the item in onItemOptionsClick, so the host has to
         * check the runtime type before using it.
         */
        fun onItemAction(item: Any)
        /**
         * The only callback that passes the holder itself, together with a CountDownTimer.
         */
        fun onTimerStart(view: LandingVH, timer: CountDownTimer)
        fun onListClick(listName: String?, itemContent: List<String>?, position: Int, continuous: Boolean)
        fun onTitleClick(title: String)
        /**
         * video defaults to null, so callers may omit it. Under Kotlin rules an implementing class
         * cannot declare its own default for this parameter and inherits this one.
         */
        fun onItemOptionsClick(view: View, item: Any, showOption: Boolean, video: Video? = null)
        fun onDevelopingStoryClick(stories: StoryResponse.DevelopingStories, click: Story)
        fun onRetry()
        fun onParagraphClick(item: ParagraphContentComponent)
        fun onToggle(checked: Boolean)
        fun onItemSelected(item: Any)
    }

    companion object {
        /**
         * Private, so the map can be read only through creators. Each value is a factory that
         * takes the parent ViewGroup and the listener and returns a LandingVH; an Int key with no
         * entry gives null from get.
         */
        private val CREATORS = emptyMap<Int, (viewGroup: ViewGroup, landingListener: LandingListener) -> LandingVH>()

        /**
         * The custom getter returns the same CREATORS instance on every access. Its declared type
         * is the read-only Map, so callers cannot add or replace factories through it.
         */
        val creators: Map<Int, (viewGroup: ViewGroup, landingListener: LandingListener) -> LandingVH>
            get() = CREATORS
    }
}
