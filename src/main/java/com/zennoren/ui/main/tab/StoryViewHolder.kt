/*
 * Maps feed layout ids to the code that builds their view holders. creators pairs each layout id
 * with a companion factory, and each factory takes a parent ViewGroup, an ItemClickListener and a
 * Boolean and returns the LandingViewHolder made by that holder's own create function. None of the
 * factories keep state, so one can be called any number of times. The Boolean arrives under the
 * name hasAds and is forwarded as create's third argument, which the create functions shown here
 * take as attachToParent for inflateView. Several holders share simple names across packages and
 * are told apart by import aliases.
 */
package com.zennoren.ui.main.tab

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.feed.items.*
import app.newsletter.NewsletterWidget
import app.util.isDayMode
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
import com.zennoren.ui.main.tab.SectionHeaderStoryHolder as LifestyleSectionHeaderStoryViewHolder
import com.zennoren.ui.main.tab.StoryListSectionHolder as LifestyleSectionThumbnailListViewHolder
import com.zennoren.ui.main.tab.FeaturedStoryViewHolder as ListenFeaturedStoryInfinityViewHolder
import app.story.list.VisualStoriesGridViewHolder
import app.watch.viewholder.AboutShowViewHolder
import app.watch.viewholder.BriefViewHolder
import app.watch.viewholder.CarouselViewHolder
// waits for its holder: DirectionCarouselCiaWidgetViewHolder | import watch.DirectionCarouselCiaWidgetViewHolder
import app.watch.viewholder.DirectionCarouselStoryViewHolder
import app.watch.viewholder.EmbedViewHolder
import app.watch.viewholder.FeatureThumbnailStoryViewHolder
import app.watch.viewholder.FeaturedArticleViewHolder
import app.watch.viewholder.FeaturedCarouselViewHolder
import app.watch.viewholder.FeaturedDirectionStoryViewHolder
import app.watch.viewholder.FeaturedStoryViewHolder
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
// waits for its holder: VideoDetailViewHolder | import app.watch.viewholder.VideoDetailViewHolder
import app.watch.viewholder.VideoViewHolder
import app.watch.viewholder.CarouselListingViewHolder as WatchCarouselListingViewHolder
import app.watch.viewholder.RelatedArticleViewHolder2 as WatchRelatedArticleListViewHolder

/**
 * Base holder for every feed row; the members each row overrides are declared in LandingViewHolder.
 * Holders are built through the creators map in the companion, keyed by layout id.
 */
abstract class StoryViewHolder(view: View) : LandingViewHolder(view) {

    /**
     * The factories sit in the companion so creators can hold plain function references such as
     * ::createStory that need no holder instance.
     */
    companion object {

        /**
         * Every value must have the type (ViewGroup, ItemClickListener, Boolean) ->
         * LandingViewHolder, which is why each factory below keeps that exact parameter list.
         * Looking up a layout id with no entry returns null, so a new row type needs both a
         * factory and a pair in this map.
         */
        val creators: Map<Int, (ViewGroup, ItemClickListener, Boolean) -> LandingViewHolder> = mapOf(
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
            // waits for its holder: RelatedArticleLoadMoreViewHolder | R.layout.item_recommend_for_you_load_more_big_picture to ::createRecommendForYouLoadMoreBigPicture,
            R.layout.item_discover_recommendation_grid_list to ::createDiscoverRecommendationGridList,
            R.layout.item_discover_recommendation_grid_list_with_big_image to ::createDiscoverRecommendationGridListWithBigImage,
            R.layout.item_discover_recommendation_grid_list_with_big_image_load_more to ::createDiscoverRecommendationGridListWithBigImageLoadMore,
            // waits for its holder: RecommendationCarouselViewHolder | R.layout.item_discover_recommendation_carousel_list to ::createDiscoverRecommendationCarouselList,
            R.layout.item_discover_big_picture_full_width_two_items to ::createDiscoverBigPictureFullWidthTwoItems,

            R.layout.lifestyle_item_featured_story to ::createLifestyleFeaturedStory,
            R.layout.lifestyle_item_thumbnail_story_list to ::createLifestyleThumbnailStoryList,
            R.layout.lifestyle_item_latest_news to ::createLifestyleLatestNews,
            R.layout.lifestyle_item_label to ::createLifestyleLabel,

            // waits for its holder: LifestyleListingViewHolder | R.layout.lifestyle_item_dynamic_listing to ::createLifestyleDynamicListing,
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
            // waits for its holder: DirectionCarouselCiaWidgetViewHolder | R.layout.item_watch_direction_carousel_cia_widget_container to ::createWatchDirectionCarouselCiaWidgetContainer,
            R.layout.item_watch_program_landing_title to ::createWatchProgramLandingTitle,

            // waits for its holder: VideoDetailViewHolder | R.layout.item_video_details_player to ::createVideoDetailsPlayer,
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
            // waits for its holder: TitleHeaderStoryRightHolder | R.layout.luxury_item_title_header_normal_story_right to ::createLuxuryTitleHeaderNormalStoryRight,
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
            // waits for its holder: SummitScheduleViewHolder | R.layout.item_summit_schedule_listing_parent to ::createSummitScheduleListingParent,
            R.layout.item_summit_speaker_listing_parent to ::createSummitSpeakerListingParent,
            R.layout.item_summit_partner_listing_parent to ::createSummitPartnerListingParent,

            R.layout.item_newsletter_banner to ::createNewsletterBanner,

            R.layout.item_paragraph_content to ::createParagraphContent,
            R.layout.item_text_paragraph_content to ::createTextParagraphContent,

            // waits for its holder: HeroBannerViewHolder | R.layout.item_hero_banner_ge to ::createHeroBannerGe,

            R.layout.item_discover_widget to ::createDiscoverWidget,

            R.layout.item_component_divider to ::createComponentDivider,
            R.layout.item_component_label to ::createComponentLabel,
            R.layout.item_themed_component_label to ::createThemedComponentLabel,
            R.layout.item_component_cta to ::createComponentCta,
            R.layout.item_themed_component_cta to ::createThemedComponentCta,

            R.layout.layout_home_top_stories to ::createHomeTopStories,
            // waits for its holder: TodayStoryViewHolder | R.layout.item_cna_today_story to ::createCnaTodayStory,
            // waits for its holder: InsiderStoryHolder | R.layout.item_cna_insider_story to ::createCnaInsiderStory,
            // waits for its holder: LatestVideosViewHolder | R.layout.item_latest_videos_story to ::createLatestVideosStory,
            R.layout.item_home_cna_commentary to ::createHomeCnaCommentary,
            // waits for its holder: BrandStudioStoryViewHolder | R.layout.item_brand_studio_story to ::createBrandStudioStory,
            // waits for its holder: PodcastListViewHolder | R.layout.item_podcast_list to ::createPodcastList,
            // waits for its holder: HomeLuxuryStoryViewHolder | R.layout.item_home_luxury_story to ::createHomeLuxuryStory,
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
            // waits for its holder: VisualStoriesViewHolder2 | R.layout.item_visual_stories to ::createVisualStories,
            R.layout.component_visual_stories_five_grid to ::createVisualStoriesFiveGrid,
            R.layout.item_visual_stories_grid_finite_scroll to ::createVisualStoriesGridFiniteScroll,

            R.layout.item_latest_news_compose to ::createLatestNewsCompose,

            R.layout.item_centered_lifestyle_title_cta to ::createCenteredLifestyleTitleCta,
            R.layout.item_centered_lifestyle_title_cta to ::createCenteredLifestyleTitleCtaAlt,
            R.layout.item_centered_lx_title_cta to ::createCenteredLxTitleCta,
            R.layout.item_entertainment_story to ::createEntertainmentStory,
            // waits for its holder: FeaturedVideoViewHolder | R.layout.item_featured_video_story to ::createFeaturedVideoStory,
            // waits for its holder: FeaturedStoryViewHolder3 | R.layout.item_style_beauty_story to ::createStyleBeautyStory,
            R.layout.item_women_living_story to ::createWomenLivingStory,
            R.layout.item_travel_story to ::createTravelStory,
            R.layout.item_wellness_and_buyers_story to ::createWellnessAndBuyersStory,
            R.layout.item_lifestyle_today_story to ::createLifestyleTodayStory,
            R.layout.item_lifestyle_luxury to ::createLifestyleLuxury,
            R.layout.listen_interview_and_daily_cuts_block to ::createListenInterviewAndDailyCutsBlock,
            R.layout.listen_editor_pick to ::createListenEditorPick,
            R.layout.listen_podcast_series to ::createListenPodcastSeries,
            R.layout.item_horizontal_divider to ::createHorizontalDivider,
            // waits for its holder: TopStoriesPrimaryCnarHeroVH | R.layout.item_top_stories_primary_cnar_hero to ::createTopStoriesPrimaryCnarHero,
            R.layout.item_top_stories_primary_cnar_thumbnail to ::createTopStoriesPrimaryCnarThumbnail,
            R.layout.item_top_stories_secondary_cnar to ::createTopStoriesSecondaryCnar,
            R.layout.item_cnar_left_5_stories_5_pix to ::createCnarLeft5Stories5Pix,
            // waits for its holder: CnarLeft7Stories7PixVH | R.layout.item_cnar_left_7_stories_7_pix to ::createCnarLeft7Stories7Pix,
            // waits for its holder: MiddleSevenStoriesFivePixVH | R.layout.item_middle_7_stories_5pix to ::createMiddle7StoriesFivePix,

            R.layout.item_my_feed_prompt to ::createMyFeedPrompt,
            )

        /**
         * Registered for item_landing_header; LandingHeaderViewHolder.create inflates that same
         * layout, so the key and the inflated view agree.
         */
        fun createLandingHeader(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LandingHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Registered for item_home_label; the caller's parent, listener and Boolean reach
         * HomeLabelViewHolder.create unchanged.
         */
        fun createHomeLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return HomeLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_trending_topics_list; how the topics are laid out and bound is decided
         * entirely by TrendingTopicsViewHolder.
         */
        fun createTrendingTopicsList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TrendingTopicsViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_my_feed_list. This factory keeps nothing between calls, so each call yields
         * a fresh MyFeedViewHolder.
         */
        fun createMyFeedList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return MyFeedViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves the plain item_story layout; no argument is defaulted or changed before
         * StoryItemViewHolder.create runs.
         */
        fun createStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return StoryItemViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_thumbnail_story only; item_thumbnail_story_primary and
         * item_thumbnail_story_common are keyed to other factories further down.
         */
        fun createThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThumbnailStoryHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Paired with item_featured_story in creators; builds a FeaturedStoryViewHolder2 from the
         * caller's arguments.
         */
        fun createFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedStoryViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_story_secondary, passing the parent, listener and Boolean straight to
         * StorySecondaryViewHolder.create.
         */
        fun createStorySecondary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return StorySecondaryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_more; the more button row is built by MoreButtonViewHolder, which receives
         * the same listener that story rows get.
         */
        fun createMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return MoreButtonViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_related_article_list, the landing related article list, which is keyed
         * separately from item_watch_related_article_list.
         */
        fun createRelatedArticleList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RelatedArticleListHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_featured_latest_news; item_story_latest_news, the companion row, has its own
         * factory just below.
         */
        fun createFeaturedLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedLatestNewsViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_story_latest_news with a StoryLatestNewsViewHolder built from the unchanged
         * arguments.
         */
        fun createStoryLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return StoryLatestNewsViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_interactive; the Boolean is forwarded as the third argument of
         * InteractiveViewHolder.create.
         */
        fun createInteractive(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return InteractiveViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_editor_pick_carousel; the listen editor pick row, listen_editor_pick, uses
         * EditorPickViewHolder through createListenEditorPick instead.
         */
        fun createEditorPickCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return EditorPickCarouselHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_discover_label, one of several label rows that each have their own holder
         * type.
         */
        fun createDiscoverLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return DiscoverLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_taxonomy_listing through TaxonomyListingViewHolder.create.
         */
        fun createTaxonomyListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TaxonomyListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_external_content_carousel; the holder's class name,
         * ExternalContentViewHolder, leaves out the word carousel that the key uses.
         */
        fun createExternalContentCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ExternalContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_discover_numbered_carousel with NumberedCarouselViewHolder, while the plain
         * item_numbered_carousel key goes to CarouselViewHolder2 through createNumberedCarousel.
         */
        fun createDiscoverNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return NumberedCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_title; TitleViewHolder here is the one imported from app.watch.viewholder.
         */
        fun createTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_brief with the watch package BriefViewHolder; item_brief_section goes to
         * BriefSectionHolder instead.
         */
        fun createBrief(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return BriefViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_hero_video with the watch package HeroVideoViewHolder.
         */
        fun createWatchHeroVideo(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return HeroVideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_simple_docking_support_video; the holder comes from
         * app.watch.viewholder.SupportVideoViewHolder.
         */
        fun createSimpleDockingSupportVideo(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SupportVideoViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_related_article_list through an aliased watch holder.
         */
        fun createWatchRelatedArticleList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // An aliased import brings in only the alias name, so this is
            // app.watch.viewholder.RelatedArticleViewHolder2, while the bare
            // RelatedArticleViewHolder2 in createRelatedArticleThumbnail names a different class.
            return WatchRelatedArticleListViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_carousel_listing through an aliased watch holder.
         */
        fun createWatchCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // WatchCarouselListingViewHolder is app.watch.viewholder.CarouselListingViewHolder;
            // because that import is aliased, the bare CarouselListingViewHolder used by
            // createCarouselListingCnar169 resolves to another class.
            return WatchCarouselListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_program_carousel_listing with the watch package
         * ProgramCarouselViewHolder.
         */
        fun createWatchProgramCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ProgramCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_numbered_carousel; despite the key's wording, the holder built is
         * FeaturedCarouselViewHolder.
         */
        fun createWatchNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_direction_carousel_story_container with
         * DirectionCarouselStoryViewHolder from the watch package.
         */
        fun createWatchDirectionCarouselStoryContainer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return DirectionCarouselStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_taxonomy_direction_carousel_story_container; the taxonomy variant is
         * built by StoryCarouselViewHolder rather than the direction carousel holder above.
         */
        fun createWatchTaxonomyDirectionCarouselStoryContainer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return StoryCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_featured_top_story with the watch package FeaturedTopStoryViewHolder.
         */
        fun createWatchFeaturedTopStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedTopStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_featured_story.
         */
        fun createWatchFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // FeaturedStoryViewHolder is imported by its plain name from app.watch.viewholder, so
            // it means that class here; the same-package class of that name is reached only as
            // ListenFeaturedStoryInfinityViewHolder.
            return FeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_first_schedule_program; the second schedule row has its own factory
         * and holder just below.
         */
        fun createWatchFirstScheduleProgram(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FirstScheduleProgramViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_second_schedule_program with SecondScheduleProgramViewHolder.
         */
        fun createWatchSecondScheduleProgram(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SecondScheduleProgramViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_hero_radio; the upcoming variant, item_listen_hero_radio_upcoming, is
         * built by a separate holder.
         */
        fun createListenHeroRadio(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RadioHeroViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_hero_radio_upcoming through ListenHeroRadioUpcomingViewHolder.create.
         */
        fun createListenHeroRadioUpcoming(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ListenHeroRadioUpcomingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_direction_carousel using the watch package CarouselViewHolder.
         */
        fun createListenDirectionCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // This holder exposes createCarousel rather than create, and this factory adapts it to
            // the signature the map needs.
            return CarouselViewHolder.createCarousel(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_featured_story; ListenFeaturedStoryViewHolder.create inflates that
         * same layout.
         */
        fun createListenFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The Boolean becomes attachToParent in ListenFeaturedStoryViewHolder.create, and the
            // listener is kept by the holder for its root and options taps.
            return ListenFeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_recommend_for_you_big_picture with RecommendedBigPictureViewHolder.
         */
        fun createRecommendForYouBigPicture(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RecommendedBigPictureViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_recommend_for_you_spotlight; the landing spotlight, item_landing_spotlight,
         * uses SpotlightViewHolder2 instead.
         */
        fun createRecommendForYouSpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SpotlightViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: RelatedArticleLoadMoreViewHolder | fun createRecommendForYouLoadMoreBigPicture(
            // waits for its holder: RelatedArticleLoadMoreViewHolder | parent: ViewGroup,
            // waits for its holder: RelatedArticleLoadMoreViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: RelatedArticleLoadMoreViewHolder | hasAds: Boolean
        // waits for its holder: RelatedArticleLoadMoreViewHolder | ): LandingViewHolder {
            // waits for its holder: RelatedArticleLoadMoreViewHolder | // The recommend-for-you load-more big picture is served by
            // waits for its holder: RelatedArticleLoadMoreViewHolder | // RelatedArticleLoadMoreViewHolder.
            // waits for its holder: RelatedArticleLoadMoreViewHolder | return RelatedArticleLoadMoreViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: RelatedArticleLoadMoreViewHolder | }

        fun createDiscoverRecommendationGridList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_discover_recommendation_grid_list; the big image variants below use
            // RelatedArticleGridHolder and RecommendationGridViewHolder2.
            return RecommendationGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_discover_recommendation_grid_list_with_big_image, built by
         * RelatedArticleGridHolder rather than a recommendation holder.
         */
        fun createDiscoverRecommendationGridListWithBigImage(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RelatedArticleGridHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves the load more form of the big image grid,
         * item_discover_recommendation_grid_list_with_big_image_load_more, through
         * RecommendationGridViewHolder2.
         */
        fun createDiscoverRecommendationGridListWithBigImageLoadMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RecommendationGridViewHolder2.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: RecommendationCarouselViewHolder | fun createDiscoverRecommendationCarouselList(
            // waits for its holder: RecommendationCarouselViewHolder | parent: ViewGroup,
            // waits for its holder: RecommendationCarouselViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: RecommendationCarouselViewHolder | hasAds: Boolean
        // waits for its holder: RecommendationCarouselViewHolder | ): LandingViewHolder {
            // waits for its holder: RecommendationCarouselViewHolder | return RecommendationCarouselViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: RecommendationCarouselViewHolder | }

        fun createDiscoverBigPictureFullWidthTwoItems(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_discover_big_picture_full_width_two_items with
            // DiscoverBigPictureTwoItemsViewHolder.
            return DiscoverBigPictureTwoItemsViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_featured_story; the lifestyle featured row is built by
         * FeaturedStoryViewHolder5.
         */
        fun createLifestyleFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedStoryViewHolder5.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_thumbnail_story_list through
         * LifestyleThumbnailStoryListViewHolder.create.
         */
        fun createLifestyleThumbnailStoryList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LifestyleThumbnailStoryListViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_latest_news; the holder built is LatestNewsPagerVH, not either of
         * the latest news holders used by the news rows.
         */
        fun createLifestyleLatestNews(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LatestNewsPagerVH.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_label; luxury and discover labels have their own factories.
         */
        fun createLifestyleLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LifestyleLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: LifestyleListingViewHolder | fun createLifestyleDynamicListing(
            // waits for its holder: LifestyleListingViewHolder | parent: ViewGroup,
            // waits for its holder: LifestyleListingViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: LifestyleListingViewHolder | hasAds: Boolean
        // waits for its holder: LifestyleListingViewHolder | ): LandingViewHolder {
            // waits for its holder: LifestyleListingViewHolder | return LifestyleListingViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: LifestyleListingViewHolder | }

        fun createCnarListing14(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_cnar_listing_1_4 with ListingViewHolder.
            return ListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_section_component; the left aligned variant is keyed separately
         * below.
         */
        fun createLifestyleSectionComponent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LifestyleSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_section_component_left through SectionComponentLeftViewHolder.
         */
        fun createLifestyleSectionComponentLeft(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SectionComponentLeftViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_view_more with ViewMoreViewHolder; luxury_item_view_more uses
         * ViewMoreHolder instead.
         */
        fun createLifestyleViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_numbered_carousel with CarouselViewHolder2.
         */
        fun createNumberedCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CarouselViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_carousel_listing through ListenCarouselHolder.create.
         */
        fun createListenCarouselListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ListenCarouselHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_taxonomy_featured_story with TaxonomyFeaturedStoryViewHolder.
         */
        fun createListenTaxonomyFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TaxonomyFeaturedStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_taxonomy_carousel with TaxonomyCarouselViewHolder.
         */
        fun createListenTaxonomyCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TaxonomyCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_content_listing_2_column; the similar two column layout
         * item_content_listing_2_column_cnar uses ContentListing2ColVH.
         */
        fun createListenContentListing2Column(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ListenContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_content_listing_2_column_cnar with ContentListing2ColVH.
         */
        fun createContentListing2ColumnCnar(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ContentListing2ColVH.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_carousel_listing_cnar_54 with CarouselListingViewHolder2, while the 169
         * layout below uses CarouselListingViewHolder.
         */
        fun createCarouselListingCnar54(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CarouselListingViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_carousel_listing_cnar_169.
         */
        fun createCarouselListingCnar169(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // With the watch import aliased, this bare name resolves to a
            // CarouselListingViewHolder other than app.watch.viewholder's.
            return CarouselListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_leader_ad; the Boolean is forwarded here like in every other factory.
         */
        fun createLeaderAd(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LeaderAdViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_program_playlist with the watch package PlaylistViewHolder.
         */
        fun createWatchProgramPlaylist(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PlaylistViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_program_playlist_more_button through PlaylistMoreButtonViewHolder.
         */
        fun createWatchProgramPlaylistMoreButton(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PlaylistMoreButtonViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_featured_top_cia_widget; the holder built is FeaturedArticleViewHolder
         * from the watch package.
         */
        fun createWatchFeaturedTopCiaWidget(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedArticleViewHolder.create(parent, itemClickListener, hasAds)
        }


        /**
         * Serves item_watch_program_landing_about with AboutShowViewHolder.
         */
        fun createWatchProgramLandingAbout(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return AboutShowViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: VideoDetailViewHolder | fun createVideoDetailsPlayer(
            // waits for its holder: VideoDetailViewHolder | parent: ViewGroup,
            // waits for its holder: VideoDetailViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: VideoDetailViewHolder | hasAds: Boolean
        // waits for its holder: VideoDetailViewHolder | ): LandingViewHolder {
            // waits for its holder: VideoDetailViewHolder | return VideoDetailViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: VideoDetailViewHolder | }

        fun createVideoPlayer(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_video_player; VideoViewHolder is built through its own createVideoPlayer
            // rather than a create function.
            return VideoViewHolder.createVideoPlayer(parent, itemClickListener, hasAds)
        }

        // waits for its holder: DirectionCarouselCiaWidgetViewHolder | fun createWatchDirectionCarouselCiaWidgetContainer(
            // waits for its holder: DirectionCarouselCiaWidgetViewHolder | parent: ViewGroup,
            // waits for its holder: DirectionCarouselCiaWidgetViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: DirectionCarouselCiaWidgetViewHolder | hasAds: Boolean
        // waits for its holder: DirectionCarouselCiaWidgetViewHolder | ): LandingViewHolder {
            // waits for its holder: DirectionCarouselCiaWidgetViewHolder | return DirectionCarouselCiaWidgetViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: DirectionCarouselCiaWidgetViewHolder | }

        fun createWatchProgramLandingTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_watch_program_landing_title with the watch package
            // ProgramTitleViewHolder.
            return ProgramTitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_feature_listing_cia_widget_carousel through CarouselWidgetHolder.
         */
        fun createFeatureListingCiaWidgetCarousel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CarouselWidgetHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_podcast_episode_list; note that this older list key maps to
         * PodcastEpisodeListViewHolder2.
         */
        fun createPodcastEpisodeList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PodcastEpisodeListViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_podcast_revamped_episode_list, which maps to PodcastEpisodeListViewHolder,
         * the class without a number suffix.
         */
        fun createPodcastRevampedEpisodeListItem(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PodcastEpisodeListViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_podcast_load_more_episode_button with LoadMoreEpisodeViewHolder.
         */
        fun createPodcastLoadMoreEpisodeButton(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LoadMoreEpisodeViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_podcast_episode_listing_header with PodcastEpisodeHeaderViewHolder.
         */
        fun createPodcastEpisodeListingHeader(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PodcastEpisodeHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_podcast_episode_header_revamped; the revamped header is built by
         * SeasonHeaderViewHolder.
         */
        fun createPodcastEpisodeHeaderRevamped(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SeasonHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_section_header_story through an alias.
         */
        fun createLifestyleSectionHeaderStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The alias names com.zennoren.ui.main.tab.SectionHeaderStoryHolder, which is distinct
            // from the SectionHeaderStoryViewHolder used for the luxury section header.
            return LifestyleSectionHeaderStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_section_thumbnail_story_list through an alias.
         */
        fun createLifestyleSectionThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The alias names com.zennoren.ui.main.tab.StoryListSectionHolder.
            return LifestyleSectionThumbnailListViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_hero_banner_story with LuxuryBannerVH; the luxury section hero banner
         * uses HeroBannerStoryViewHolder instead.
         */
        fun createLuxuryHeroBannerStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LuxuryBannerVH.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_related_article_normal with RelatedArticleViewHolder.
         */
        fun createRelatedArticleNormal(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RelatedArticleViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_related_article_thumbnail.
         */
        fun createRelatedArticleThumbnail(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Because the watch import of this name is aliased, the bare RelatedArticleViewHolder2
            // here is not app.watch.viewholder's class.
            return RelatedArticleViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_title_header_normal_story with NormalStoryHeaderHolder.
         */
        fun createLuxuryTitleHeaderNormalStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return NormalStoryHeaderHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_title_header_normal_story_left; the left variant is built by
         * LuxuryTitleHeaderViewHolder.
         */
        fun createLuxuryTitleHeaderNormalStoryLeft(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LuxuryTitleHeaderViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: TitleHeaderStoryRightHolder | fun createLuxuryTitleHeaderNormalStoryRight(
            // waits for its holder: TitleHeaderStoryRightHolder | parent: ViewGroup,
            // waits for its holder: TitleHeaderStoryRightHolder | itemClickListener: ItemClickListener,
            // waits for its holder: TitleHeaderStoryRightHolder | hasAds: Boolean
        // waits for its holder: TitleHeaderStoryRightHolder | ): LandingViewHolder {
            // waits for its holder: TitleHeaderStoryRightHolder | return TitleHeaderStoryRightHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: TitleHeaderStoryRightHolder | }

        fun createLuxuryTitleThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves luxury_item_title_thumbnail_story with TitleThumbnailViewHolder.
            return TitleThumbnailViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_section_header_story with SectionHeaderStoryViewHolder, a different
         * class from the lifestyle section header holder.
         */
        fun createLuxurySectionHeaderStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SectionHeaderStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_view_more through ViewMoreHolder.
         */
        fun createLuxuryViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ViewMoreHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_thumbnail_list; luxury_section_thumbnail_list goes to ThumbnailListHolder
         * instead.
         */
        fun createLuxuryThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThumbnailListViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Paired with item_featured_story in creators; builds a FeaturedStoryDelegate from the
         * caller's arguments.
         */
        fun createFeaturedStoryAlt(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedStoryDelegate.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_landing_page_title with LandingTitleHolder.
         */
        fun createLandingPageTitle(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LandingTitleHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_header_section; HeaderSectionViewHolder.create inflates that same layout.
         */
        fun createHeaderSection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The Boolean becomes attachToParent for inflateView in
            // HeaderSectionViewHolder.create.
            return HeaderSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_brief_section with BriefSectionHolder.
         */
        fun createBriefSection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return BriefSectionHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_label with LuxuryLabelViewHolder.
         */
        fun createLuxuryLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LuxuryLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_item_section_header_thumbnail_story.
         */
        fun createLuxurySectionHeaderThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Same three arguments in the same order as every other factory, only split across
            // lines.
            return LuxurySectionHeaderThumbnailStoryViewHolder.create(
                parent,
                itemClickListener,
                hasAds
            )
        }

        /**
         * Serves luxury_section_item_hero_banner_story with HeroBannerStoryViewHolder.
         */
        fun createLuxurySectionHeroBannerStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return HeroBannerStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves luxury_section_thumbnail_list through ThumbnailListHolder.
         */
        fun createLuxurySectionThumbnailList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThumbnailListHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves lifestyle_item_video_thumbnail_story with VideoThumbnailStoryHolder.
         */
        fun createLifestyleVideoThumbnailStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return VideoThumbnailStoryHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_loading; a loading row is built like any other, so it also receives the
         * listener and Boolean.
         */
        fun createLoading(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LoadingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_space with SpaceViewHolder.
         */
        fun createSpace(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SpaceViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_listen_featured_story_infinity through an alias.
         */
        fun createListenFeaturedStoryInfinity(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The alias names com.zennoren.ui.main.tab.FeaturedStoryViewHolder, kept apart from
            // the watch package class that has the same simple name.
            return ListenFeaturedStoryInfinityViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_featured_direction_story with FeaturedDirectionStoryViewHolder.
         */
        fun createWatchFeaturedDirectionStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedDirectionStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_thumbnail_story_common, built by the watch package StoryThumbnailViewHolder.
         */
        fun createThumbnailStoryCommon(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return StoryThumbnailViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_watch_feature_thumbnail_story_content with FeatureThumbnailStoryViewHolder.
         */
        fun createWatchFeatureThumbnailStoryContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeatureThumbnailStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_landing_luxury_spotlight with LuxurySpotlightViewHolder.
         */
        fun createLandingLuxurySpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LuxurySpotlightViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_landing_spotlight with SpotlightViewHolder2.
         */
        fun createLandingSpotlight(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SpotlightViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves layout_primary_section, one of the keys whose layout name starts with layout_
         * rather than item_.
         */
        fun createPrimarySection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PrimarySectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_featured_top_story_section through FeaturedTopStorySection.create.
         */
        fun createFeaturedTopStorySection(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedTopStorySection.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_featured_top_story_section_thumbnails with ThumbnailsSectionViewHolder.
         */
        fun createFeaturedTopStoryThumbnails(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThumbnailsSectionViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_thumbnail_story_primary with ThumbnailStoryPrimaryHolder.
         */
        fun createThumbnailStoryPrimary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThumbnailStoryPrimaryHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_home_featured_story; the home featured row is built by
         * FeaturedStoryViewHolder4.
         */
        fun createHomeFeaturedStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return FeaturedStoryViewHolder4.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves layout_home_top_stories with TopStoriesViewHolder.
         */
        fun createHomeTopStories(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TopStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: TodayStoryViewHolder | fun createCnaTodayStory(
            // waits for its holder: TodayStoryViewHolder | parent: ViewGroup,
            // waits for its holder: TodayStoryViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: TodayStoryViewHolder | hasAds: Boolean
        // waits for its holder: TodayStoryViewHolder | ): LandingViewHolder {
            // waits for its holder: TodayStoryViewHolder | return TodayStoryViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: TodayStoryViewHolder | }

        // waits for its holder: InsiderStoryHolder | fun createCnaInsiderStory(
            // waits for its holder: InsiderStoryHolder | parent: ViewGroup,
            // waits for its holder: InsiderStoryHolder | itemClickListener: ItemClickListener,
            // waits for its holder: InsiderStoryHolder | hasAds: Boolean
        // waits for its holder: InsiderStoryHolder | ): LandingViewHolder {
            // waits for its holder: InsiderStoryHolder | return InsiderStoryHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: InsiderStoryHolder | }

        // waits for its holder: LatestVideosViewHolder | fun createLatestVideosStory(
            // waits for its holder: LatestVideosViewHolder | parent: ViewGroup,
            // waits for its holder: LatestVideosViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: LatestVideosViewHolder | hasAds: Boolean
        // waits for its holder: LatestVideosViewHolder | ): LandingViewHolder {
            // waits for its holder: LatestVideosViewHolder | return LatestVideosViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: LatestVideosViewHolder | }

        fun createHomeCnaCommentary(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_home_cna_commentary with CommentaryViewHolder.
            return CommentaryViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: PodcastListViewHolder | fun createPodcastList(
            // waits for its holder: PodcastListViewHolder | parent: ViewGroup,
            // waits for its holder: PodcastListViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: PodcastListViewHolder | hasAds: Boolean
        // waits for its holder: PodcastListViewHolder | ): LandingViewHolder {
            // waits for its holder: PodcastListViewHolder | return PodcastListViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: PodcastListViewHolder | }

        // waits for its holder: BrandStudioStoryViewHolder | fun createBrandStudioStory(
            // waits for its holder: BrandStudioStoryViewHolder | parent: ViewGroup,
            // waits for its holder: BrandStudioStoryViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: BrandStudioStoryViewHolder | hasAds: Boolean
        // waits for its holder: BrandStudioStoryViewHolder | ): LandingViewHolder {
            // waits for its holder: BrandStudioStoryViewHolder | return BrandStudioStoryViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: BrandStudioStoryViewHolder | }

        // waits for its holder: HomeLuxuryStoryViewHolder | fun createHomeLuxuryStory(
            // waits for its holder: HomeLuxuryStoryViewHolder | parent: ViewGroup,
            // waits for its holder: HomeLuxuryStoryViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: HomeLuxuryStoryViewHolder | hasAds: Boolean
        // waits for its holder: HomeLuxuryStoryViewHolder | ): LandingViewHolder {
            // waits for its holder: HomeLuxuryStoryViewHolder | return HomeLuxuryStoryViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: HomeLuxuryStoryViewHolder | }

        fun createHomeLifestyleStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_home_lifestyle_story with LifestyleStoryViewHolder.
            return LifestyleStoryViewHolder.create(parent, itemClickListener, hasAds)
        }


        /**
         * Serves item_more_top_stories with MoreTopStoriesViewHolder.
         */
        fun createMoreTopStories(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return MoreTopStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_trending_articles; the trending row is built by RelatedArticlesViewHolder.
         */
        fun createTrendingArticles(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return RelatedArticlesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cna_shorts_list; the shorts list is built as a carousel by
         * ShortsCarouselViewHolder.
         */
        fun createCnaShortsList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ShortsCarouselViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cna_shorts_five_grid_list with ShortsFiveGridViewHolder.
         */
        fun createCnaShortsFiveGridList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ShortsFiveGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cna_shorts_landing_view_more_list with ShortsViewMoreViewHolder.
         */
        fun createCnaShortsLandingViewMoreList(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ShortsViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_infinite_scroll_listing with CnarInfiniteViewHolder.
         */
        fun createInfiniteScrollListing(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CnarInfiniteViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_infinite_scroll_listing_view_more.
         */
        fun createInfiniteScrollListingViewMore(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return InfiniteScrollViewMoreViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_infinite_scroll_listing_ss_label with LabelViewHolder.
         */
        fun createInfiniteScrollListingSsLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_infinite_scroll_listing_ss_featured; TwoStoriesViewHolder.create
         * inflates that same layout.
         */
        fun createInfiniteScrollListingSsFeatured(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The listener passed here is kept by TwoStoriesViewHolder and receives each story
            // tap.
            return TwoStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_infinite_scroll_listing_ss_column_story with
         * CnaInfiniteScrollViewHolder.
         */
        fun createInfiniteScrollListingSsColumnStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CnaInfiniteScrollViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: VisualStoriesViewHolder2 | fun createVisualStories(
            // waits for its holder: VisualStoriesViewHolder2 | parent: ViewGroup,
            // waits for its holder: VisualStoriesViewHolder2 | itemClickListener: ItemClickListener,
            // waits for its holder: VisualStoriesViewHolder2 | hasAds: Boolean
        // waits for its holder: VisualStoriesViewHolder2 | ): LandingViewHolder {
            // waits for its holder: VisualStoriesViewHolder2 | // The item_visual_stories layout uses VisualStoriesViewHolder2. The finite-scroll grid
            // waits for its holder: VisualStoriesViewHolder2 | // uses VisualStoriesViewHolder.
            // waits for its holder: VisualStoriesViewHolder2 | return VisualStoriesViewHolder2.create(parent, itemClickListener, hasAds)
        // waits for its holder: VisualStoriesViewHolder2 | }

        fun createVisualStoriesFiveGrid(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves component_visual_stories_five_grid with VisualStoriesGridViewHolder from
            // app.story.list.
            return VisualStoriesGridViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_visual_stories_grid_finite_scroll with VisualStoriesViewHolder.
         */
        fun createVisualStoriesGridFiniteScroll(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return VisualStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_latest_news_compose with LatestNewsVH, imported from the home subpackage.
         */
        fun createLatestNewsCompose(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LatestNewsVH.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_centered_lifestyle_title_cta with CenteredLifestyleTitleCtaViewHolder.
         */
        fun createCenteredLifestyleTitleCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CenteredLifestyleTitleCtaViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Builds the same holder type as createCenteredLifestyleTitleCta, so both give identical
         * rows for identical arguments.
         */
        fun createCenteredLifestyleTitleCtaAlt(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CenteredLifestyleTitleCtaViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_centered_lx_title_cta with CenteredTitleViewHolder.
         */
        fun createCenteredLxTitleCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CenteredTitleViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_entertainment_story with EntertainmentStoryViewHolder.
         */
        fun createEntertainmentStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return EntertainmentStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: FeaturedVideoViewHolder | fun createFeaturedVideoStory(
            // waits for its holder: FeaturedVideoViewHolder | parent: ViewGroup,
            // waits for its holder: FeaturedVideoViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: FeaturedVideoViewHolder | hasAds: Boolean
        // waits for its holder: FeaturedVideoViewHolder | ): LandingViewHolder {
            // waits for its holder: FeaturedVideoViewHolder | return FeaturedVideoViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: FeaturedVideoViewHolder | }

        // waits for its holder: FeaturedStoryViewHolder3 | fun createStyleBeautyStory(
            // waits for its holder: FeaturedStoryViewHolder3 | parent: ViewGroup,
            // waits for its holder: FeaturedStoryViewHolder3 | itemClickListener: ItemClickListener,
            // waits for its holder: FeaturedStoryViewHolder3 | hasAds: Boolean
        // waits for its holder: FeaturedStoryViewHolder3 | ): LandingViewHolder {
            // waits for its holder: FeaturedStoryViewHolder3 | // The style-and-beauty story uses FeaturedStoryViewHolder3.
            // waits for its holder: FeaturedStoryViewHolder3 | return FeaturedStoryViewHolder3.create(parent, itemClickListener, hasAds)
        // waits for its holder: FeaturedStoryViewHolder3 | }

        fun createWomenLivingStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_women_living_story with WomenLivingStoryViewHolder.
            return WomenLivingStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_travel_story with TravelStoryViewHolder.
         */
        fun createTravelStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return TravelStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_wellness_and_buyers_story; one holder, WellnessBuyersStoryHolder, covers
         * both topics in the key.
         */
        fun createWellnessAndBuyersStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return WellnessBuyersStoryHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_lifestyle_today_story with LifestyleTodayStoryViewHolder.
         */
        fun createLifestyleTodayStory(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LifestyleTodayStoryViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_lifestyle_luxury with LuxuryLifestyleViewHolder.
         */
        fun createLifestyleLuxury(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return LuxuryLifestyleViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves listen_interview_and_daily_cuts_block; one ListenInterviewViewHolder covers the
         * whole block.
         */
        fun createListenInterviewAndDailyCutsBlock(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ListenInterviewViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves listen_editor_pick with EditorPickViewHolder.
         */
        fun createListenEditorPick(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return EditorPickViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves listen_podcast_series with PodcastSeriesViewHolder.
         */
        fun createListenPodcastSeries(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return PodcastSeriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_horizontal_divider; item_component_divider uses DividerViewHolder instead.
         */
        fun createHorizontalDivider(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return HorizontalDividerViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: TopStoriesPrimaryCnarHeroVH | fun createTopStoriesPrimaryCnarHero(
            // waits for its holder: TopStoriesPrimaryCnarHeroVH | parent: ViewGroup,
            // waits for its holder: TopStoriesPrimaryCnarHeroVH | itemClickListener: ItemClickListener,
            // waits for its holder: TopStoriesPrimaryCnarHeroVH | hasAds: Boolean
        // waits for its holder: TopStoriesPrimaryCnarHeroVH | ): LandingViewHolder {
            // waits for its holder: TopStoriesPrimaryCnarHeroVH | return TopStoriesPrimaryCnarHeroVH.create(parent, itemClickListener, hasAds)
        // waits for its holder: TopStoriesPrimaryCnarHeroVH | }

        fun createTopStoriesPrimaryCnarThumbnail(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_top_stories_primary_cnar_thumbnail with ThumbnailStoriesViewHolder.
            return ThumbnailStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_top_stories_secondary_cnar with SecondaryStoriesViewHolder.
         */
        fun createTopStoriesSecondaryCnar(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SecondaryStoriesViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_cnar_left_5_stories_5_pix with CnarLeft5Stories5PixVH.
         */
        fun createCnarLeft5Stories5Pix(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CnarLeft5Stories5PixVH.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: CnarLeft7Stories7PixVH | fun createCnarLeft7Stories7Pix(
            // waits for its holder: CnarLeft7Stories7PixVH | parent: ViewGroup,
            // waits for its holder: CnarLeft7Stories7PixVH | itemClickListener: ItemClickListener,
            // waits for its holder: CnarLeft7Stories7PixVH | hasAds: Boolean
        // waits for its holder: CnarLeft7Stories7PixVH | ): LandingViewHolder {
            // waits for its holder: CnarLeft7Stories7PixVH | return CnarLeft7Stories7PixVH.create(parent, itemClickListener, hasAds)
        // waits for its holder: CnarLeft7Stories7PixVH | }

        // waits for its holder: MiddleSevenStoriesFivePixVH | fun createMiddle7StoriesFivePix(
            // waits for its holder: MiddleSevenStoriesFivePixVH | parent: ViewGroup,
            // waits for its holder: MiddleSevenStoriesFivePixVH | itemClickListener: ItemClickListener,
            // waits for its holder: MiddleSevenStoriesFivePixVH | hasAds: Boolean
        // waits for its holder: MiddleSevenStoriesFivePixVH | ): LandingViewHolder {
            // waits for its holder: MiddleSevenStoriesFivePixVH | return MiddleSevenStoriesFivePixVH.create(parent, itemClickListener, hasAds)
        // waits for its holder: MiddleSevenStoriesFivePixVH | }

        // waits for its holder: HeroBannerViewHolder | fun createHeroBannerGe(
            // waits for its holder: HeroBannerViewHolder | parent: ViewGroup,
            // waits for its holder: HeroBannerViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: HeroBannerViewHolder | hasAds: Boolean
        // waits for its holder: HeroBannerViewHolder | ): LandingViewHolder {
            // waits for its holder: HeroBannerViewHolder | return HeroBannerViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: HeroBannerViewHolder | }

        fun createDiscoverWidget(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_discover_widget with DiscoverWidgetViewHolder.
            return DiscoverWidgetViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_newsletter_banner with NewsletterBannerViewHolder.
         */
        fun createNewsletterBanner(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return NewsletterBannerViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_paragraph_content, which is built by ParagraphComponentViewHolder, not by
         * ParagraphContentViewHolder.
         */
        fun createParagraphContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ParagraphComponentViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_text_paragraph_content; ParagraphContentViewHolder.create inflates that same
         * layout.
         */
        fun createTextParagraphContent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // The listener reaches ParagraphContentViewHolder.create, which builds the holder from
            // the inflated view alone.
            return ParagraphContentViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_summit_about_block with SummitAboutViewHolder.
         */
        fun createSummitAboutBlock(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SummitAboutViewHolder.create(parent, itemClickListener, hasAds)
        }

        // waits for its holder: SummitScheduleViewHolder | fun createSummitScheduleListingParent(
            // waits for its holder: SummitScheduleViewHolder | parent: ViewGroup,
            // waits for its holder: SummitScheduleViewHolder | itemClickListener: ItemClickListener,
            // waits for its holder: SummitScheduleViewHolder | hasAds: Boolean
        // waits for its holder: SummitScheduleViewHolder | ): LandingViewHolder {
            // waits for its holder: SummitScheduleViewHolder | return SummitScheduleViewHolder.create(parent, itemClickListener, hasAds)
        // waits for its holder: SummitScheduleViewHolder | }

        fun createSummitSpeakerListingParent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            // Serves item_summit_speaker_listing_parent with LandingSummitSpeakersListingVH.
            return LandingSummitSpeakersListingVH.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_summit_partner_listing_parent with SummitPartnerListingViewHolder.
         */
        fun createSummitPartnerListingParent(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return SummitPartnerListingViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_landing_embed with the watch package EmbedViewHolder.
         */
        fun createLandingEmbed(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return EmbedViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_component_divider with DividerViewHolder.
         */
        fun createComponentDivider(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return DividerViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_component_label; the themed label below has its own holder.
         */
        fun createComponentLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ComponentLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_themed_component_label with ThemedLabelViewHolder.
         */
        fun createThemedComponentLabel(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return ThemedLabelViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_component_cta; note that the plain CTA uses CtaViewHolder2.
         */
        fun createComponentCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CtaViewHolder2.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_themed_component_cta, which maps to CtaViewHolder, the class without a
         * number suffix.
         */
        fun createThemedComponentCta(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return CtaViewHolder.create(parent, itemClickListener, hasAds)
        }

        /**
         * Serves item_my_feed_prompt, the last entry in creators.
         */
        fun createMyFeedPrompt(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            hasAds: Boolean
        ): LandingViewHolder {
            return MyFeedPromptViewHolder.create(parent, itemClickListener, hasAds)
        }
    }
}
