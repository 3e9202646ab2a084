package com.zennoren.ui.main.tab

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import items.*
import app.newsletter.NewsletterWidget
import app.playback3.BaseViewHolder
import util.isDayMode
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
import com.zennoren.ui.main.tab.home.LatestNewsVH
import com.zennoren.util.AdsUnit4
import app.story.list.VisualStoriesGridViewHolder
import app.watch.viewholder.AboutShowViewHolder
import app.watch.viewholder.BriefViewHolder
import watch.CarouselViewHolder
import watch.DirectionCarouselCiaWidgetViewHolder
import app.watch.viewholder.DirectionCarouselStoryViewHolder
import app.watch.viewholder.EmbedViewHolder
import app.watch.viewholder.FeatureThumbnailStoryViewHolder
import app.watch.viewholder.FeaturedArticleViewHolder
import app.watch.viewholder.FeaturedCarouselViewHolder
import app.watch.viewholder.FeaturedDirectionStoryViewHolder
import watch.FeaturedStoryViewHolder
import app.watch.viewholder.FeaturedTopStoryViewHolder
import app.watch.viewholder.FirstScheduleProgramViewHolder
import app.watch.viewholder.HeroVideoViewHolder
import app.watch.viewholder.PlaylistMoreButtonViewHolder
import app.watch.viewholder.PlaylistViewHolder
import app.watch.viewholder.ProgramCarouselViewHolder
import app.watch.viewholder.ProgramTitleViewHolder
import app.watch.viewholder.SecondScheduleProgramViewHolder
import app.watch.viewholder.StoryCarouselViewHolder
import app.watch.viewholder.StoryThumbnailViewHolder
import app.watch.viewholder.SupportVideoViewHolder
import app.watch.viewholder.TitleViewHolder
import app.watch.viewholder.VideoDetailViewHolder
import app.watch.viewholder.VideoViewHolder
import watch.WatchCarouselListingViewHolder
import watch.WatchRelatedArticleListViewHolder

/**
 * Base holder for every feed row. Subclasses override only the onItemEvent overloads for their own
 * item type; every other overload stays a no-op. Holders are built through the creators map in the
 * companion, keyed by layout id.
 */
abstract class StoryViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Ads start off. The creating code turns them on with setAdsEnabled.
     */
    private var adsEnabled = false
    /**
     * Default unit until setAdsUnit is called; every new holder starts with LANDING.
     */
    private var adsUnit = AdsUnit4.LANDING

    /**
     * No-op by default. Holders that react to view-state changes override this and observe the
     * given MutableLiveData themselves.
     */
    open fun onViewStateChanged(mutableLiveData: MutableLiveData<ViewState>) {

    }

    /**
     * The background is applied before the divider is toggled. A divider is shown only for
     * navigable items, and hidden ones use GONE so they take no space.
     */
    fun bindItem(item: FeedItem) {
        // This follows the day-mode rule in applyItemBackground. In night mode most items leave
        // the view's current background untouched.
        applyItemBackground(item)
        // The safe call makes layouts without an R.id.divider view skip this step instead of
        // throwing.
        itemView.findViewById<View>(R.id.divider)?.visibility =
            if (item.isNavigable) View.VISIBLE else View.GONE
    }

    /**
     * Default no-op hook for ad rows. The three Booleans sit next to each other, so positional
     * callers can swap them without a compile error; named arguments avoid that.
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
     * Each overload is a do-nothing default; the suppression only silences the warning for the
     * ignored argument. Kotlin picks the overload from the argument's compile-time type. A caller
     * holding the item as a wider type reaches none of these overloads, so callers must pass the
     * concrete item type.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BrandStudioStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BriefItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: BriefSectionItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CarouselListingCnar169Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CarouselListingCnar54Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CenteredLifestyleTitleCtaItem) {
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

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarInfiniteScrollViewMoreItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarLeft5Stories5PixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarLeft7Stories7PixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: CnarListing1x4Item) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentCtaItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentDivider) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ComponentLineWidthDividerItem) {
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

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EditorPickItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EditorsPickCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EmbedItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: EntertainmentStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ExternalContentItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeatureListingCiaWidgetItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeaturedStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: FeaturedVideosStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HeaderItem) {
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

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeLifestyleStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeLuxuryStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeMoreTopStories) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: HomeTopStories) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: InteractiveItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LandingPageTitleItem) {
    }

    /**
     * The parameter is named itemLanding here, not item. Callers using named arguments must use
     * that name, and overrides that rename it draw a compiler warning.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") itemLanding: LandingScheduleFirstItem) {
    }

    /**
     * Same itemLanding parameter name as the first-schedule overload, so named-argument callers
     * must match it.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") itemLanding: LandingScheduleSecondItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LandingSummitSpeakerListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestNewsCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestNewsFeaturedItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LatestVideosStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleDynamicListing) {
    }

    /**
     * This overload also takes the row position. A single-argument call with a
     * LifeStyleFeaturedStory does not resolve to it.
     */
    open fun onItemEvent(
        @Suppress("UNUSED_PARAMETER") item: LifeStyleFeaturedStory,
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLatestNewsItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLeftSectionItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleLuxuryStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleMoreButton) {
    }

    /**
     * This one takes a position too, like the LifeStyleFeaturedStory overload. Overrides must keep
     * both parameters to be called.
     */
    open fun onItemEvent(
        @Suppress("UNUSED_PARAMETER") item: LifeStyleSectionFeaturedStoryItem,
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleSectionItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifeStyleViewMoreItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleSectionThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleThumbnailStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleThumbnailStoryListItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleTodayStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LifestyleVideoThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenContentListing2Column) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenEditorPickItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenFeaturedStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenInterviewsAndDailyCutsBlock) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenPodcastSeriesBlock) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenTaxonomyCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListenTaxonomyFeaturedStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryHeroBannerStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryMoreButton) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySectionHeaderThumbnailStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySectionHeroBannerItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxurySpotlightItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryThumbnailStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryTitleHeaderNormalStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LuxuryTitleThumbnailStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: MiddleSevenStoriesFivePixItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: MyFeedArticleItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: NewsletterBannerItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: NormalStoryItem) {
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
     * The parameter is named detailItem. Named-argument callers and overrides need to keep that
     * name.
     */
    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") detailItem: ProgramLandingTitleItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ProgramLandingVideoItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendForYouSpotlightItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: RecommendationBigPictureItem) {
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

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: StoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: StyleAndBeautyItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: SummitPartnerListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TextParagraphContentItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThemedComponentCtaItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThemedComponentLabel) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: ThumbnailStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TitleItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesPrimaryCnarHeroItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesPrimaryCnarThumbnailItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TopStoriesSecondaryCnarItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TravelStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: TrendingArticles) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: VisualStoriesFiveGrid) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: VisualStoriesGridFiniteScroll) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LanvoBexItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: LanvoBexItem2) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchFeatureThumbnailItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchFeaturedDirectionStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchNumberedCarouselItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramCarouselListingItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramPlaylistItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchProgramPlaylistMoreButtonItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchRelatedArticleListItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WatchThumbnailStoryItem) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WellnessAndBuyersStory) {
    }

    open fun onItemEvent(@Suppress("UNUSED_PARAMETER") item: WomenAndLivingStory) {
    }

    /**
     * Plain accessors over the private fields. Reading the ads unit before setAdsUnit gives
     * LANDING.
     */
    fun getAdsUnit(): AdsUnit4 = adsUnit

    /**
     * Reading this before setAdsEnabled gives false.
     */
    fun getAdsEnabled(): Boolean = adsEnabled

    /**
     * Returns Unit, unlike setAdsEnabled, so it cannot be chained.
     */
    fun setAdsUnit(adsUnit: AdsUnit4) {
        this.adsUnit = adsUnit
    }

    /**
     * Returns this so the call can be chained right after creation.
     */
    fun setAdsEnabled(adsEnabled: Boolean): StoryViewHolder {
        this.adsEnabled = adsEnabled
        return this
    }

    // These items always get their background; the rest only in day mode.
    fun applyItemBackground(item: FeedItem) {
        // The check uses `is`, so subclasses of these listed types also always get their
        // background.
        if (item is HomeLuxuryStory
            || item is HomeLifestyleStoryItem
            || item is ThemedComponentCtaItem
            || item is ThemedComponentLabel
            || item is CnaShortsList
            || item is CnaShortsFiveGridItem
            || item is CnaShortsLandingViewMoreItem
            || item is ComponentLineWidthDividerItem
            || item is HeaderItem
            || item is LandingPageTitleItem
        ) {
            // item.backgroundColor is passed as a resource id, so it must name a drawable or color
            // resource. A plain color int here would fail resource lookup.
            itemView.setBackgroundResource(item.backgroundColor)
        } else {
            // In night mode nothing is set here. The view keeps whatever background it already
            // had, including one left from an earlier bind.
            if (itemView.context.isDayMode) {
                itemView.setBackgroundResource(item.backgroundColor)
            }
        }
    }

    /**
     * Holds the layout-to-factory table and the factories themselves.
     */
    companion object {

        /**
         * Each key is a layout resource id, and each value builds the holder for that layout.
         * mapOf keeps insertion order, and for a repeated key the last pair wins. A lookup for
         * item_featured_story therefore yields createFeaturedStoryAlt, and a repeated
         * item_centered_lifestyle_title_cta yields createCenteredLifestyleTitleCtaAlt. A layout id
         * not in the table gives null from get.
         */
        val creators: Map<Int, (ViewGroup, ItemClickListener, Boolean) -> StoryViewHolder> = mapOf(
            R.layout.item_landing_header to ::createLandingHeader,
            R.layout.item_landing_page_title to ::createLandingPageTitle,
            R.layout.item_home_label to ::createHomeLabel,
            R.layout.item_story to ::createStory,
            R.layout.item_thumbnail_story to ::createThumbnailStory,
            R.layout.item_home_featured_story to ::createHomeFeaturedStory,
            R.layout.item_featured_story to ::createFeaturedStory,
            R.layout.layout_primary_section to ::createPrimarySection,
            R.layout.item_featured_top_story_section to ::createFeaturedTopStorySection,
            R.layout.item_featured_top_story_section_thumbnails to ::createFeaturedTopStoryThumbnails,
            R.layout.item_thumbnail_story_primary to ::createThumbnailStoryPrimary,
            R.layout.item_trending_topics_list to ::createTrendingTopicsList,
            R.layout.item_my_feed_list to ::createMyFeedList,
            R.layout.item_story_secondary to ::createStorySecondary,
            R.layout.item_more to ::createMore,
            R.layout.item_related_article_list to ::createRelatedArticleList,
            R.layout.item_featured_latest_news to ::createFeaturedLatestNews,
            R.layout.item_story_latest_news to ::createStoryLatestNews,
            R.layout.item_interactive to ::createInteractive,
            R.layout.item_landing_spotlight to ::createLandingSpotlight,
            R.layout.item_editor_pick_carousel to ::createEditorPickCarousel,
            R.layout.item_discover_label to ::createDiscoverLabel,
            R.layout.item_taxonomy_listing to ::createTaxonomyListing,
            R.layout.item_external_content_carousel to ::createExternalContentCarousel,
            R.layout.item_discover_numbered_carousel to ::createDiscoverNumberedCarousel,

            R.layout.item_title to ::createTitle,
            R.layout.item_brief to ::createBrief,
            R.layout.item_watch_hero_video to ::createWatchHeroVideo,
            R.layout.item_simple_docking_support_video to ::createSimpleDockingSupportVideo,
            R.layout.item_watch_related_article_list to ::createWatchRelatedArticleList,
            R.layout.item_watch_carousel_listing to ::createWatchCarouselListing,
            R.layout.item_watch_program_carousel_listing to ::createWatchProgramCarouselListing,
            R.layout.item_watch_numbered_carousel to ::createWatchNumberedCarousel,
            R.layout.item_watch_direction_carousel_story_container to ::createWatchDirectionCarouselStoryContainer,
            R.layout.item_watch_taxonomy_direction_carousel_story_container to ::createWatchTaxonomyDirectionCarouselStoryContainer,
            R.layout.item_watch_featured_top_story to ::createWatchFeaturedTopStory,
            R.layout.item_watch_featured_story to ::createWatchFeaturedStory,
            R.layout.item_watch_first_schedule_program to ::createWatchFirstScheduleProgram,
            R.layout.item_watch_second_schedule_program to ::createWatchSecondScheduleProgram,

            R.layout.item_listen_hero_radio to ::createListenHeroRadio,
            R.layout.item_listen_hero_radio_upcoming to ::createListenHeroRadioUpcoming,

            R.layout.item_listen_direction_carousel to ::createListenDirectionCarousel,
            R.layout.item_listen_featured_story to ::createListenFeaturedStory,

            R.layout.item_recommend_for_you_big_picture to ::createRecommendForYouBigPicture,
            R.layout.item_recommend_for_you_spotlight to ::createRecommendForYouSpotlight,
            R.layout.item_recommend_for_you_load_more_big_picture to ::createRecommendForYouLoadMoreBigPicture,
            R.layout.item_discover_recommendation_grid_list to ::createDiscoverRecommendationGridList,
            R.layout.item_discover_recommendation_grid_list_with_big_image to ::createDiscoverRecommendationGridListWithBigImage,
            R.layout.item_discover_recommendation_grid_list_with_big_image_load_more to ::createDiscoverRecommendationGridListWithBigImageLoadMore,
            R.layout.item_discover_recommendation_carousel_list to ::createDiscoverRecommendationCarouselList,
            R.layout.item_discover_big_picture_full_width_two_items to ::createDiscoverBigPictureFullWidthTwoItems,

            R.layout.lifestyle_item_featured_story to ::createLifestyleFeaturedStory,
            R.layout.lifestyle_item_thumbnail_story_list to ::createLifestyleThumbnailStoryList,
            R.layout.lifestyle_item_latest_news to ::createLifestyleLatestNews,
            R.layout.lifestyle_item_label to ::createLifestyleLabel,

            R.layout.lifestyle_item_dynamic_listing to ::createLifestyleDynamicListing,
            R.layout.item_cnar_listing_1_4 to ::createCnarListing14,

            R.layout.lifestyle_item_section_component to ::createLifestyleSectionComponent,
            R.layout.lifestyle_item_section_component_left to ::createLifestyleSectionComponentLeft,
            R.layout.lifestyle_item_view_more to ::createLifestyleViewMore,
            R.layout.item_numbered_carousel to ::createNumberedCarousel,

            R.layout.item_listen_carousel_listing to ::createListenCarouselListing,
            R.layout.item_listen_taxonomy_featured_story to ::createListenTaxonomyFeaturedStory,
            R.layout.item_listen_taxonomy_carousel to ::createListenTaxonomyCarousel,

            R.layout.item_listen_content_listing_2_column to ::createListenContentListing2Column,

            R.layout.item_content_listing_2_column_cnar to ::createContentListing2ColumnCnar,

            R.layout.item_carousel_listing_cnar_54 to ::createCarouselListingCnar54,
            R.layout.item_carousel_listing_cnar_169 to ::createCarouselListingCnar169,

            R.layout.item_leader_ad to ::createLeaderAd,

            R.layout.item_watch_program_playlist to ::createWatchProgramPlaylist,
            R.layout.item_watch_program_playlist_more_button to ::createWatchProgramPlaylistMoreButton,
            R.layout.item_watch_featured_top_cia_widget to ::createWatchFeaturedTopCiaWidget,
            R.layout.item_watch_direction_carousel_cia_widget_container to ::createWatchDirectionCarouselCiaWidgetContainer,
            R.layout.item_watch_program_landing_title to ::createWatchProgramLandingTitle,

            R.layout.item_video_details_player to ::createVideoDetailsPlayer,
            R.layout.item_video_player to ::createVideoPlayer,
            R.layout.item_watch_program_landing_about to ::createWatchProgramLandingAbout,

            R.layout.item_feature_listing_cia_widget_carousel to ::createFeatureListingCiaWidgetCarousel,

            R.layout.item_podcast_episode_list to ::createPodcastEpisodeList,
            R.layout.item_podcast_revamped_episode_list to ::createPodcastRevampedEpisodeListItem,
            R.layout.item_podcast_load_more_episode_button to ::createPodcastLoadMoreEpisodeButton,
            R.layout.item_podcast_episode_listing_header to ::createPodcastEpisodeListingHeader,
            R.layout.item_podcast_episode_header_revamped to ::createPodcastEpisodeHeaderRevamped,

            R.layout.lifestyle_item_section_header_story to ::createLifestyleSectionHeaderStory,
            R.layout.lifestyle_section_thumbnail_story_list to ::createLifestyleSectionThumbnailList,

            R.layout.luxury_item_hero_banner_story to ::createLuxuryHeroBannerStory,
            R.layout.luxury_item_title_thumbnail_story to ::createLuxuryTitleThumbnailStory,
            R.layout.luxury_item_title_header_normal_story to ::createLuxuryTitleHeaderNormalStory,
            R.layout.luxury_item_title_header_normal_story_left to ::createLuxuryTitleHeaderNormalStoryLeft,
            R.layout.luxury_item_title_header_normal_story_right to ::createLuxuryTitleHeaderNormalStoryRight,
            R.layout.item_landing_luxury_spotlight to ::createLandingLuxurySpotlight,
            R.layout.luxury_item_view_more to ::createLuxuryViewMore,
            R.layout.item_header_section to ::createHeaderSection,
            R.layout.item_brief_section to ::createBriefSection,
            R.layout.luxury_item_label to ::createLuxuryLabel,
            R.layout.luxury_thumbnail_list to ::createLuxuryThumbnailList,
            R.layout.luxury_item_section_header_story to ::createLuxurySectionHeaderStory,
            R.layout.luxury_section_item_hero_banner_story to ::createLuxurySectionHeroBannerStory,
            R.layout.luxury_section_thumbnail_list to ::createLuxurySectionThumbnailList,

            R.layout.luxury_item_section_header_thumbnail_story to ::createLuxurySectionHeaderThumbnailStory,

            R.layout.item_related_article_normal to ::createRelatedArticleNormal,
            R.layout.item_related_article_thumbnail to ::createRelatedArticleThumbnail,
            R.layout.item_featured_story to ::createFeaturedStoryAlt,
            R.layout.lifestyle_item_video_thumbnail_story to ::createLifestyleVideoThumbnailStory,
            R.layout.item_loading to ::createLoading,
            R.layout.item_space to ::createSpace,

            R.layout.item_listen_featured_story_infinity to ::createListenFeaturedStoryInfinity,
            R.layout.item_watch_featured_direction_story to ::createWatchFeaturedDirectionStory,
            R.layout.item_thumbnail_story_common to ::createThumbnailStoryCommon,
            R.layout.item_watch_feature_thumbnail_story_content to ::createWatchFeatureThumbnailStoryContent,
            R.layout.item_landing_embed to ::createLandingEmbed,

            R.layout.item_summit_about_block to ::createSummitAboutBlock,
            R.layout.item_summit_schedule_listing_parent to ::createSummitScheduleListingParent,
            R.layout.item_summit_speaker_listing_parent to ::createSummitSpeakerListingParent,
            R.layout.item_summit_partner_listing_parent to ::createSummitPartnerListingParent,

            R.layout.item_newsletter_banner to ::createNewsletterBanner,

            R.layout.item_paragraph_content to ::createParagraphContent,
            R.layout.item_text_paragraph_content to ::createTextParagraphContent,

            R.layout.item_hero_banner_ge to ::createHeroBannerGe,

            R.layout.item_discover_widget to ::createDiscoverWidget,

            R.layout.item_component_divider to ::createComponentDivider,
            R.layout.item_component_label to ::createComponentLabel,
            R.layout.item_themed_component_label to ::createThemedComponentLabel,
            R.layout.item_component_cta to ::createComponentCta,
            R.layout.item_themed_component_cta to ::createThemedComponentCta,

            R.layout.layout_home_top_stories to ::createHomeTopStories,
            R.layout.item_cna_today_story to ::createCnaTodayStory,
            R.layout.item_cna_insider_story to ::createCnaInsiderStory,
            R.layout.item_latest_videos_story to ::createLatestVideosStory,
            R.layout.item_home_cna_commentary to ::createHomeCnaCommentary,
            R.layout.item_brand_studio_story to ::createBrandStudioStory,
            R.layout.item_podcast_list to ::createPodcastList,
            R.layout.item_home_luxury_story to ::createHomeLuxuryStory,
            R.layout.item_home_lifestyle_story to ::createHomeLifestyleStory,
            R.layout.item_more_top_stories to ::createMoreTopStories,
            R.layout.item_trending_articles to ::createTrendingArticles,


            R.layout.item_cna_shorts_list to ::createCnaShortsList,
            R.layout.item_cna_shorts_five_grid_list to ::createCnaShortsFiveGridList,
            R.layout.item_cna_shorts_landing_view_more_list to ::createCnaShortsLandingViewMoreList,

            R.layout.item_cnar_infinite_scroll_listing to ::createInfiniteScrollListing,
            R.layout.item_cnar_infinite_scroll_listing_view_more to ::createInfiniteScrollListingViewMore,
            R.layout.item_cnar_infinite_scroll_listing_ss_label to ::createInfiniteScrollListingSsLabel,
            R.layout.item_cnar_infinite_scroll_listing_ss_featured to ::createInfiniteScrollListingSsFeatured,
            R.layout.item_cnar_infinite_scroll_listing_ss_column_story to ::createInfiniteScrollListingSsColumnStory,
            R.layout.item_visual_stories to ::createVisualStories,
            R.layout.component_visual_stories_five_grid to ::createVisualStoriesFiveGrid,
            R.layout.item_visual_stories_grid_finite_scroll to ::createVisualStoriesGridFiniteScroll,

            R.layout.item_latest_news_compose to ::createLatestNewsCompose,

            R.layout.item_centered_lifestyle_title_cta to ::createCenteredLifestyleTitleCta,
            R.layout.item_centered_lifestyle_title_cta to ::createCenteredLifestyleTitleCtaAlt,
            R.layout.item_centered_lx_title_cta to ::createCenteredLxTitleCta,
            R.layout.item_entertainment_story to ::createEntertainmentStory,
            R.layout.item_featured_video_story to ::createFeaturedVideoStory,
            R.layout.item_style_beauty_story to ::createStyleBeautyStory,
            R.layout.item_women_living_story to ::createWomenLivingStory,
            R.layout.item_travel_story to ::createTravelStory,
            R.layout.item_wellness_and_buyers_story to ::createWellnessAndBuyersStory,
            R.layout.item_lifestyle_today_story to ::createLifestyleTodayStory,
            R.layout.item_lifestyle_luxury to ::createLifestyleLuxury,
            R.layout.listen_interview_and_daily_cuts_block to ::createListenInterviewAndDailyCutsBlock,
            R.layout.listen_editor_pick to ::createListenEditorPick,
            R.layout.listen_podcast_series to ::createListenPodcastSeries,
            R.layout.item_horizontal_divider to ::createHorizontalDivider,
            R.layout.item_top_stories_primary_cnar_hero to ::createTopStoriesPrimaryCnarHero,
            R.layout.item_top_stories_primary_cnar_thumbnail to ::createTopStoriesPrimaryCnarThumbnail,
            R.layout.item_top_stories_secondary_cnar to ::createTopStoriesSecondaryCnar,
            R.layout.item_cnar_left_5_stories_5_pix to ::createCnarLeft5Stories5Pix,
            R.layout.item_cnar_left_7_stories_7_pix to ::createCnarLeft7Stories7Pix,
            R.layout.item_middle_7_stories_5pix to ::createMiddle7StoriesFivePix,

            )

        /**
         * All factories share the signature (ViewGroup, ItemClickListener, Boolean) ->
         * StoryViewHolder so they fit the creators map as function references. Changing the
         * parameter list breaks those references. hasAds is passed through unchanged.
         */
        fun createLandingHeader(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LandingHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHomeLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HomeLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTrendingTopicsList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TrendingTopicsViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createMyFeedList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return MyFeedViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return StoryItemViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailStoryHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_featured_story key maps to createFeaturedStoryAlt later in the table, which
            // overrides this entry.
            return FeaturedStoryViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createStorySecondary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return StorySecondaryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return MoreButtonViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createRelatedArticleList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RelatedArticleListHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedLatestNewsViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createStoryLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return StoryLatestNewsViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInteractive(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return InteractiveViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createEditorPickCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return EditorPickCarouselHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return DiscoverLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTaxonomyListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TaxonomyListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createExternalContentCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ExternalContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The discover numbered carousel uses NumberedCarouselViewHolder. The plain
            // item_numbered_carousel layout uses CarouselViewHolder2 instead.
            return NumberedCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createBrief(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return BriefViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchHeroVideo(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HeroVideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createSimpleDockingSupportVideo(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SupportVideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchRelatedArticleList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return WatchRelatedArticleListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return WatchCarouselListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchProgramCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ProgramCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The watch numbered carousel layout is served by FeaturedCarouselViewHolder.
            return FeaturedCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchDirectionCarouselStoryContainer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The plain watch direction carousel uses DirectionCarouselStoryViewHolder. The
            // taxonomy variant below uses a different holder.
            return DirectionCarouselStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchTaxonomyDirectionCarouselStoryContainer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The taxonomy direction carousel layout is served by StoryCarouselViewHolder.
            return StoryCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFeaturedTopStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedTopStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // This FeaturedStoryViewHolder is the one from the watch package, not
            // FeaturedStoryViewHolder2.
            return FeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFirstScheduleProgram(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FirstScheduleProgramViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchSecondScheduleProgram(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SecondScheduleProgramViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenHeroRadio(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RadioHeroViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenHeroRadioUpcoming(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenHeroRadioUpcomingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenDirectionCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The listen direction carousel uses CarouselViewHolder from the watch package.
            return CarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenFeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createRecommendForYouBigPicture(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RecommendedBigPictureViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createRecommendForYouSpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The recommend-for-you spotlight uses SpotlightViewHolder. The landing spotlight uses
            // SpotlightViewHolder2.
            return SpotlightViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createRecommendForYouLoadMoreBigPicture(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The recommend-for-you load-more big picture is served by
            // RelatedArticleLoadMoreViewHolder.
            return RelatedArticleLoadMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverRecommendationGridList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The plain recommendation grid uses RecommendationGridViewHolder. Its big-image
            // load-more variant uses RecommendationGridViewHolder2.
            return RecommendationGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverRecommendationGridListWithBigImage(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The grid-with-big-image layout is served by RelatedArticleGridHolder, not a
            // recommendation holder.
            return RelatedArticleGridHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverRecommendationGridListWithBigImageLoadMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The load-more version of the big-image grid uses RecommendationGridViewHolder2.
            return RecommendationGridViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverRecommendationCarouselList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RecommendationCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverBigPictureFullWidthTwoItems(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return DiscoverBigPictureTwoItemsViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The lifestyle featured story uses FeaturedStoryViewHolder5.
            return FeaturedStoryViewHolder5.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleThumbnailStoryList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleThumbnailStoryListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The lifestyle latest-news layout uses LatestNewsPagerVH, separate from the home
            // LatestNewsVH.
            return LatestNewsPagerVH.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleDynamicListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnarListing14(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The CNAR 1x4 listing is served by ListingViewHolder.
            return ListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleSectionComponent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleSectionComponentLeft(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SectionComponentLeftViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_numbered_carousel layout is served by CarouselViewHolder2.
            return CarouselViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createListenCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenCarouselHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenTaxonomyFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TaxonomyFeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenTaxonomyCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TaxonomyCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenContentListing2Column(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createContentListing2ColumnCnar(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The two-column CNAR listing uses ContentListing2ColVH. The listen two-column layout
            // uses ListenContentViewHolder.
            return ContentListing2ColVH.create(parent, itemClickListener, hasAds)
        }

        fun createCarouselListingCnar54(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The 5:4 carousel layout uses CarouselListingViewHolder2.
            return CarouselListingViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createCarouselListingCnar169(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The 16:9 carousel layout uses CarouselListingViewHolder.
            return CarouselListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLeaderAd(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LeaderAdViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchProgramPlaylist(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PlaylistViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchProgramPlaylistMoreButton(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PlaylistMoreButtonViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFeaturedTopCiaWidget(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedArticleViewHolder.create(parent, itemClickListener, hasAds)
        }


        fun createWatchProgramLandingAbout(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return AboutShowViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createVideoDetailsPlayer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return VideoDetailViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createVideoPlayer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return VideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchDirectionCarouselCiaWidgetContainer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return DirectionCarouselCiaWidgetViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchProgramLandingTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ProgramTitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeatureListingCiaWidgetCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return CarouselWidgetHolder.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastEpisodeList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The older episode-list layout uses PodcastEpisodeListViewHolder2.
            return PodcastEpisodeListViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastRevampedEpisodeListItem(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The revamped episode-list layout uses PodcastEpisodeListViewHolder, without the
            // suffix.
            return PodcastEpisodeListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastLoadMoreEpisodeButton(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LoadMoreEpisodeViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastEpisodeListingHeader(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PodcastEpisodeHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastEpisodeHeaderRevamped(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The revamped episode header is served by SeasonHeaderViewHolder.
            return SeasonHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleSectionHeaderStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleSectionHeaderStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleSectionThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleSectionThumbnailListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryHeroBannerStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LuxuryBannerVH.create(parent, itemClickListener, hasAds)
        }

        fun createRelatedArticleNormal(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RelatedArticleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createRelatedArticleThumbnail(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return RelatedArticleViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryTitleHeaderNormalStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The centered title-header story uses NormalStoryHeaderHolder. The left and right
            // variants below each have their own holder.
            return NormalStoryHeaderHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryTitleHeaderNormalStoryLeft(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LuxuryTitleHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryTitleHeaderNormalStoryRight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TitleHeaderStoryRightHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryTitleThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TitleThumbnailViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxurySectionHeaderStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SectionHeaderStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ViewMoreHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedStoryAlt(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // This is the factory that item_featured_story resolves to in the creators table,
            // because it is the later pair for that key.
            return FeaturedStoryDelegate.create(parent, itemClickListener, hasAds)
        }

        fun createLandingPageTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LandingTitleHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHeaderSection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HeaderSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createBriefSection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return BriefSectionHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxuryLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LuxuryLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxurySectionHeaderThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // Same contract as the other factories. The arguments are only wrapped across lines.
            return LuxurySectionHeaderThumbnailStoryViewHolder.create(
                parent,
                itemClickListener,
                hasAds
            )
        }

        fun createLuxurySectionHeroBannerStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HeroBannerStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLuxurySectionThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailListHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleVideoThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return VideoThumbnailStoryHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLoading(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LoadingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createSpace(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SpaceViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenFeaturedStoryInfinity(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenFeaturedStoryInfinityViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFeaturedDirectionStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedDirectionStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createThumbnailStoryCommon(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return StoryThumbnailViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWatchFeatureThumbnailStoryContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeatureThumbnailStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLandingLuxurySpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LuxurySpotlightViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLandingSpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The landing spotlight uses SpotlightViewHolder2. The recommend-for-you spotlight
            // uses SpotlightViewHolder.
            return SpotlightViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createPrimarySection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PrimarySectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedTopStorySection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedTopStorySection.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedTopStoryThumbnails(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailsSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createThumbnailStoryPrimary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailStoryPrimaryHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHomeFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The home featured story uses FeaturedStoryViewHolder4.
            return FeaturedStoryViewHolder4.create(parent, itemClickListener, hasAds)
        }

        fun createHomeTopStories(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TopStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnaTodayStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TodayStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnaInsiderStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return InsiderStoryHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLatestVideosStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LatestVideosViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHomeCnaCommentary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return CommentaryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createPodcastList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PodcastListViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createBrandStudioStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return BrandStudioStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHomeLuxuryStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HomeLuxuryStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHomeLifestyleStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleStoryViewHolder.create(parent, itemClickListener, hasAds)
        }


        fun createMoreTopStories(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return MoreTopStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTrendingArticles(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The trending articles layout is served by RelatedArticlesViewHolder.
            return RelatedArticlesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnaShortsList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ShortsCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnaShortsFiveGridList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ShortsFiveGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnaShortsLandingViewMoreList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ShortsViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInfiniteScrollListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return CnarInfiniteViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInfiniteScrollListingViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return InfiniteScrollViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInfiniteScrollListingSsLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The infinite-scroll SS label uses LabelViewHolder.
            return LabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInfiniteScrollListingSsFeatured(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The infinite-scroll SS featured layout is served by TwoStoriesViewHolder.
            return TwoStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createInfiniteScrollListingSsColumnStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The SS column story uses CnaInfiniteScrollViewHolder, separate from
            // CnarInfiniteViewHolder for the plain listing.
            return CnaInfiniteScrollViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createVisualStories(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_visual_stories layout uses VisualStoriesViewHolder2. The finite-scroll grid
            // uses VisualStoriesViewHolder.
            return VisualStoriesViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createVisualStoriesFiveGrid(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return VisualStoriesGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createVisualStoriesGridFiniteScroll(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return VisualStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLatestNewsCompose(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // This uses the LatestNewsVH imported from the home package.
            return LatestNewsVH.create(parent, itemClickListener, hasAds)
        }

        fun createCenteredLifestyleTitleCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // This builds the same holder as createCenteredLifestyleTitleCtaAlt. Both are
            // registered under the same layout key.
            return CenteredLifestyleTitleCtaViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCenteredLifestyleTitleCtaAlt(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // This is identical to createCenteredLifestyleTitleCta. As the later pair for that
            // key, it is the one the table keeps.
            return CenteredLifestyleTitleCtaViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCenteredLxTitleCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The centered lx title CTA uses CenteredTitleViewHolder.
            return CenteredTitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createEntertainmentStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return EntertainmentStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createFeaturedVideoStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return FeaturedVideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createStyleBeautyStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The style-and-beauty story uses FeaturedStoryViewHolder3.
            return FeaturedStoryViewHolder3.create(parent, itemClickListener, hasAds)
        }

        fun createWomenLivingStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return WomenLivingStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTravelStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TravelStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createWellnessAndBuyersStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return WellnessBuyersStoryHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleTodayStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LifestyleTodayStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLifestyleLuxury(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return LuxuryLifestyleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenInterviewAndDailyCutsBlock(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ListenInterviewViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenEditorPick(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return EditorPickViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createListenPodcastSeries(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return PodcastSeriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createHorizontalDivider(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_horizontal_divider layout uses HorizontalDividerViewHolder. The component
            // divider uses DividerViewHolder.
            return HorizontalDividerViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTopStoriesPrimaryCnarHero(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return TopStoriesPrimaryCnarHeroVH.create(parent, itemClickListener, hasAds)
        }

        fun createTopStoriesPrimaryCnarThumbnail(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThumbnailStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTopStoriesSecondaryCnar(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SecondaryStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createCnarLeft5Stories5Pix(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return CnarLeft5Stories5PixVH.create(parent, itemClickListener, hasAds)
        }

        fun createCnarLeft7Stories7Pix(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return CnarLeft7Stories7PixVH.create(parent, itemClickListener, hasAds)
        }

        fun createMiddle7StoriesFivePix(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return MiddleSevenStoriesFivePixVH.create(parent, itemClickListener, hasAds)
        }

        fun createHeroBannerGe(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return HeroBannerViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createDiscoverWidget(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return DiscoverWidgetViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createNewsletterBanner(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return NewsletterBannerViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createParagraphContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_paragraph_content layout is served by ParagraphComponentViewHolder.
            return ParagraphComponentViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createTextParagraphContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The item_text_paragraph_content layout is served by ParagraphContentViewHolder. The
            // two paragraph holder names are crossed relative to their layouts.
            return ParagraphContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createSummitAboutBlock(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SummitAboutViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createSummitScheduleListingParent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SummitScheduleViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createSummitSpeakerListingParent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The summit speaker listing uses LandingSummitSpeakersListingVH.
            return LandingSummitSpeakersListingVH.create(parent, itemClickListener, hasAds)
        }

        fun createSummitPartnerListingParent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return SummitPartnerListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createLandingEmbed(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return EmbedViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createComponentDivider(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The component divider layout uses DividerViewHolder.
            return DividerViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createComponentLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ComponentLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createThemedComponentLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            return ThemedLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        fun createComponentCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The plain component CTA uses CtaViewHolder2.
            return CtaViewHolder2.create(parent, itemClickListener, hasAds)
        }

        fun createThemedComponentCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): StoryViewHolder {
            // The themed component CTA uses CtaViewHolder, without the suffix.
            return CtaViewHolder.create(parent, itemClickListener, hasAds)
        }
    }

    /**
     * Callbacks from holders back to their host. All members are abstract except shouldShowAds,
     * onComponentStateChanged, getComponentState, loadWithCallbacks and onDismiss, which have
     * defaults here.
     */
    interface ItemClickListener {
        /**
         * The item arrives as Any, so implementations have to check its type themselves.
         */
        fun onItemAction(baseItem: Any)
        /**
         * The parent story is passed with its developing stories, so the receiver knows which
         * story they belong to.
         */
        fun onDevelopingStoryClick(
            developingStories: StoryResponse.DevelopingStories,
            parent: Story,
        )

        fun onViewAllClick()
        fun onLinkClick(url: String)
        fun onUrlClick(urlItem: UrlItem)
        fun onUrlOpen(urlItem: UrlItem)
        fun onHeaderClick()
        fun onRetry()
        fun onRefresh()
        fun onLoadMore()
        fun onProgramFollow(program: ProgramDetails)
        fun onProgramUnfollow(program: ProgramDetails)
        fun onProgramClick(program: ProgramDetails)
        fun onSectionClick(sectionId: String, sectionTitle: String)
        fun onVideoClick(video: VideoMedia, position: Int)
        /**
         * The argument can be null, so implementations must handle a missing item.
         */
        fun onObjectClick(storyItem: Any?)
        /**
         * videos may be null, while title, originId and baseVideoId are always non-null.
         */
        fun onVideoPlaylistClick(title: String, originId: String, videos: List<VideoMedia.BrightCoveMedia>?, baseVideoId: String)
        fun onItemPositionChanged(originId: String, position: Int)
        /**
         * rules may be an empty list. resultAscending and index go through exactly as the holder
         * passes them.
         */
        fun onFilterChanged(id: String, rules: List<String>, index: Int, resultAscending: Boolean, title: String)
        fun onWidgetClick(item: DiscoverWidget)
        fun onShareClick(widget: NewsletterWidget)
        fun onPositionSelected(position: Int)
        /**
         * With this default, ads stay off unless an implementation overrides it to return true.
         */
        fun shouldShowAds(): Boolean {
            return false
        }

        fun onBookmarkChanged(bookmarked: Boolean, bookmarkInfo: BookmarkInfo)
        fun onToggle(isNavigable: Boolean)
        fun onParagraphClick(paragraph: ParagraphContentComponent)
        /**
         * The default discards the state, so nothing persists unless an implementation stores it.
         */
        fun onComponentStateChanged(componentId: String, state: FiniteViewMoreState) {}
        /**
         * null means no stored state. With the default, that is the answer for every id.
         */
        fun getComponentState(componentId: String): FiniteViewMoreState? = null

        /**
         * The default never loads anything. It calls onError at once on the caller's thread and
         * never calls onSuccess, and originalId and setIndex are ignored. Callers must handle
         * onError firing before this returns.
         */
        fun loadWithCallbacks(originalId: String, setIndex: Int, onSuccess: (Int) -> Unit, onError: () -> Unit) {
            onError.invoke()
        }

        /**
         * video defaults to null, so callers without a video can leave it out.
         */
        fun onItemOptionsClick(view: View, feedItem: Any?, bookmarked: Boolean, video: Video? = null)

        /**
         * The key may be null, and the default ignores the call.
         */
        fun onDismiss(key: String?) {}

        fun onFullscreenMediaClick(media: FullscreenMedia, position: Int)
        /**
         * The timer is handed over together with the holder that started it.
         */
        fun onCountdownStart(holder: StoryViewHolder, countdown: CountDownTimer)

        fun onTagClick(tag: String)
    }
}
