/*
 * Defines the shared base for landing and feed rows and the listener interface through which rows
 * report to their page. The listener members with bodies give defaults: most do nothing,
 * shouldShowAds answers false, getComponentState answers null and loadWithCallbacks reports
 * failure at once, so a page implements only what its rows use. Each holder keeps its own ad unit
 * and ad flag, which stay set across later binds until changed. bindItem applies the item's
 * background and toggles the divider. The many entry members forward to onItemEvent overloads that
 * do nothing, so a concrete holder overrides only the overloads for the items it shows.
 */
package com.zennoren.ui.main.tab

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.edition.EditionSwitcherModel
import app.feed.items.*
import app.newsletter.NewsletterWidget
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
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.util.AdsUnit4
import app.util.isDayMode

/**
 * Base of every landing and feed row. [FeedItem.bind] sets the text size, then hands the item to
 * [bindItem] before its own type-specific dispatch: each item type calls its own member here. The
 * bind members of item types that also have an onItemEvent overload forward to that overload, so a
 * holder may override either; every other member does nothing until a holder overrides it.
 */
abstract class LandingViewHolder(view: View) : app.ui.StoryViewHolder(view) {

    /**
     * Members without a body must be implemented by every listener. Members with a body are
     * optional and mostly do nothing, so a row that calls one on a page that never overrode it
     * gets no response and no error.
     */
    interface ItemClickListener {
        fun onItemAction(baseItem: Any)
        /**
         * parent may be null, so an implementation must handle a developing story that has no
         * parent story attached.
         */
        fun onDevelopingStoryClick(
            developingStories: StoryResponse.DevelopingStories,
            parent: Story?,
        )

        fun onViewAllClick()
        /**
         * Does nothing by default, unlike onUrlClick(String?), which every listener must
         * implement, so a row that reports links here is ignored unless the page overrides it.
         */
        fun onLinkClick(url: String?) {}
        /**
         * Optional overload taking a UrlItem. Because its parameter is non-null, a call passing a
         * null literal resolves to the String? overload below rather than this one.
         */
        fun onUrlClick(urlItem: UrlItem) {}
        fun onUrlClick(url: String?)
        /**
         * Required. It takes a UrlItem just as the optional onUrlClick overload does, so a page
         * must implement this one even if it also overrides that overload.
         */
        fun onUrlOpen(urlItem: UrlItem)
        fun onHeaderClick() {}
        fun onRetry()
        fun onRefresh()
        fun onLoadMore()
        fun onProgramFollow(program: ProgramDetails?)
        fun onProgramUnfollow(program: ProgramDetails?)
        fun onProgramClick(program: ProgramDetails?)
        fun onSectionClick(sectionId: String?, sectionTitle: String?)
        fun onVideoClick(video: VideoMedia, position: Int)
        fun onObjectClick(storyItem: Any?) {}
        fun onVideoPlaylistClick(title: String, originId: String, videos: List<VideoMedia.BrightCoveMedia>, baseVideoId: String?)
        fun onItemPositionChanged(originId: String, position: Int)
        fun onFilterChanged(id: String, rules: List<String>, index: Int, resultAscending: Boolean, title: String?)
        fun onWidgetClick(item: DiscoverWidget)
        /** An edition picked on the hero live video's switchers; by default nothing changes. */
        fun onEditionChanged(model: EditionSwitcherModel) {}
        fun onShareClick(widget: NewsletterWidget) {}
        fun onPositionSelected(position: Int) {}
        /**
         * Answers false unless the page overrides it. It belongs to the listener and is separate
         * from this holder's own adsEnabled flag, which setAdsEnabled sets per row.
         */
        fun shouldShowAds(): Boolean {
            return false
        }

        /**
         * Reports the new bookmark state together with the story's BookmarkInfo, so the page can
         * update its store without looking the story up again.
         */
        fun onBookmarkChanged(bookmarked: Boolean, bookmarkInfo: BookmarkInfo)
        fun onToggle(isNavigable: Boolean)
        fun onParagraphClick(paragraph: ParagraphContentComponent)
        /**
         * Together with getComponentState below, this lets a row store and later read back its
         * expanded or collapsed state by component id. If only this member is overridden, the
         * state is saved but getComponentState still answers null, so a rebound row starts from
         * its default state.
         */
        fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {}
        fun getComponentState(componentId: String): FiniteViewMoreState? = null

        /**
         * Unless overridden, onError runs at once and onSuccess never runs, so a row that loads
         * through this member always takes its error path on a page without an override.
         */
        fun loadWithCallbacks(originalId: String, setIndex: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
            onError.invoke()
        }

        /**
         * video defaults to null, so text rows can call this without a player object and video
         * rows can pass their current Video.
         */
        fun onItemOptionsClick(view: View, feedItem: Any, bookmarked: Boolean, video: Video? = null)

        /**
         * The key is nullable, so an implementation must accept a dismissal that carries no key.
         */
        fun onDismiss(key: String?) {}

        fun onFullscreenMediaClick(media: FullscreenMedia, position: Int)
        /**
         * Hands over the running timer together with the holder that started it, so the page gets
         * a reference to the timer for each row that starts one.
         */
        fun onCountdownStart(holder: LandingViewHolder, countdown: CountDownTimer)

        fun onTagClick(tag: String)

        // The feed adapter's further callbacks.
        fun onDevelopStoryEventClick(developStoryEvent: UrlItem)
        fun onViewMoreClick(data: Any)
        fun onPositionChanged(position: Int)
        fun onNextEventComplete()
        /**
         * Gets the whole NewsletterWidget, as onShareClick does, so the page can read the widget's
         * own data when subscribing.
         */
        fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget)
    }

    /** The row's layout, which is also its view type in the feed adapter. */
    val layoutId: Int
        get() = itemViewType

    /** A click on [view] acts as a click on the row itself. */
    fun bindClickable(@Suppress("UNUSED_PARAMETER") layoutId: Int, view: View) {
        // performClick runs whatever click listener the row's itemView has, so a tap on the
        // sub-view behaves like a tap on the row. If itemView has no listener, nothing happens.
        // The layoutId argument is not read.
        view.setOnClickListener { itemView.performClick() }
    }



    /**
     * Off by default. It is set through setAdsEnabled, which returns the holder so the call can be
     * chained right after the holder is created.
     */
    private var adsEnabled = false
    /**
     * LANDING unless setAdsUnit changes it. A holder that is bound again keeps the unit set
     * earlier, because nothing here resets it.
     */
    private var adsUnit = AdsUnit4.LANDING

    /**
     * Does nothing by default. A holder that shows loading or error states overrides it to watch
     * the given LiveData.
     */
    open fun onViewStateChanged(mutableLiveData: MutableLiveData<ViewState>) {

    }

    /**
     * Sets the background first and the divider second. The divider is looked up by R.id.divider
     * with a safe call, so layouts without one are skipped. For example, an item whose isNavigable
     * is false gets its divider set to GONE. An override that does not call super loses both
     * steps.
     */
    open fun bindItem(item: FeedItem) {
        applyItemBackground(item)
        itemView.findViewById<View>(R.id.divider)?.visibility =
            if (item.isNavigable) View.VISIBLE else View.GONE
    }

    /**
     * A hook for ad rows that does nothing by default. The flags are passed as given, and nothing
     * here reads them.
     */
    open fun onItemLabelled(
        item: AdItem,
        label: String,
        showDescription: Boolean,
        expand: Boolean,
        shuffle: Boolean
    ) {

    }

    /**
     * Each onItemEvent overload is chosen at compile time from the declared type of its argument.
     * The entry members below always pass their own exact item type, so each one reaches exactly
     * one of these overloads, and a subclass overrides only the overloads for items it draws.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BrandStudioStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BriefItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BriefSection) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CarouselListingCnar169Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CarouselListingCnar54Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CenteredLifestyleTitleCta) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CenteredLuxuryTitleCta) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaInsiderStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaPodcastList) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaShortsFiveGridItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaShortsLandingViewMoreItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaShortsList) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnaTodayStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollFeaturedItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollListingSSLabelItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollListingSSColumnStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollListingViewMoreItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarLeft5Stories5PixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarLeft7Stories7PixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarListing1x4Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentCta) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentDivider) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentLineWidthDivider) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: DirectionCarouselCiaWidgetItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: DirectionCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: DiscoverLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: DiscoverNumberedCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: DiscoverWidgetBlockItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EditorsPickItem) {
    }

    // Waits until this item builds:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EditorsPickCarouselItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: Embed) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EntertainmentStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ExternalContentItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeatureListingCiaWidgetItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeaturedStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeaturedVideosStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: Header) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HeaderSectionItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HeroBannerGEItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HeroRadioItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HeroVideoItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeCommentaryStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeFeaturedStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeLifestyleStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeLuxuryStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeMoreTopStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeTopStories) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: InteractiveItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LandingPageTitle) {
    }

    /**
     * This overload and the next are reached through bindLandingScheduleFirstItem and
     * bindLandingScheduleSecondItem, one for each of the two schedule item types.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") itemLanding: LandingScheduleFirstItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") itemLanding: LandingScheduleSecondItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LandingSummitSpeakersListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestNewsCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestNewsFeaturedStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestVideosStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleDynamicListing) {
    }

    /**
     * Unlike most overloads this one also takes an Int. bindLifeStyleFeaturedStory passes its
     * padding argument as this position value.
     */
    open fun onItemEvent(
        @Suppress("UNUSED_PARAMETER") item: LifeStyleFeaturedStory,
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLatestNews) {
    }

    // No item class of this name is in the tree, so this overload waits for one:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLeftSectionItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLuxuryStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleMoreButton) {
    }

    /**
     * Also takes a position. A holder that overrides it must get the position from its caller,
     * because this base class gives no default value.
     */
    open fun onItemEvent(
        @Suppress("UNUSED_PARAMETER") item: LifeStyleSectionFeaturedStory,
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleSection) {
    }

    // No item class of this name is in the tree, so this overload waits for one:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleViewMoreItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleSectionThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleThumbnailStory) {
    }

    // No item class of this name is in the tree, so this overload waits for one:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleThumbnailStoryListItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleTodayStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleVideoThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenContentListing2Column) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenEditorPickBlock) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenFeaturedStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenInterviewsAndDailyCutsBlock) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenPodcastSeriesBlock) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenTaxonomyCarousel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenTaxonomyFeaturedStory) {
    }

    // No item class of this name is in the tree, so this overload waits for one:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListingItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryHeroBannerStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryMoreButton) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySectionHeaderThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySectionHeroBannerStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySpotlightItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryTitleHeaderNormalStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryTitleThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: MiddleSevenStoriesFivePixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: MyFeedArticle) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: NewsletterBannerItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: NormalStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: NumberedCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ParagraphContentItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PodcastEpisodeHeaderItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PodcastEpisodeItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PodcastEpisodeListingHeaderRevampedItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PodcastEpisodeRevampedItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PodcastLoadMoreEpisodeButtonItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PrimaryFeaturedStorySection) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: PrimaryFeaturedStorySectionThumbnails) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ProgramLandingAboutItem) {
    }

    /**
     * Reached from bindProgramLandingTitle. The parameter name differs from the other overloads,
     * but overriding works the same way.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") detailItem: ProgramLandingTitleItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ProgramLandingVideoPlayerItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendForYouSpotlightItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendationBigPictureFullWidth) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendationCarouselList) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendationGridListWithBigImage) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: SimpleDockingSupportVideoItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: SpaceItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: SpotlightItem) {
    }

    // No item class of this name is in the tree, so this overload waits for one:
    // open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: StoryItem) {
    // }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: StyleAndBeautyStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LandingSummitPartnerListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TextParagraphContentItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThemedComponentCta) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThemedComponentLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TitleItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesPrimaryCnarHeroItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesPrimaryCnarThumbnailItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesSecondaryCnarItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TravelStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TrendingArticles) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: VisualStoriesFiveGrid) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: VisualStoriesGridFiniteScrollItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LanvoBexItem2) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchFeatureThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchFeaturedDirectionStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchNumberedCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramPlaylistItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramPlaylistMoreButtonItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchRelatedArticleList) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WellnessAndBuyersStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WomenAndLivingStory) {
    }

    /**
     * Read-only access to the ad settings. The holder gives no other view of adsUnit or
     * adsEnabled.
     */
    fun getAdsUnit(): AdsUnit4 = adsUnit

    fun getAdsEnabled(): Boolean = adsEnabled

    /**
     * Returns nothing, unlike setAdsEnabled, so it cannot be chained after that call.
     */
    fun setAdsUnit(adsUnit: AdsUnit4) {
        this.adsUnit = adsUnit
    }

    /**
     * Returns this, so a caller can enable ads and keep using the holder in one expression.
     */
    fun setAdsEnabled(adsEnabled: Boolean): LandingViewHolder {
        this.adsEnabled = adsEnabled
        return this
    }

    // These items always get their background; the rest only in day mode.
    fun applyItemBackground(item: FeedItem) {
        // The ten types listed get their background whatever the theme is. Any other item gets one
        // only when the context reports day mode. In night mode those rows do not call
        // setBackgroundResource, so the row's background is left as it already was.
        if (item is HomeLuxuryStory
            || item is HomeLifestyleStory
            || item is ThemedComponentCta
            || item is ThemedComponentLabel
            || item is CnaShortsList
            || item is CnaShortsFiveGridItem
            || item is CnaShortsLandingViewMoreItem
            || item is ComponentLineWidthDivider
            || item is Header
            || item is LandingPageTitle
        ) {
            // backgroundColor is used as a resource id here, so it must name a color or drawable
            // resource and not a raw ARGB value.
            itemView.setBackgroundResource(item.backgroundColor)
        } else {
            // The mode comes from the row's own context, so it follows whatever theme that context
            // carries at bind time.
            if (itemView.context.isDayMode()) {
                itemView.setBackgroundResource(item.backgroundColor)
            }
        }
    }


    // Each item type's own entry point, named as the item calls it.
    open fun bindBrief(item: BriefItem) = onItemEvent(item)
    open fun bindBriefSection(item: BriefSection) = onItemEvent(item)
    open fun bindTitle(item: TitleItem) = onItemEvent(item)
    /**
     * These bind overloads share one name and are resolved by the argument's declared type at
     * compile time. A caller that holds the item only as FeedItem cannot reach them and must call
     * with the concrete type.
     */
    open fun bind(item: CnaShortsList) = onItemEvent(item)
    open fun bind(item: CnaTodayStory) = onItemEvent(item)
    open fun bind(item: FeaturedVideosStory) = onItemEvent(item)
    open fun bind(item: HomeTopStories) = onItemEvent(item)
    open fun bind(item: LifestyleVideoThumbnailStory) = onItemEvent(item)
    open fun bind(item: LuxuryHeroBannerStory) = onItemEvent(item)
    open fun bind(item: ParagraphContentItem) = onItemEvent(item)
    open fun bind(item: VisualStoriesFiveGrid) = onItemEvent(item)
    open fun bind(item: VisualStoriesGridFiniteScrollItem) = onItemEvent(item)
    /**
     * ThemedComponentLabel also has its own background rule in applyItemBackground. That rule runs
     * from bindItem and not from this member.
     */
    open fun bind(item: ThemedComponentLabel) = onItemEvent(item)
    open fun bindBrandStudioStory(item: BrandStudioStory) = onItemEvent(item)
    open fun bindCarousel(item: CarouselItem) = onItemEvent(item)
    open fun bindCarouselListingCnar169(item: CarouselListingCnar169Item) = onItemEvent(item)
    open fun bindCarouselListingCnar54(item: CarouselListingCnar54Item) = onItemEvent(item)
    open fun bindCenteredLifestyleTitleCta(item: CenteredLifestyleTitleCta) = onItemEvent(item)
    open fun bindCenteredLuxuryTitleCta(item: CenteredLuxuryTitleCta) = onItemEvent(item)
    open fun bindCnaInsiderStory(item: CnaInsiderStory) = onItemEvent(item)
    open fun bindCnaPodcastList(item: CnaPodcastList) = onItemEvent(item)
    open fun bindCnarInfiniteScrollFeaturedItem(item: CnarInfiniteScrollFeaturedItem) = onItemEvent(item)
    open fun bindCnarInfiniteScrollListing(item: CnarInfiniteScrollListingItem) = onItemEvent(item)
    open fun bindCnarInfiniteScrollListingSSColumnStoryItem(item: CnarInfiniteScrollListingSSColumnStoryItem) = onItemEvent(item)
    open fun bindCnarInfiniteScrollListingViewMore(item: CnarInfiniteScrollListingViewMoreItem) = onItemEvent(item)
    open fun bindCnarLeft5Stories5PixItem(item: CnarLeft5Stories5PixItem) = onItemEvent(item)
    open fun bindCnarLeft7Stories7Pix(item: CnarLeft7Stories7PixItem) = onItemEvent(item)
    open fun bindCnarListing1x4(item: CnarListing1x4Item) = onItemEvent(item)
    open fun bindComponentCta(item: ComponentCta) = onItemEvent(item)
    open fun bindComponentDivider(item: ComponentDivider) = onItemEvent(item)
    open fun bindComponentLabel(item: ComponentLabel) = onItemEvent(item)
    open fun bindComponentLineWidthDivider(item: ComponentLineWidthDivider) = onItemEvent(item)
    /**
     * No onItemEvent overload exists for ContentListing2ColumnCnarItem, so a holder for this item
     * must override this member itself. The same holds for bindPrimaryFeaturedStory, the
     * load-more, related-carousel, secondary-story, taxonomy and trending-topics members below,
     * and onBind(MoreButton).
     */
    open fun bindContentListing2ColumnCnar(item: ContentListing2ColumnCnarItem) {}
    open fun bindDirectionCarouselCiaWidgetItem(item: DirectionCarouselCiaWidgetItem) = onItemEvent(item)
    open fun bindDiscoverNumberedCarousel(item: DiscoverNumberedCarouselItem) = onItemEvent(item)
    open fun bindDiscoverWidgetBlock(item: DiscoverWidgetBlockItem) = onItemEvent(item)
    open fun bindEmbed(item: Embed) = onItemEvent(item)
    open fun bindEntertainmentStory(item: EntertainmentStory) = onItemEvent(item)
    open fun bindFeaturedStory(item: FeaturedStory) = onItemEvent(item)
    open fun bindHeader(item: Header) = onItemEvent(item)
    open fun bindHeaderSection(item: HeaderSectionItem) = onItemEvent(item)
    open fun bindHeroBannerGE(item: HeroBannerGEItem) = onItemEvent(item)
    open fun bindHeroRadioItem(item: HeroRadioItem) = onItemEvent(item)
    open fun bindHeroVideo(item: HeroVideoItem) = onItemEvent(item)
    open fun bindHomeLabel(item: HomeLabel) = onItemEvent(item)
    open fun bindHomeMoreTopStory(item: HomeMoreTopStory) = onItemEvent(item)
    open fun bindInteractive(item: InteractiveItem) = onItemEvent(item)
    open fun bindLandingPageTitle(item: LandingPageTitle) = onItemEvent(item)
    open fun bindLandingScheduleFirstItem(item: LandingScheduleFirstItem) = onItemEvent(item)
    open fun bindLandingScheduleSecondItem(item: LandingScheduleSecondItem) = onItemEvent(item)
    open fun bindLanvoBex(item: LanvoBexItem2) = onItemEvent(item)
    open fun bindLatestNewsCarousel(item: LatestNewsCarouselItem) = onItemEvent(item)
    open fun bindLatestNewsFeaturedStory(item: LatestNewsFeaturedStory) = onItemEvent(item)
    open fun bindLatestVideosStory(item: LatestVideosStory) = onItemEvent(item)
    open fun bindLifeStyleDynamicListing(item: LifeStyleDynamicListing) = onItemEvent(item)
    /**
     * The padding value arrives in the onItemEvent overload as its position parameter. An override
     * of either member gets the same Int.
     */
    open fun bindLifeStyleFeaturedStory(item: LifeStyleFeaturedStory, padding: Int) = onItemEvent(item, padding)
    open fun bindLifeStyleLabel(item: LifeStyleLabel) = onItemEvent(item)
    open fun bindLifeStyleLatestNews(item: LifeStyleLatestNews) = onItemEvent(item)
    open fun bindLifeStyleLuxuryStory(item: LifeStyleLuxuryStory) = onItemEvent(item)
    open fun bindLifeStyleMoreButton(item: LifeStyleMoreButton) = onItemEvent(item)
    open fun bindLifeStyleTodayStory(item: LifeStyleTodayStory) = onItemEvent(item)
    open fun bindLifestyleSectionThumbnailStory(item: LifestyleSectionThumbnailStory) = onItemEvent(item)
    open fun bindLifestyleThumbnailStory(item: LifestyleThumbnailStory) = onItemEvent(item)
    open fun bindListenCarouselListing(item: ListenCarouselListingItem) = onItemEvent(item)
    open fun bindListenContentListing2Column(item: ListenContentListing2Column) = onItemEvent(item)
    open fun bindListenFeaturedStory(item: ListenFeaturedStoryItem) = onItemEvent(item)
    open fun bindListenInterviewsAndDailyCutsBlock(item: ListenInterviewsAndDailyCutsBlock) = onItemEvent(item)
    open fun bindListenTaxonomyCarousel(item: ListenTaxonomyCarousel) = onItemEvent(item)
    open fun bindListenTaxonomyFeaturedStory(item: ListenTaxonomyFeaturedStory) = onItemEvent(item)
    open fun bindLuxuryLabel(item: LuxuryLabel) = onItemEvent(item)
    open fun bindLuxuryMoreButton(item: LuxuryMoreButton) = onItemEvent(item)
    open fun bindLuxurySectionHeaderThumbnailStory(item: LuxurySectionHeaderThumbnailStory) = onItemEvent(item)
    open fun bindLuxurySectionHeroBannerStory(item: LuxurySectionHeroBannerStory) = onItemEvent(item)
    open fun bindLuxurySpotlightItem(item: LuxurySpotlightItem) = onItemEvent(item)
    open fun bindLuxuryTitleThumbnailStory(item: LuxuryTitleThumbnailStory) = onItemEvent(item)
    open fun bindMiddleSevenStoriesFivePix(item: MiddleSevenStoriesFivePixItem) = onItemEvent(item)
    open fun bindMyFeedArticle(item: MyFeedArticle) = onItemEvent(item)
    open fun bindNormalStory(item: NormalStory) = onItemEvent(item)
    open fun bindNumberedCarousel(item: NumberedCarouselItem) = onItemEvent(item)
    open fun bindPodcastEpisodeRevamped(item: PodcastEpisodeRevampedItem) = onItemEvent(item)
    open fun bindPodcastEpisodes(item: PodcastEpisodeItem) = onItemEvent(item)
    open fun bindPodcastLoadMoreEpisodeButton(item: PodcastLoadMoreEpisodeButtonItem) = onItemEvent(item)
    open fun bindPrimaryFeaturedStory(item: PrimaryFeaturedStory) {}
    open fun bindPrimaryFeaturedStorySection(item: PrimaryFeaturedStorySection) = onItemEvent(item)
    open fun bindPrimaryFeaturedStorySectionThumbnails(item: PrimaryFeaturedStorySectionThumbnails) = onItemEvent(item)
    open fun bindProgramLandingAbout(item: ProgramLandingAboutItem) = onItemEvent(item)
    open fun bindProgramLandingTitle(item: ProgramLandingTitleItem) = onItemEvent(item)
    /**
     * Forwards in two steps, first to bindVideoItem and then to onItemEvent. Overriding
     * bindVideoItem therefore catches both entry points, while overriding this member bypasses
     * bindVideoItem.
     */
    open fun bindProgramLandingVideoPlayerItem(item: ProgramLandingVideoPlayerItem) = bindVideoItem(item)
    /**
     * Its only parameter type is ProgramLandingVideoPlayerItem, so despite the general name it
     * serves only that item.
     */
    open fun bindVideoItem(item: ProgramLandingVideoPlayerItem) = onItemEvent(item)
    /** A row with a header view returns it; most rows have none. */
    open fun getHeaderView(): View? = null
    open fun bindRecommendationBigPictureFullWidth(item: RecommendationBigPictureFullWidth) = onItemEvent(item)
    open fun bindRecommendationCarouselList(item: RecommendationCarouselList) = onItemEvent(item)
    open fun bindRecommendationGridListWithBigImage(item: RecommendationGridListWithBigImage) = onItemEvent(item)
    /**
     * This and the next two members have no onItemEvent counterpart. They do nothing until a
     * holder overrides them.
     */
    open fun bindRecommendationGridListWithBigImageLoadMore(item: RecommendationGridListWithBigImageLoadMore) {}
    open fun bindRelatedArticleCarousel(item: RelatedArticleCarousel) {}
    open fun bindSecondaryNormalStory(item: SecondaryNormalStory) {}
    open fun bindSimpleDockingSupportVideoItem(item: SimpleDockingSupportVideoItem) = onItemEvent(item)
    open fun bindSpaceItem(item: SpaceItem) = onItemEvent(item)
    open fun bindSpotlightItem(item: SpotlightItem) = onItemEvent(item)
    open fun bindStyleAndBeautyStory(item: StyleAndBeautyStory) = onItemEvent(item)
    open fun bindTaxonomyItem(item: TaxonomyItem) {}
    open fun bindTextParagraphContent(item: TextParagraphContentItem) = onItemEvent(item)
    open fun bindThemedComponentCta(item: ThemedComponentCta) = onItemEvent(item)
    open fun bindTopStoriesPrimaryCnarHero(item: TopStoriesPrimaryCnarHeroItem) = onItemEvent(item)
    open fun bindTopStoriesPrimaryCnarThumbnailItem(item: TopStoriesPrimaryCnarThumbnailItem) = onItemEvent(item)
    open fun bindTravelStory(item: TravelStory) = onItemEvent(item)
    open fun bindTrendingArticles(item: TrendingArticles) = onItemEvent(item)
    open fun bindTrendingTopics(item: TrendingTopicsItem) {}
    open fun bindWatchCarouselListing(item: WatchCarouselListingItem) = onItemEvent(item)
    open fun bindWatchFeatureThumbnailStory(item: WatchFeatureThumbnailStory) = onItemEvent(item)
    open fun bindWatchFeaturedDirectionStory(item: WatchFeaturedDirectionStory) = onItemEvent(item)
    open fun bindWatchNumberedCarouselItem(item: WatchNumberedCarouselItem) = onItemEvent(item)
    /**
     * Chains to bindWatchProgramCarouselListing, as bindProgramLandingVideoPlayerItem chains to
     * bindVideoItem. Overriding the second member covers calls made through either name.
     */
    open fun bindWatchProgramCarouselListingItem(item: WatchProgramCarouselListingItem) = bindWatchProgramCarouselListing(item)
    open fun bindWatchProgramCarouselListing(item: WatchProgramCarouselListingItem) = onItemEvent(item)
    open fun bindWatchRelatedArticleList(item: WatchRelatedArticleList) = onItemEvent(item)
    open fun bindWatchThumbnailStory(item: WatchThumbnailStory) = onItemEvent(item)
    open fun bindWellnessAndBuyersStory(item: WellnessAndBuyersStory) = onItemEvent(item)
    open fun bindWomenAndLivingStory(item: WomenAndLivingStory) = onItemEvent(item)
    /**
     * The onBind overloads follow the same compile-time overload rule as bind above, each one
     * picked by the concrete item type.
     */
    open fun onBind(item: CnarInfiniteScrollListingSSLabelItem) = onItemEvent(item)
    open fun onBind(item: ExternalContentItem) = onItemEvent(item)
    open fun onBind(item: FeatureListingCiaWidgetItem) = onItemEvent(item)
    /**
     * HomeLuxuryStory is one of the types that always get their background in applyItemBackground,
     * whatever the theme.
     */
    open fun onBind(item: HomeLuxuryStory) = onItemEvent(item)
    /**
     * MoreButton has no onItemEvent overload, so this member does nothing unless a holder
     * overrides it directly.
     */
    open fun onBind(item: MoreButton) {}
    open fun onBind(item: RecommendForYouSpotlightItem) = onItemEvent(item)
    open fun onBind(item: TopStoriesSecondaryCnarItem) = onItemEvent(item)
    open fun onBind(item: WatchProgramPlaylistItem) = onItemEvent(item)
    open fun onBind(item: WatchProgramPlaylistMoreButtonItem) = onItemEvent(item)
    /**
     * The remaining entry members use names of their own, such as onBindNewsletter and on...Bind,
     * but each forwards to the onItemEvent overload for its item type in the same way.
     */
    open fun onBindNewsletter(item: NewsletterBannerItem) = onItemEvent(item)
    /**
     * CnaShortsFiveGridItem and CnaShortsLandingViewMoreItem, bound here and in the next member,
     * are also among the types that always get their background.
     */
    open fun onCnaShortsFiveGridBind(item: CnaShortsFiveGridItem) = onItemEvent(item)
    open fun onCnaShortsLandingViewMoreBind(item: CnaShortsLandingViewMoreItem) = onItemEvent(item)
    open fun onCommentaryBind(item: HomeCommentaryStory) = onItemEvent(item)
    open fun onDirectionCarouselBind(item: DirectionCarouselItem) = onItemEvent(item)
    open fun onDiscoverLabelBind(item: DiscoverLabel) = onItemEvent(item)
    open fun onFeaturedBind(item: HomeFeaturedStory) = onItemEvent(item)
    open fun onListenPodcastSeriesBind(item: ListenPodcastSeriesBlock) = onItemEvent(item)
    open fun onLuxuryThumbnailBind(item: LuxuryThumbnailStory) = onItemEvent(item)
    /**
     * Closes the set of forwarders. A new item type needs both an entry member here and an
     * onItemEvent overload if it is to follow the same override pattern.
     */
    open fun onLuxuryTitleHeaderNormalStoryBind(item: LuxuryTitleHeaderNormalStory) = onItemEvent(item)
}
