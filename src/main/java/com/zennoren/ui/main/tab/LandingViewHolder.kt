package com.zennoren.ui.main.tab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.*
import com.zennoren.settings.model.TextSize

/**
 * Base of the landing list view holders. [FeedItem.bind] sets the text size, then hands the item
 * to [bindItem] before its own type-specific dispatch: each item type calls its own member here,
 * and a holder overrides the members of the items it shows; the others do nothing.
 */
abstract class LandingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The size the last bind passed in; null keeps the layout's own sizes. */
    var textSize: TextSize? = null
        private set

    open fun setTextSize(textSize: TextSize?) {
        this.textSize = textSize
    }

    open fun bindItem(item: FeedItem) {}

    open fun onItemEvent(item: LifeStyleSectionFeaturedStory, padding: Int) {}

    open fun onItemLabelled(item: AdItem, label: String, showDescription: Boolean, expand: Boolean, shuffle: Boolean) {}

    open fun bind(item: CnaShortsList) {}
    open fun bind(item: CnaTodayStory) {}
    open fun bind(item: FeaturedVideosStory) {}
    open fun bind(item: HomeTopStories) {}
    open fun bind(item: LifestyleVideoThumbnailStory) {}
    open fun bind(item: LuxuryHeroBannerStory) {}
    open fun bind(item: ParagraphContentItem) {}
    open fun bind(item: VisualStoriesFiveGrid) {}
    open fun bind(item: VisualStoriesGridFiniteScrollItem) {}
    open fun bind(item: ThemedComponentLabel) {}
    open fun bindBrandStudioStory(item: BrandStudioStory) {}
    open fun bindCarouselListingCnar169(item: CarouselListingCnar169Item) {}
    open fun bindCarouselListingCnar54(item: CarouselListingCnar54Item) {}
    open fun bindCenteredLifestyleTitleCta(item: CenteredLifestyleTitleCta) {}
    open fun bindCenteredLuxuryTitleCta(item: CenteredLuxuryTitleCta) {}
    open fun bindCnaInsiderStory(item: CnaInsiderStory) {}
    open fun bindCnaPodcastList(item: CnaPodcastList) {}
    open fun bindCnarInfiniteScrollFeaturedItem(item: CnarInfiniteScrollFeaturedItem) {}
    open fun bindCnarInfiniteScrollListing(item: CnarInfiniteScrollListingItem) {}
    open fun bindCnarInfiniteScrollListingSSColumnStoryItem(item: CnarInfiniteScrollListingSSColumnStoryItem) {}
    open fun bindCnarInfiniteScrollListingViewMore(item: CnarInfiniteScrollListingViewMoreItem) {}
    open fun bindCnarLeft5Stories5PixItem(item: CnarLeft5Stories5PixItem) {}
    open fun bindCnarLeft7Stories7Pix(item: CnarLeft7Stories7PixItem) {}
    open fun bindCnarListing1x4(item: CnarListing1x4Item) {}
    open fun bindComponentCta(item: ComponentCta) {}
    open fun bindComponentDivider(item: ComponentDivider) {}
    open fun bindComponentLabel(item: ComponentLabel) {}
    open fun bindComponentLineWidthDivider(item: ComponentLineWidthDivider) {}
    open fun bindContentListing2ColumnCnar(item: ContentListing2ColumnCnarItem) {}
    open fun bindDirectionCarouselCiaWidgetItem(item: DirectionCarouselCiaWidgetItem) {}
    open fun bindDiscoverNumberedCarousel(item: DiscoverNumberedCarouselItem) {}
    open fun bindDiscoverWidgetBlock(item: DiscoverWidgetBlockItem) {}
    open fun bindEmbed(item: Embed) {}
    open fun bindEntertainmentStory(item: EntertainmentStory) {}
    open fun bindFeaturedStory(item: FeaturedStory) {}
    open fun bindHeader(item: Header) {}
    open fun bindHeaderSection(item: HeaderSectionItem) {}
    open fun bindHeroBannerGE(item: HeroBannerGEItem) {}
    open fun bindHeroRadioItem(item: HeroRadioItem) {}
    open fun bindHomeLabel(item: HomeLabel) {}
    open fun bindHomeMoreTopStory(item: HomeMoreTopStory) {}
    open fun bindInteractive(item: InteractiveItem) {}
    open fun bindLandingPageTitle(item: LandingPageTitle) {}
    open fun bindLandingScheduleFirstItem(item: LandingScheduleFirstItem) {}
    open fun bindLandingScheduleSecondItem(item: LandingScheduleSecondItem) {}
    open fun bindLanvoBex(item: LanvoBexItem2) {}
    open fun bindLatestNewsCarousel(item: LatestNewsCarouselItem) {}
    open fun bindLatestNewsFeaturedStory(item: LatestNewsFeaturedStory) {}
    open fun bindLatestVideosStory(item: LatestVideosStory) {}
    open fun bindLifeStyleDynamicListing(item: LifeStyleDynamicListing) {}
    open fun bindLifeStyleFeaturedStory(item: LifeStyleFeaturedStory, padding: Int) {}
    open fun bindLifeStyleLabel(item: LifeStyleLabel) {}
    open fun bindLifeStyleLatestNews(item: LifeStyleLatestNews) {}
    open fun bindLifeStyleLuxuryStory(item: LifeStyleLuxuryStory) {}
    open fun bindLifeStyleMoreButton(item: LifeStyleMoreButton) {}
    open fun bindLifeStyleTodayStory(item: LifeStyleTodayStory) {}
    open fun bindLifestyleSectionThumbnailStory(item: LifestyleSectionThumbnailStory) {}
    open fun bindLifestyleThumbnailStory(item: LifestyleThumbnailStory) {}
    open fun bindListenCarouselListing(item: ListenCarouselListingItem) {}
    open fun bindListenContentListing2Column(item: ListenContentListing2Column) {}
    open fun bindListenFeaturedStory(item: ListenFeaturedStoryItem) {}
    open fun bindListenInterviewsAndDailyCutsBlock(item: ListenInterviewsAndDailyCutsBlock) {}
    open fun bindListenTaxonomyCarousel(item: ListenTaxonomyCarousel) {}
    open fun bindListenTaxonomyFeaturedStory(item: ListenTaxonomyFeaturedStory) {}
    open fun bindLuxuryLabel(item: LuxuryLabel) {}
    open fun bindLuxuryMoreButton(item: LuxuryMoreButton) {}
    open fun bindLuxurySectionHeaderThumbnailStory(item: LuxurySectionHeaderThumbnailStory) {}
    open fun bindLuxurySectionHeroBannerStory(item: LuxurySectionHeroBannerStory) {}
    open fun bindLuxurySpotlightItem(item: LuxurySpotlightItem) {}
    open fun bindLuxuryTitleThumbnailStory(item: LuxuryTitleThumbnailStory) {}
    open fun bindMiddleSevenStoriesFivePix(item: MiddleSevenStoriesFivePixItem) {}
    open fun bindMyFeedArticle(item: MyFeedArticle) {}
    open fun bindNormalStory(item: NormalStory) {}
    open fun bindNumberedCarousel(item: NumberedCarouselItem) {}
    open fun bindPodcastEpisodeRevamped(item: PodcastEpisodeRevampedItem) {}
    open fun bindPodcastEpisodes(item: PodcastEpisodeItem) {}
    open fun bindPodcastLoadMoreEpisodeButton(item: PodcastLoadMoreEpisodeButtonItem) {}
    open fun bindPrimaryFeaturedStory(item: PrimaryFeaturedStory) {}
    open fun bindPrimaryFeaturedStorySection(item: PrimaryFeaturedStorySection) {}
    open fun bindPrimaryFeaturedStorySectionThumbnails(item: PrimaryFeaturedStorySectionThumbnails) {}
    open fun bindProgramLandingAbout(item: ProgramLandingAboutItem) {}
    open fun bindProgramLandingTitle(item: ProgramLandingTitleItem) {}
    open fun bindProgramLandingVideoPlayerItem(item: ProgramLandingVideoPlayerItem) {}
    open fun bindRecommendationBigPictureFullWidth(item: RecommendationBigPictureFullWidth) {}
    open fun bindRecommendationCarouselList(item: RecommendationCarouselList) {}
    open fun bindRecommendationGridListWithBigImage(item: RecommendationGridListWithBigImage) {}
    open fun bindRecommendationGridListWithBigImageLoadMore(item: RecommendationGridListWithBigImageLoadMore) {}
    open fun bindRelatedArticleCarousel(item: RelatedArticleCarousel) {}
    open fun bindSecondaryNormalStory(item: SecondaryNormalStory) {}
    open fun bindSimpleDockingSupportVideoItem(item: SimpleDockingSupportVideoItem) {}
    open fun bindSpaceItem(item: SpaceItem) {}
    open fun bindSpotlightItem(item: SpotlightItem) {}
    open fun bindStyleAndBeautyStory(item: StyleAndBeautyStory) {}
    open fun bindTaxonomyItem(item: TaxonomyItem) {}
    open fun bindTextParagraphContent(item: TextParagraphContentItem) {}
    open fun bindThemedComponentCta(item: ThemedComponentCta) {}
    open fun bindTopStoriesPrimaryCnarHero(item: TopStoriesPrimaryCnarHeroItem) {}
    open fun bindTopStoriesPrimaryCnarThumbnailItem(item: TopStoriesPrimaryCnarThumbnailItem) {}
    open fun bindTravelStory(item: TravelStory) {}
    open fun bindTrendingArticles(item: TrendingArticles) {}
    open fun bindTrendingTopics(item: TrendingTopicsItem) {}
    open fun bindWatchCarouselListing(item: WatchCarouselListingItem) {}
    open fun bindWatchFeatureThumbnailStory(item: WatchFeatureThumbnailStory) {}
    open fun bindWatchFeaturedDirectionStory(item: WatchFeaturedDirectionStory) {}
    open fun bindWatchNumberedCarouselItem(item: WatchNumberedCarouselItem) {}
    open fun bindWatchProgramCarouselListingItem(item: WatchProgramCarouselListingItem) {}
    open fun bindWatchRelatedArticleList(item: WatchRelatedArticleList) {}
    open fun bindWatchThumbnailStory(item: WatchThumbnailStory) {}
    open fun bindWellnessAndBuyersStory(item: WellnessAndBuyersStory) {}
    open fun bindWomenAndLivingStory(item: WomenAndLivingStory) {}
    open fun onBind(item: CnarInfiniteScrollListingSSLabelItem) {}
    open fun onBind(item: ExternalContentItem) {}
    open fun onBind(item: FeatureListingCiaWidgetItem) {}
    open fun onBind(item: HomeLuxuryStory) {}
    open fun onBind(item: MoreButton) {}
    open fun onBind(item: RecommendForYouSpotlightItem) {}
    open fun onBind(item: TopStoriesSecondaryCnarItem) {}
    open fun onBind(item: WatchProgramPlaylistItem) {}
    open fun onBind(item: WatchProgramPlaylistMoreButtonItem) {}
    open fun onBindNewsletter(item: NewsletterBannerItem) {}
    open fun onCnaShortsFiveGridBind(item: CnaShortsFiveGridItem) {}
    open fun onCnaShortsLandingViewMoreBind(item: CnaShortsLandingViewMoreItem) {}
    open fun onCommentaryBind(item: HomeCommentaryStory) {}
    open fun onDirectionCarouselBind(item: DirectionCarouselItem) {}
    open fun onDiscoverLabelBind(item: DiscoverLabel) {}
    open fun onFeaturedBind(item: HomeFeaturedStory) {}
    open fun onItemEvent(item: EditorsPickItem) {}
    open fun onItemEvent(item: HomeLifestyleStory) {}
    open fun onItemEvent(item: LifeStyleSection) {}
    open fun onItemEvent(item: ListenEditorPickBlock) {}
    open fun onItemEvent(item: PodcastEpisodeListingHeaderRevampedItem) {}
    open fun onItemEvent(item: ThumbnailStory) {}
    open fun onListenPodcastSeriesBind(item: ListenPodcastSeriesBlock) {}
    open fun onLuxuryThumbnailBind(item: LuxuryThumbnailStory) {}
    open fun onLuxuryTitleHeaderNormalStoryBind(item: LuxuryTitleHeaderNormalStory) {}
}
