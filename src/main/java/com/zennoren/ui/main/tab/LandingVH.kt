/*
 * Provides the shared base type for landing-list view holders and a single registry that maps an
 * item layout resource id to the factory that builds its holder. A caller looks up a view type in
 * CREATORS and, if the id is present, calls the returned function with the parent ViewGroup and an
 * OnLandingItemClickListener. Every factory is a companion create reference typed to return
 * LandingVH, so the compiler checks that each listed holder, including those imported from the
 * watch package, is a LandingVH. The registry is one read-only map held in the companion and
 * shared by every caller, while each holder instance carries its own adsUnit.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import com.zennoren.R
import com.zennoren.util.AdsUnit4
import watch.BriefVH
import watch.LandingEmbedVH
import watch.ListenDirectionCarouselVH
import watch.SimpleDockingSupportVideoVH
import watch.ThumbnailStoryCommonVH
import watch.TitleVH
import watch.VideoDetailsPlayerVH
import watch.VideoPlayerVH
import watch.WatchCarouselListingVH
import watch.WatchDirectionCarouselCiaWidgetContainerVH
import watch.WatchDirectionCarouselStoryContainerVH
import watch.WatchFeatureThumbnailStoryContentVH
import watch.WatchFeaturedDirectionStoryVH
import watch.WatchFeaturedStoryVH
import watch.WatchFeaturedTopCiaWidgetVH
import watch.WatchFeaturedTopStoryVH
import watch.WatchFirstScheduleProgramVH
import watch.WatchHeroVideoVH
import watch.WatchNumberedCarouselVH
import watch.WatchProgramCarouselListingVH
import watch.WatchProgramLandingAboutVH
import watch.WatchProgramLandingTitleVH
import watch.WatchProgramPlaylistMoreButtonVH
import watch.WatchProgramPlaylistVH
import watch.WatchRelatedArticleListVH
import watch.WatchSecondScheduleProgramVH
import watch.WatchTaxonomyDirectionCarouselStoryContainerVH

/**
 * Abstract base for every holder that CREATORS can produce: the map's value type returns
 * LandingVH, so a holder class must extend this type to be registered. It adds only the adsUnit
 * setting on top of BaseViewHolder and passes itemView straight through, so inflating and binding
 * views happen in the subclasses and their companion create functions. Because it is abstract,
 * holders are only ever obtained through a subclass, usually by way of the registry below.
 */
abstract class LandingVH(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Ad unit for this holder, starting as AdsUnit4.LANDING for every instance. It is open, so a
     * subclass can override it with a different default, and it is a var, so code holding an
     * instance can also reassign it after creation. The value belongs to the instance, so changing
     * it on one holder leaves other holders, including recycled ones of the same class,
     * unaffected.
     */
    open var adsUnit: AdsUnit4 = AdsUnit4.LANDING

    /**
     * The registry lives in the companion, so the map is built once when the companion is
     * initialised and then shared, not rebuilt per holder or per adapter. mapOf gives a read-only
     * Map that keeps insertion order, so iterating it follows the order written here. Keys are
     * layout resource ids, so a layout that is not listed makes get return null; a caller must
     * handle that case or use getValue, which throws for a missing id instead. If the same layout
     * id appears more than once, mapOf keeps only the last factory for that id, and the earlier
     * pair has no effect on lookups. To support a new item type, add one pair whose factory takes
     * (ViewGroup, OnLandingItemClickListener) and returns a LandingVH subclass. Any other
     * signature fails to compile here, so a factory whose parameters do not match cannot be
     * registered by mistake.
     */
    companion object {
        // Maps each item layout to the factory that creates its view holder.
        val CREATORS: Map<Int, (ViewGroup, OnLandingItemClickListener) -> LandingVH> = mapOf(
            R.layout.item_landing_header to LandingHeaderVH.Companion::create,
            R.layout.item_home_label to HomeLabelVH.Companion::create,
            R.layout.item_story to StoryVH.Companion::create,
            R.layout.item_thumbnail_story to ThumbnailStoryVH.Companion::create,
            R.layout.item_home_featured_story to HomeFeaturedStoryVH.Companion::create,
            R.layout.item_featured_story to FeaturedStoryVH.Companion::create,
            R.layout.layout_primary_section to PrimarySectionVH.Companion::create,
            R.layout.item_featured_top_story_section to FeaturedTopStorySectionVH.Companion::create,
            R.layout.item_featured_top_story_section_thumbnails to FeaturedTopStorySectionThumbnailsVH.Companion::create,
            R.layout.item_thumbnail_story_primary to ThumbnailStoryPrimaryVH.Companion::create,
            R.layout.item_trending_topics_list to TrendingTopicsListVH.Companion::create,
            R.layout.item_my_feed_list to MyFeedListVH.Companion::create,
            R.layout.item_story_secondary to StorySecondaryVH.Companion::create,
            R.layout.item_more to MoreVH.Companion::create,
            R.layout.item_related_article_list to RelatedArticleListVH.Companion::create,
            R.layout.item_featured_latest_news to FeaturedLatestNewsVH.Companion::create,
            R.layout.item_story_latest_news to StoryLatestNewsVH.Companion::create,
            R.layout.item_interactive to InteractiveVH.Companion::create,
            R.layout.item_landing_spotlight to LandingSpotlightVH.Companion::create,
            R.layout.item_editor_pick_carousel to EditorPickCarouselVH.Companion::create,
            R.layout.item_discover_label to DiscoverLabelVH.Companion::create,
            R.layout.item_taxonomy_listing to TaxonomyListingVH.Companion::create,
            R.layout.item_external_content_carousel to ExternalContentCarouselVH.Companion::create,
            R.layout.item_discover_numbered_carousel to DiscoverNumberedCarouselVH.Companion::create,
            R.layout.item_title to TitleVH.Companion::create,
            R.layout.item_brief to BriefVH.Companion::create,
            R.layout.item_watch_hero_video to WatchHeroVideoVH.Companion::create,
            R.layout.item_simple_docking_support_video to SimpleDockingSupportVideoVH.Companion::create,
            R.layout.item_watch_related_article_list to WatchRelatedArticleListVH.Companion::create,
            R.layout.item_watch_carousel_listing to WatchCarouselListingVH.Companion::create,
            R.layout.item_watch_program_carousel_listing to WatchProgramCarouselListingVH.Companion::create,
            R.layout.item_watch_numbered_carousel to WatchNumberedCarouselVH.Companion::create,
            R.layout.item_watch_direction_carousel_story_container to WatchDirectionCarouselStoryContainerVH.Companion::create,
            R.layout.item_watch_taxonomy_direction_carousel_story_container to WatchTaxonomyDirectionCarouselStoryContainerVH.Companion::create,
            R.layout.item_watch_featured_top_story to WatchFeaturedTopStoryVH.Companion::create,
            R.layout.item_watch_featured_story to WatchFeaturedStoryVH.Companion::create,
            R.layout.item_watch_first_schedule_program to WatchFirstScheduleProgramVH.Companion::create,
            R.layout.item_watch_second_schedule_program to WatchSecondScheduleProgramVH.Companion::create,
            R.layout.item_listen_hero_radio to ListenHeroRadioVH.Companion::create,
            R.layout.item_listen_hero_radio_upcoming to ListenHeroRadioUpcomingVH.Companion::create,
            R.layout.item_listen_direction_carousel to ListenDirectionCarouselVH.Companion::create,
            R.layout.item_listen_featured_story to ListenFeaturedStoryVH.Companion::create,
            R.layout.item_recommend_for_you_big_picture to RecommendForYouBigPictureVH.Companion::create,
            R.layout.item_recommend_for_you_spotlight to RecommendForYouSpotlightVH.Companion::create,
            R.layout.item_recommend_for_you_load_more_big_picture to RecommendForYouLoadMoreBigPictureVH.Companion::create,
            R.layout.item_discover_recommendation_grid_list to DiscoverRecommendationGridListVH.Companion::create,
            R.layout.item_discover_recommendation_grid_list_with_big_image to DiscoverRecommendationGridListWithBigImageVH.Companion::create,
            R.layout.item_discover_recommendation_grid_list_with_big_image_load_more to DiscoverRecommendationGridListWithBigImageLoadMoreVH.Companion::create,
            R.layout.item_discover_recommendation_carousel_list to DiscoverRecommendationCarouselListVH.Companion::create,
            R.layout.item_discover_big_picture_full_width_two_items to DiscoverBigPictureFullWidthTwoItemsVH.Companion::create,
            R.layout.lifestyle_item_featured_story to LifestyleFeaturedStoryVH.Companion::create,
            R.layout.lifestyle_item_thumbnail_story_list to LifestyleThumbnailStoryListVH.Companion::create,
            R.layout.lifestyle_item_latest_news to LifestyleLatestNewsVH.Companion::create,
            R.layout.lifestyle_item_label to LifestyleLabelVH.Companion::create,
            R.layout.lifestyle_item_dynamic_listing to LifestyleDynamicListingVH.Companion::create,
            R.layout.lifestyle_item_section_component to LifestyleSectionComponentVH.Companion::create,
            R.layout.lifestyle_item_section_component_left to LifestyleSectionComponentLeftVH.Companion::create,
            R.layout.lifestyle_item_view_more to LifestyleViewMoreVH.Companion::create,
            R.layout.item_numbered_carousel to NumberedCarouselVH.Companion::create,
            R.layout.item_listen_carousel_listing to ListenCarouselListingVH.Companion::create,
            R.layout.item_listen_taxonomy_featured_story to ListenTaxonomyFeaturedStoryVH.Companion::create,
            R.layout.item_listen_taxonomy_carousel to ListenTaxonomyCarouselVH.Companion::create,
            R.layout.item_listen_content_listing_2_column to ListenContentListingTwoColumnVH.Companion::create,
            R.layout.item_leader_ad to LeaderAdVH.Companion::create,
            R.layout.item_watch_program_playlist to WatchProgramPlaylistVH.Companion::create,
            R.layout.item_watch_program_playlist_more_button to WatchProgramPlaylistMoreButtonVH.Companion::create,
            R.layout.item_watch_featured_top_cia_widget to WatchFeaturedTopCiaWidgetVH.Companion::create,
            R.layout.item_watch_direction_carousel_cia_widget_container to WatchDirectionCarouselCiaWidgetContainerVH.Companion::create,
            R.layout.item_watch_program_landing_title to WatchProgramLandingTitleVH.Companion::create,
            R.layout.item_video_details_player to VideoDetailsPlayerVH.Companion::create,
            R.layout.item_video_player to VideoPlayerVH.Companion::create,
            R.layout.item_watch_program_landing_about to WatchProgramLandingAboutVH.Companion::create,
            R.layout.item_feature_listing_cia_widget_carousel to FeatureListingCiaWidgetCarouselVH.Companion::create,
            R.layout.item_podcast_episode_list to PodcastEpisodeListVH.Companion::create,
            R.layout.item_podcast_revamped_episode_list to PodcastRevampedEpisodeListVH.Companion::create,
            R.layout.item_podcast_load_more_episode_button to PodcastLoadMoreEpisodeButtonVH.Companion::create,
            R.layout.item_podcast_episode_listing_header to PodcastEpisodeListingHeaderVH.Companion::create,
            R.layout.item_podcast_episode_header_revamped to PodcastEpisodeHeaderRevampedVH.Companion::create,
            R.layout.lifestyle_item_section_header to LifestyleSectionHeaderVH.Companion::create,
            R.layout.lifestyle_item_section_header_story to LifestyleSectionHeaderStoryVH.Companion::create,
            R.layout.lifestyle_section_thumbnail_story_list to LifestyleSectionThumbnailStoryListVH.Companion::create,
            R.layout.luxury_item_hero_banner_story to LuxuryHeroBannerStoryVH.Companion::create,
            R.layout.luxury_item_title_thumbnail_story to LuxuryTitleThumbnailStoryVH.Companion::create,
            R.layout.luxury_item_title_header_normal_story to LuxuryTitleHeaderNormalStoryVH.Companion::create,
            R.layout.luxury_item_title_header_normal_story_left to LuxuryTitleHeaderNormalStoryLeftVH.Companion::create,
            R.layout.luxury_item_title_header_normal_story_right to LuxuryTitleHeaderNormalStoryRightVH.Companion::create,
            R.layout.item_landing_luxury_spotlight to LandingLuxurySpotlightVH.Companion::create,
            R.layout.luxury_item_view_more to LuxuryViewMoreVH.Companion::create,
            R.layout.item_header_section to HeaderSectionVH.Companion::create,
            R.layout.item_brief_section to BriefSectionVH.Companion::create,
            R.layout.luxury_item_label to LuxuryLabelVH.Companion::create,
            R.layout.luxury_thumbnail_list to LuxuryThumbnailListVH.Companion::create,
            R.layout.luxury_item_section_header_story to LuxurySectionHeaderStoryVH.Companion::create,
            R.layout.luxury_section_item_hero_banner_story to LuxurySectionHeroBannerStoryVH.Companion::create,
            R.layout.luxury_section_thumbnail_list to LuxurySectionThumbnailListVH.Companion::create,
            R.layout.luxury_item_section_header_thumbnail_story to LuxurySectionHeaderThumbnailStoryVH.Companion::create,
            R.layout.item_related_article_normal to RelatedArticleNormalVH.Companion::create,
            R.layout.item_related_article_thumbnail to RelatedArticleThumbnailVH.Companion::create,
            R.layout.item_featured_story to FeaturedStoryCardVH.Companion::create,
            R.layout.lifestyle_item_video_thumbnail_story to LifestyleVideoThumbnailStoryVH.Companion::create,
            R.layout.item_loading to LoadingVH.Companion::create,
            R.layout.item_space to SpaceVH.Companion::create,
            R.layout.item_listen_featured_story_infinity to ListenFeaturedStoryInfinityVH.Companion::create,
            R.layout.item_watch_featured_direction_story to WatchFeaturedDirectionStoryVH.Companion::create,
            R.layout.item_thumbnail_story_common to ThumbnailStoryCommonVH.Companion::create,
            R.layout.item_watch_feature_thumbnail_story_content to WatchFeatureThumbnailStoryContentVH.Companion::create,
            R.layout.item_landing_embed to LandingEmbedVH.Companion::create,
            R.layout.item_summit_about_block to LandingSummitAboutBlockVH.Companion::create,
            R.layout.item_summit_schedule_listing_parent to LandingSummitScheduleListingVH.Companion::create,
            R.layout.item_summit_speaker_listing_parent to LandingSummitSpeakersListingVH.Companion::create,
            R.layout.item_summit_partner_listing_parent to LandingSummitPartnersListingVH.Companion::create,
            R.layout.item_newsletter_banner to NewsletterBannerVH.Companion::create,
            R.layout.item_paragraph_content to ParagraphContentVH.Companion::create,
            R.layout.item_hero_banner_ge to HeroBannerGeVH.Companion::create,
            R.layout.item_discover_widget to DiscoverWidgetVH.Companion::create,
            R.layout.item_component_divider to ComponentDividerVH.Companion::create,
            R.layout.item_component_label to ComponentLabelVH.Companion::create,
            R.layout.item_themed_component_label to ThemedComponentLabelVH.Companion::create,
            R.layout.item_component_cta to ComponentCtaVH.Companion::create,
            R.layout.item_themed_component_cta to ThemedComponentCtaVH.Companion::create,
            R.layout.layout_home_top_stories to HomeTopStoriesVH.Companion::create,
            R.layout.item_cna_today_story to CnaTodayStoryVH.Companion::create,
            R.layout.item_cna_insider_story to CnaInsiderStoryVH.Companion::create,
            R.layout.item_latest_videos_story to LatestVideosStoryVH.Companion::create,
            R.layout.item_home_cna_commentary to HomeCnaCommentaryVH.Companion::create,
            R.layout.item_brand_studio_story to BrandStudioStoryVH.Companion::create,
            R.layout.item_podcast_list to PodcastListVH.Companion::create,
            R.layout.item_home_luxury_story to HomeLuxuryStoryVH.Companion::create,
            R.layout.item_home_lifestyle_story to HomeLifestyleStoryVH.Companion::create,
            R.layout.item_more_top_stories to MoreTopStoriesVH.Companion::create,
            R.layout.item_trending_articles to TrendingArticlesVH.Companion::create,
            R.layout.item_cna_shorts_list to CnaShortsListVH.Companion::create,
            R.layout.item_visual_stories to VisualStoriesVH.Companion::create,
            R.layout.item_centered_lifestyle_title_cta to CenteredLifestyleTitleCtaVH.Companion::create,
            R.layout.item_entertainment_story to EntertainmentStoryVH.Companion::create,
            R.layout.item_featured_video_story to FeaturedVideoStoryVH.Companion::create,
            R.layout.item_style_beauty_story to StyleBeautyStoryVH.Companion::create,
            R.layout.item_women_living_story to WomenLivingStoryVH.Companion::create,
            R.layout.item_travel_story to TravelStoryVH.Companion::create,
            R.layout.item_wellness_and_buyers_story to WellnessAndBuyersStoryVH.Companion::create,
            R.layout.item_lifestyle_today_story to LifestyleTodayStoryVH.Companion::create,
            R.layout.item_lifestyle_luxury to LifestyleLuxuryVH.Companion::create,
            R.layout.listen_interview_and_daily_cuts_block to ListenInterviewAndDailyCutsBlockVH.Companion::create,
            R.layout.listen_editor_pick to ListenEditorPickVH.Companion::create,
            R.layout.listen_podcast_series to ListenPodcastSeriesVH.Companion::create,
            R.layout.item_horizontal_divider to HorizontalDividerVH.Companion::create
        )
    }
}
