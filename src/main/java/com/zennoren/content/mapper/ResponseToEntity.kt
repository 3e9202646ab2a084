/*
 * Converts network response objects into database entities for menus, landing-page components,
 * stories, media, schedules, seasons, topics and widgets, using top-level and extension functions
 * that keep no state of their own. Menu lists go through toMenuEntities, which uses getContentType
 * to classify each item and keeps only items it can classify, apart from valid edition items.
 * Landing components are ordered by getSortedComponentList (layout region, then weight).
 * toComponentEntity then gives each one a numeric type from getType, based on the landing URL and
 * the view mode. A story response becomes a StoryLandingInfoEntity and then a StoryEntity, with
 * helpers for dates, hero video, summit sections and ads. Nested lists and objects are stored on
 * the entities as JSON strings made by Gson, and the date helpers return null rather than throwing
 * on text they cannot parse.
 */
package com.zennoren.content.mapper

import com.zennoren.content.db.entity.AuthorEntity
import com.zennoren.content.db.entity.BreakingNewsEntity
import com.zennoren.content.db.entity.CategoryEntity
import com.zennoren.content.db.entity.CiaWidgetEntity
import com.zennoren.content.db.entity.ComponentEntity
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ComponentEntity.AdEntity
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.content.db.entity.DevelopingStoryEntity
import com.zennoren.content.db.entity.DiscoverWidgetEntity
import com.zennoren.content.db.entity.LandingStoryGalleryEntity
import com.zennoren.content.db.entity.LiveEventEntity
import com.zennoren.content.db.entity.MenuContentType
import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.db.entity.MenuType
import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.RadioScheduleEntity
import com.zennoren.content.db.entity.RelatedArticleEntity
import com.zennoren.content.db.entity.RelatedArticleType
import com.zennoren.content.db.entity.SeasonEntity
import com.zennoren.content.db.entity.SocialAccountEntity
import com.zennoren.content.db.entity.StoryEntity
import com.zennoren.content.db.entity.StoryEntity.AudioInfoEntity
import com.zennoren.content.db.entity.StoryEntity.HeroGalleryEntity
import com.zennoren.content.db.entity.StoryEntity.HeroImageEntity
import com.zennoren.content.db.entity.StoryEntity.HeroVideoEntity
import com.zennoren.content.db.entity.StoryEntity.ProgramInfoEntity
import com.zennoren.content.db.entity.StoryEntity.SummitTemplateEntity
import com.zennoren.content.db.entity.StoryEntity.TTSEntity
import com.zennoren.content.db.entity.StoryWithDetailsEntity
import com.zennoren.content.db.entity.MelsadexEntity
import com.zennoren.content.db.entity.TopicEntity
import com.zennoren.content.db.entity.LanvoBexEntity
import com.zennoren.content.db.partial_entity.StoryAdditionalDetailsEntity
import com.zennoren.content.db.partial_entity.StoryLandingInfoEntity
import com.zennoren.content.di.ContentModule
import com.zennoren.content.model.Season
import com.zennoren.content.network.response.ArticleResponse
import com.zennoren.content.network.response.AudioInfoResponse
import com.zennoren.content.network.response.AuthorResponse
import com.zennoren.content.network.response.BreakingNewsResponse
import com.zennoren.content.network.response.CiaWidgetResponse
import com.zennoren.content.network.response.ComponentResponse
import com.zennoren.content.network.response.LandingResponse
import com.zennoren.content.network.response.LandingResponse.Result.Layout.LayoutSection
import com.zennoren.content.network.response.LiveEventResponse
import com.zennoren.content.network.response.MediaResponse
import com.zennoren.content.network.response.MenuResponse
import com.zennoren.content.network.response.ProgramDetailsResponse
import com.zennoren.content.network.response.ProgramInfoResponse
import com.zennoren.content.network.response.ProgramPlaylistResponse
import com.zennoren.content.network.response.Programme
import com.zennoren.content.network.response.RadioScheduleResponse
import com.zennoren.content.network.response.Schedule
import com.zennoren.content.network.response.TIMEZONE_SG
import com.zennoren.content.network.response.SeasonResponse
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.content.network.response.TopicDetailsResponse
import com.zennoren.content.network.response.TrendingTopicResponse
import com.zennoren.content.network.response.LanvoBexItem
import com.zennoren.model.AppInfo
import com.zennoren.util.formatHoursMinutes
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.fentario.OBSDK.Entities.OBRecommendation

import app.util.siteCode
import app.util.isAdsSlot
import app.util.isCarouselSlot
import app.util.isFeaturedCarouselAds
import app.util.isNotNullOrEmpty
import app.util.isSlotName

import java.util.UUID

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementRecommendations

/**
 * Builds edition menu entities with section id 0, so entity ids start with "edition_0_". In
 * toMenuEntities, an item is kept if it passes isValidEditionMenu or has a recognised content
 * type. Because the section id is 0, sub-items of edition entries are never added.
 */
fun List<MenuResponse>.editionToMenuEntities(appInfo: AppInfo) =
    toMenuEntities(MenuType.EDITION, 0, appInfo)

/**
 * Maps a menu item to a MenuContentType code. Conditions are checked in order and the first match
 * wins, so the order of the branches is part of the result.
 */
private fun getContentType(response: MenuResponse, appInfo: AppInfo): Int {
    // The five "all_*" content types are tested before the id check, so they are classified even
    // for an item with no id. The title "top stories" forces LANDING_PAGE whatever the contentType
    // is. Every comparison ignores case. Example: contentType "Landing_Page" with an id equal to
    // appInfo.listenLandingId gives LISTEN.
    val contentType = when {
        "all_vod".equals(response.contentType, true) -> MenuContentType.ALL_VOD
        "all_videos".equals(response.contentType, true) -> MenuContentType.ALL_VIDEOS
        "all_podcasts".equals(response.contentType, true) -> MenuContentType.ALL_PODCASTS
        "all_podcast_programs".equals(response.contentType, true) -> MenuContentType.ALL_PODCAST_PROGRAMS
        "all_radio_programs".equals(response.contentType, true) -> MenuContentType.ALL_RADIO_PROGRAMS
        "top stories".equals(response.title, true) -> MenuContentType.LANDING_PAGE
        // From here on, an item with a null or empty id is UNSPECIFIED. The check at the end can
        // still turn it into EXTERNAL if it carries a url.
        response.id.isNullOrEmpty() -> MenuContentType.UNSPECIFIED
        "landing_page".equals(response.contentType, true) -> {
            // The landing id is compared with the app's configured listen and discover landing
            // ids. Any other landing id stays a plain LANDING_PAGE.
            when (response.id) {
                appInfo.listenLandingId -> MenuContentType.LISTEN
                appInfo.discoverLandingId -> MenuContentType.DISCOVER
                else -> MenuContentType.LANDING_PAGE
            }
        }
        "topic".equals(response.contentType, true) -> MenuContentType.TOPIC_MENU
        "article".equals(response.contentType, true) -> MenuContentType.ARTICLE.let {
            // Only the first attribute class decides the article subtype, and it is read only
            // after the list is known to be non-empty. A missing or empty class list, or any other
            // first class, keeps plain ARTICLE.
            if (!response.options?.attributes?.clazz.isNullOrEmpty()) {
                when (response.options?.attributes?.clazz!![0]) {
                    "lifestyle-menu" -> MenuContentType.LIFESTYLE
                    "luxury-menu" -> MenuContentType.LUXURY
                    else -> it
                }
            } else
                it
        }
        "author".equals(response.contentType, true) -> MenuContentType.AUTHOR
        "video".equals(response.contentType, true) -> MenuContentType.VIDEO
        "audio".equals(response.contentType, true) -> MenuContentType.AUDIO
        "games".equals(response.contentType, true) -> MenuContentType.GAMES
        "omnystudio_programs".equals(response.contentType, true) -> MenuContentType.OMNYSTUDIO_PROGRAMS
        else -> MenuContentType.UNSPECIFIED
    }

    // Any unclassified item becomes EXTERNAL when it has a non-empty url, including one dropped
    // earlier for an empty id. Otherwise UNSPECIFIED is returned, and toMenuEntities drops the
    // item unless it is a valid edition item.
    return if (contentType == MenuContentType.UNSPECIFIED && !response.url.isNullOrEmpty()) {
        MenuContentType.EXTERNAL
    } else {
        contentType
    }
}

/**
 * Gives the sort key for a component's region within a section layout. In a three-column layout
 * the second region sorts first (0), then the first (1), then the third (2). In a two-column
 * layout the regions keep their natural order. Unknown regions in these two layouts go last with
 * Int.MAX_VALUE. Every region of any other layout gets 0, so weight alone orders those components.
 */
private fun getRegionOrder(section: LayoutSection, region: String?): Int {
    return when (section.layoutId) {
        "layout_threecol_section" -> when (region) {
            "first" -> 1
            "second" -> 0
            "third" -> 2
            else -> Int.MAX_VALUE
        }
        "layout_twocol_section" -> when (region) {
            "first" -> 0
            "second" -> 1
            else -> Int.MAX_VALUE
        }
        else -> 0
    }
}

fun LayoutSection.getSortedComponentList(): List<ComponentResponse> {
    // Sorts by region order first and weight second. sortedWith is stable, so components that tie
    // on both keep the order of the response. Example: in a three-column section, a component in
    // region "second" with weight 5 comes before one in "first" with weight 0, because 0 < 1.
    return components.sortedWith(compareBy({ getRegionOrder(this, it.region) }, { it.weight }))
}

/**
 * Chooses the numeric component type in two steps. First a branch is picked from the landing page
 * URL passed as landingPageType; then the component's type and viewMode are matched inside that
 * branch. The four branches are tested in order: lifestyle-site URLs, main-site URLs without
 * "/today", main-site URLs with "/today", and luxury-site URLs. Any other URL gives 0. Inside each
 * when the first true line wins, so moving a line can change the result for a view mode that
 * several lines accept.
 */
fun ComponentResponse.getType(
    landingId: String,
    landingPageType: String,
    program: String?,
    topStoryId: String?,
    coe491Id: String?,
): Int {
    // Both flags compare the landing id with optional configured ids. landingId is never null, so
    // a null configured id never matches and the flag stays false.
    val isTopStoryPage = landingId == topStoryId
    val is491Page = landingId == coe491Id
    return when {
        // Tested first, so a URL containing the lifestyle marker is handled here even if it would
        // also match a later branch.
        landingPageType.contains("cnalifestyle") -> when {
            type == "dynamic_listing" && viewMode == "top_stories_ss" -> ComponentType.TOP_STORIES_LIFESTYLE
            type == "dynamic_listing" && viewMode == "latest_news_ss" -> ComponentType.LATEST_NEWS_LIFESTYLE
            type == "dynamic_listing" && viewMode == "c_left_5s_5p" -> ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND
            type == "dynamic_listing" && viewMode == "listing_1x4" -> ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND
            type == "dynamic_listing" && viewMode == "ss_a_right_75" -> ComponentType.LIFESTYLE_SECTION_COMPONENT
            type == "dynamic_listing" && viewMode == "ss_b_left_75" -> ComponentType.LIFESTYLE_SECTION_COMPONENT
            type == "dynamic_listing" && viewMode == "infinite_scroll_listing_ss" -> ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT
            type == "dynamic_listing" && viewMode == "infinite_scroll_listing" -> ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL
            type == "dynamic_listing" && viewMode == "cnar_home_shorts" -> ComponentType.BRAND_SHORTS
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_entertainment" -> ComponentType.LIFESTYLE_ENTERTAINMENT
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_featured_videos" -> ComponentType.LIFESTYLE_FEATURED_VIDEOS
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_style_beauty" -> ComponentType.LIFESTYLE_STYLE_AND_BEAUTY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_women" -> ComponentType.LIFESTYLE_WOMEN_AND_LIVING
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_travel" -> ComponentType.LIFESTYLE_TRAVEL
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_wellness" -> ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS
            type == "dynamic_listing" && viewMode == "cnar_featured_lead_story" -> ComponentType.LIFESTYLE_TODAY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_luxury" -> ComponentType.LIFESTYLE_LUXURY
            type == "dynamic_listing" && viewMode == "cnar_listing_1x4_ss" -> ComponentType.CNAR_LISTING_1_4
            type == "dynamic_listing" && viewMode == "cnar_infinite_scroll_ss" -> ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS
            // Catch-all for the remaining dynamic_listing view modes in this branch. It must stay
            // below the specific view-mode lines, or they would never be reached.
            type == "dynamic_listing" -> ComponentType.DEFAULT_LISTING
            type == "spotlight" -> ComponentType.SPOTLIGHT
            type == "ad_display" -> ComponentType.ADS
            else -> ComponentType.UNSPECIFIED
        }
        // This branch holds the home and section mappings of the main site, along with its widget,
        // taxonomy, schedule, ad and summit types. URLs containing "/today" are excluded here and
        // handled by the next branch.
        landingPageType.contains("www.mediasite.example") && !landingPageType.contains("/today") -> when {
            type == "dynamic_listing" && viewMode == "top_stories_primary" -> ComponentType.TOP_STORIES_PRIMARY
            type == "dynamic_listing" && viewMode == "top_stories_secondary" -> ComponentType.TOP_STORIES_SECONDARY
            // The section variants of top stories apply only away from the top-story page. On that
            // page these view modes fall through the later lines and end at DEFAULT_LISTING if
            // nothing else matches.
            type == "dynamic_listing" && viewMode == "top_stories_primary_section" && !isTopStoryPage -> ComponentType.TOP_STORIES_PRIMARY_SECTION
            type == "dynamic_listing" && viewMode == "top_stories_secondary_section" && !isTopStoryPage -> ComponentType.TOP_STORIES_SECONDARY_SECTION
            type == "dynamic_listing" && viewMode == "cnar_top_stories_primary_section" && !isTopStoryPage -> ComponentType.TOP_STORIES_PRIMARY_SECTION_CNAR
            type == "dynamic_listing" && viewMode == "cnar_top_stories_secondary_section" && !isTopStoryPage -> ComponentType.TOP_STORIES_SECONDARY_SECTION_CNAR
            type == "dynamic_listing" && viewMode == "cnar_content_listing_2_col" -> ComponentType.CONTENT_LISTING_2_COLUMN_CNAR
            type == "dynamic_listing" && viewMode == "cnar_carousel_listing_5_4" -> ComponentType.CAROUSEL_LISTING_CNAR_54
            type == "dynamic_listing" && viewMode == "cnar_carousel_listing_16_9_video" -> ComponentType.CAROUSEL_LISTING_CNAR_169
            type == "dynamic_listing" && viewMode == "latest_news_mobile" -> ComponentType.LATEST_NEWS
            type == "dynamic_listing" && viewMode == "cnar_middle_7_stories_5pix" -> ComponentType.CNAR_MIDDLE_7_STORIES_5_PIX
            // The slot, ad-slot, carousel and featured-carousel predicates are tested in this
            // order. A view mode accepted by isSlotName never reaches the later checks, and exact
            // strings further down are reached only when none of these predicates accept them.
            type == "dynamic_listing" && viewMode.isSlotName -> ComponentType.FEATURED_LIST
            type == "dynamic_listing" && viewMode.isAdsSlot -> ComponentType.FEATURED_LIST_ADS
            type == "dynamic_listing" && viewMode == "c_left_5s_5p_carousel" -> ComponentType.LEFT_DIRECTION_CAROUSEL
            type == "dynamic_listing" && viewMode.isCarouselSlot -> ComponentType.DIRECTION_CAROUSEL
            type == "dynamic_listing" && viewMode.isFeaturedCarouselAds -> ComponentType.DYNAMIC_LISTING_FEATURED_CAROUSEL
            type == "dynamic_listing" && viewMode == "infinite_scroll_listing" -> ComponentType.INFINITE_LIST
            type == "dynamic_listing" && viewMode == "editors_pick" -> ComponentType.EDITOR_PICK
            type == "dynamic_listing" && viewMode == "content_listing_2_column" -> ComponentType.CONTENT_LISTING_2_COLUMN
            type == "dynamic_listing" && viewMode == "hero_video" -> ComponentType.HERO_VIDEO
            // This is the only mapping for edition_video. An edition_video with another view mode
            // ends UNSPECIFIED, unless one of the type-independent view-mode lines below matches
            // it.
            type == "edition_video" && viewMode == "hero_video" -> ComponentType.EDITION_HERO_VIDEO
            type == "dynamic_listing" && viewMode == "story_listing_4_column" -> ComponentType.STORY_LISTING
            type == "dynamic_listing" && viewMode == "latest_episode" -> ComponentType.LATEST_EPISODE
            type == "dynamic_listing" && viewMode == "program_playlist" -> ComponentType.PROGRAM_PLAYLIST
            type == "dynamic_listing" && viewMode == "cnar_latest_news" -> ComponentType.HOMEPAGE_LATEST_NEWS
            type == "dynamic_listing" && viewMode == "carousel_listing" -> ComponentType.VIDEO_CAROUSEL_LISTING
            // These two lines do not check the component type. Any type with these view modes
            // lands here once the earlier dynamic_listing lines have not matched.
            isTopStoryPage && viewMode == "hero_banner_ge" -> ComponentType.HERO_BANNER_GE
            viewMode == "discover_more_cta" -> ComponentType.DISCOVER_WIDGET
            type == "dynamic_listing" && viewMode == "cnar_home_top_stories" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_top_stories_asia" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_top_stories_us_uk" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_home_more_top_stories" -> ComponentType.MORE_TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_home_cna_today" -> ComponentType.HOME_CNA_TODAY
            type == "dynamic_listing" && viewMode == "cnar_home_cna_insider" -> ComponentType.CNA_INSIDER
            type == "dynamic_listing" && viewMode == "cnar_home_latest_videos" -> ComponentType.LATEST_VIDEO
            type == "dynamic_listing" && viewMode == "cnar_home_commentary" -> ComponentType.COMMENTARY
            type == "dynamic_listing" && viewMode == "cnar_home_brand_studio" -> ComponentType.BRAND_STUDIO
            type == "dynamic_listing" && viewMode == "cnar_home_cna_podcasts" -> ComponentType.PODCASTS
            type == "dynamic_listing" && viewMode == "cnar_home_luxury" -> ComponentType.LUXURY
            type == "dynamic_listing" && viewMode == "cnar_home_lifestyle" -> ComponentType.LIFESTYLE
            type == "dynamic_listing" && viewMode == "cnar_shorts_5_grid" -> ComponentType.SHORTS_FIVE_GRID
            type == "dynamic_listing" && viewMode == "cnar_vertical_videos_finite_scroll" -> ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL
            // On this branch this shorts view mode gives SHORTS. The lifestyle and "/today"
            // branches map the same view mode to BRAND_SHORTS.
            type == "dynamic_listing" && viewMode == "cnar_home_shorts" -> ComponentType.SHORTS
            type == "dynamic_listing" && viewMode == "cnar_home_visual_stories" -> ComponentType.VISUAL_STORIES
            type == "dynamic_listing" && viewMode == "cnar_visual_stories_5_grid" -> ComponentType.VISUAL_STORIES_FIVE_GRID
            type == "dynamic_listing" && viewMode == "cnar_visual_stories_grid_infinite" -> ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL
            type == "dynamic_listing" && viewMode == "cnar_left_5_stories_5_pix" -> ComponentType.CNAR_LEFT_5_STORIES_5_PIX
            type == "dynamic_listing" && viewMode == "cnar_left_7_stories_7pix" -> ComponentType.CNAR_LEFT_7_STORIES_7_PIX
            type == "dynamic_listing" && viewMode == "cnar_infinite_scroll_listing" -> ComponentType.CNAR_INFINITE_SCROLL_LISTING
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_entertainment" -> ComponentType.LIFESTYLE_ENTERTAINMENT
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_featured_videos" -> ComponentType.LIFESTYLE_FEATURED_VIDEOS
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_style_beauty" -> ComponentType.LIFESTYLE_STYLE_AND_BEAUTY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_women" -> ComponentType.LIFESTYLE_WOMEN_AND_LIVING
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_travel" -> ComponentType.LIFESTYLE_TRAVEL
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_wellness" -> ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS
            type == "dynamic_listing" && viewMode == "cnar_featured_lead_story" -> ComponentType.LIFESTYLE_TODAY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_luxury" -> ComponentType.LIFESTYLE_LUXURY
            type == "dynamic_listing" && viewMode == "cnar_listen_cna938_interview_daily_cuts" -> ComponentType.LISTEN_CNA_INTERVIEWS_AND_DAILY_CUTS
            type == "dynamic_listing" && viewMode == "cnar_listen_editors_picks" -> ComponentType.LISTEN_CNA_EDITOR_PICK
            // Catch-all for other dynamic_listing view modes on the main site. Every later line
            // therefore handles only non-dynamic_listing types.
            type == "dynamic_listing" -> ComponentType.DEFAULT_LISTING
            // On the top-story page a cia_widget is either TRENDING or the generic CIA_WIDGET. The
            // numbered, recommended, surprise and slot variants below apply only on other pages.
            type == "cia_widget" -> when {
                isTopStoryPage -> when {
                    viewMode == "cnar_home_trending" -> ComponentType.TRENDING
                    else -> ComponentType.CIA_WIDGET
                }
                viewMode == "numbered_carousel_discover" -> ComponentType.NUMBERED_CAROUSEL_DISCOVER
                viewMode == "list" -> ComponentType.WATCH_CIA_WIDGET
                viewMode == "numbered_carousel" -> ComponentType.NUMBERED_CAROUSEL
                viewMode == "recommended_for_you_discover" -> ComponentType.RECOMMENDED_FOR_YOU_DISCOVER
                viewMode == "recommended_for_you_load_more" -> ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE
                viewMode == "surprise_me_sticky" -> ComponentType.SURPRISE_ME
                viewMode == "cnar_home_trending" -> ComponentType.TRENDING
                viewMode.isSlotName -> ComponentType.FEATURE_LISTING_CIA_WIDGET
                else -> ComponentType.CIA_WIDGET
            }
            // Interactive components map only when the label contains "world cup", ignoring case.
            // A null label, or any other interactive component, ends UNSPECIFIED.
            type == "interactive" && label?.contains("world cup", true) == true -> ComponentType.INTERACTIVE
            type == "paragraph_content" -> ComponentType.PARAGRAPH_CONTENT
            type == "spotlight" -> ComponentType.SPOTLIGHT
            // Taxonomy listings follow the same pattern as dynamic listings. Specific view modes
            // come first, the featured-carousel predicate next, and TAXONOMY_DEFAULT_LISTING
            // catches the rest.
            type == "taxonomy_listing" && viewMode == "cnar_listen_podcast_series" -> ComponentType.LISTEN_CNA_PODCAST_SERIES
            type == "taxonomy_listing" && viewMode == "carousel_listing" -> ComponentType.CAROUSEL_LISTING
            type == "taxonomy_listing" && viewMode == "cnar_carousel_listing_5_4" -> ComponentType.CAROUSEL_LISTING_CNAR_54
            type == "taxonomy_listing" && viewMode == "cnar_carousel_listing_16_9_video" -> ComponentType.CAROUSEL_LISTING_CNAR_169
            type == "taxonomy_listing" && viewMode == "c_left_5s_5p_carousel" -> ComponentType.LEFT_DIRECTION_CAROUSEL
            type == "taxonomy_listing" && viewMode.isFeaturedCarouselAds -> ComponentType.TAXONOMY_LISTING_FEATURE_CAROUSEL
            type == "taxonomy_listing" && viewMode == "grid4x4s4p" -> ComponentType.TAXONOMY
            type == "taxonomy_listing" -> ComponentType.TAXONOMY_DEFAULT_LISTING
            type == "external_content_listing" -> ComponentType.EXTERNAL_CONTENT
            // Schedule components are split by the program argument. A null or unlisted program
            // gives UNSPECIFIED, as does any program other than the TV pair for the edition
            // variant below.
            type == "schedule_program" -> when (program) {
                "radio_brief", "cna938_brief", "cna938" -> ComponentType.RADIO_SCHEDULE
                "tv", "tv_brief" -> ComponentType.SCHEDULE_PROGRAM
                else -> ComponentType.UNSPECIFIED
            }
            type == "edition_schedule_program" -> when (program) {
                "tv", "tv_brief" -> ComponentType.EDITION_SCHEDULE_PROGRAM
                else -> ComponentType.UNSPECIFIED
            }
            type == "ad_display" -> ComponentType.ADS
            type == "hero_radio_block" -> ComponentType.HERO_RADIO
            type == "event_about_section" -> ComponentType.SUMMIT_ABOUT_BLOCK
            type == "event_schedule" -> ComponentType.SUMMIT_SCHEDULE_LISTING
            type == "event_speakers" -> ComponentType.SUMMIT_SPEAKER_LISTING
            type == "event_partners" -> ComponentType.SUMMIT_PARTNER_LISTING
            else -> ComponentType.UNSPECIFIED
        }
        // Main-site pages whose URL contains "/today" reuse the lifestyle mappings plus the
        // home-page story sets. Here the shorts view mode gives BRAND_SHORTS, as in the lifestyle
        // branch.
        landingPageType.contains("www.mediasite.example") && landingPageType.contains("/today") -> when {
            type == "dynamic_listing" && viewMode == "top_stories_ss" -> ComponentType.TOP_STORIES_LIFESTYLE
            type == "dynamic_listing" && viewMode == "latest_news_ss" -> ComponentType.LATEST_NEWS_LIFESTYLE
            type == "dynamic_listing" && viewMode == "c_left_5s_5p" -> ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND
            type == "dynamic_listing" && viewMode == "listing_1x4" -> ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND
            type == "dynamic_listing" && viewMode == "ss_a_right_75" -> ComponentType.LIFESTYLE_SECTION_COMPONENT
            type == "dynamic_listing" && viewMode == "ss_b_left_75" -> ComponentType.LIFESTYLE_SECTION_COMPONENT
            type == "dynamic_listing" && viewMode == "infinite_scroll_listing_ss" -> ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT

            type == "dynamic_listing" && viewMode == "infinite_scroll_listing" -> ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL
            type == "dynamic_listing" && viewMode == "cnar_home_top_stories" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_top_stories_asia" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_top_stories_us_uk" -> ComponentType.TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_home_more_top_stories" -> ComponentType.MORE_TOP_STORIES
            type == "dynamic_listing" && viewMode == "cnar_home_cna_today" -> ComponentType.HOME_CNA_TODAY
            type == "dynamic_listing" && viewMode == "cnar_home_cna_insider" -> ComponentType.CNA_INSIDER
            type == "dynamic_listing" && viewMode == "cnar_home_latest_videos" -> ComponentType.LATEST_VIDEO
            type == "dynamic_listing" && viewMode == "cnar_home_commentary" -> ComponentType.COMMENTARY
            type == "dynamic_listing" && viewMode == "cnar_home_brand_studio" -> ComponentType.BRAND_STUDIO
            type == "dynamic_listing" && viewMode == "cnar_home_cna_podcasts" -> ComponentType.PODCASTS
            type == "dynamic_listing" && viewMode == "cnar_home_luxury" -> ComponentType.LUXURY
            type == "dynamic_listing" && viewMode == "cnar_home_lifestyle" -> ComponentType.LIFESTYLE
            type == "dynamic_listing" && viewMode == "cnar_shorts_5_grid" -> ComponentType.SHORTS_FIVE_GRID
            type == "dynamic_listing" && viewMode == "cnar_vertical_videos_finite_scroll" -> ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL
            type == "dynamic_listing" && viewMode == "cnar_home_shorts" -> ComponentType.BRAND_SHORTS
            type == "dynamic_listing" && viewMode == "cnar_home_visual_stories" -> ComponentType.VISUAL_STORIES
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_entertainment" -> ComponentType.LIFESTYLE_ENTERTAINMENT
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_featured_videos" -> ComponentType.LIFESTYLE_FEATURED_VIDEOS
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_style_beauty" -> ComponentType.LIFESTYLE_STYLE_AND_BEAUTY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_women" -> ComponentType.LIFESTYLE_WOMEN_AND_LIVING
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_travel" -> ComponentType.LIFESTYLE_TRAVEL
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_wellness" -> ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS
            type == "dynamic_listing" && viewMode == "cnar_featured_lead_story" -> ComponentType.LIFESTYLE_TODAY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_luxury" -> ComponentType.LIFESTYLE_LUXURY
            type == "dynamic_listing" && viewMode == "cnar_listing_1x4_ss" -> ComponentType.CNAR_LISTING_1_4
            type == "dynamic_listing" && viewMode == "cnar_infinite_scroll_ss" -> ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS
            type == "dynamic_listing" -> ComponentType.DEFAULT_LISTING
            type == "spotlight" -> ComponentType.SPOTLIGHT
            type == "ad_display" -> ComponentType.ADS
            else -> ComponentType.UNSPECIFIED
        }
        // On the 491 page the hero, top-stories and header view modes are tested before their
        // section variants, so the same view mode maps differently there. Example: hero_banner
        // gives HERO_BANNER_LUXURY when is491Page is true and HERO_BANNER_LUXURY_SECTION on other
        // luxury pages. Spotlight and ad components map the same way on every luxury page.
        landingPageType.contains("cnaluxury") -> when {
            type == "dynamic_listing" && viewMode == "hero_banner" && is491Page -> ComponentType.HERO_BANNER_LUXURY
            type == "dynamic_listing" && viewMode == "grid_2_2_4s_4p" && is491Page -> ComponentType.TOP_STORIES_LUXURY
            type == "spotlight" -> ComponentType.SPOTLIGHT_LUXURY
            type == "dynamic_listing" && viewMode == "a_left_4s_1p" && is491Page -> ComponentType.HEADER_STORIES_LUXURY
            type == "dynamic_listing" && viewMode == "a_right_4s_1p" && is491Page -> ComponentType.HEADER_STORIES_LUXURY
            type == "dynamic_listing" && viewMode == "listing_1x4" && is491Page -> ComponentType.HEADER_STORIES_LUXURY
            type == "ad_display" -> ComponentType.ADS
            type == "dynamic_listing" && viewMode == "hero_banner" -> ComponentType.HERO_BANNER_LUXURY_SECTION
            type == "dynamic_listing" && viewMode == "grid_2_2_4s_4p" -> ComponentType.TOP_STORIES_LUXURY_SECTION
            type == "dynamic_listing" && viewMode == "infinite_scroll_listing_5s_5p_with_ads" -> ComponentType.INFINITE_LIST_LUXURY
            type == "dynamic_listing" && viewMode == "listing_1x4" -> ComponentType.TOP_STORIES_LUXURY_SECTION
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_entertainment" -> ComponentType.LIFESTYLE_ENTERTAINMENT
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_featured_videos" -> ComponentType.LIFESTYLE_FEATURED_VIDEOS
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_style_beauty" -> ComponentType.LIFESTYLE_STYLE_AND_BEAUTY
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_women" -> ComponentType.LIFESTYLE_WOMEN_AND_LIVING
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_travel" -> 105
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_wellness" -> 106
            type == "dynamic_listing" && viewMode == "cnar_featured_lead_story" -> 107
            type == "dynamic_listing" && viewMode == "cnar_lifestyle_luxury" -> 108
            type == "dynamic_listing" && viewMode == "cnar_home_shorts" -> 109
            type == "dynamic_listing" && viewMode == "cnar_listing_1x4_ss" -> 112
            type == "dynamic_listing" && viewMode == "cnar_infinite_scroll_ss" -> 113
            // Other dynamic_listing view modes on luxury pages get 48, and any other type gets 0.
            // The value 0 is also what getType returns for a URL that matches no branch.
            type == "dynamic_listing" -> 48
            else -> 0
        }

        else -> 0
    }
}

/**
 * Converts the menu weight to Int. A null weight, or a conversion that throws, gives 0, so a bad
 * weight cannot stop the menu from being built.
 */
private fun getWeightInt(response: MenuResponse): Int {
    return try {
        response.weight?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * An edition menu item is valid only when all of these hold: a non-empty id, a non-empty title,
 * and at least one attribute class equal to "local" or "international". Missing options or classes
 * make it invalid.
 */
fun MenuResponse.isValidEditionMenu(): Boolean {
    val hasId = !id.isNullOrEmpty()
    val hasTitle = !title.isNullOrEmpty()
    val hasGlobalOrLocal = options?.attributes?.clazz?.any {
        it == "local" || it == "international"
    } ?: false
    return hasId && hasTitle && hasGlobalOrLocal
}

/**
 * With sectionId 0 the main menu keeps only top-level items, because toMenuEntities skips
 * sub-items for non-secondary menus in section 0. Any other section id adds the sub-items too.
 */
fun List<MenuResponse>.mainToMenuEntities(sectionId: Int, appInfo: AppInfo) =
    toMenuEntities(MenuType.MAIN, sectionId, appInfo)

/**
 * Returns the whole ad list serialized as JSON, but only if at least one element serializes to a
 * JSON array. An empty list, a null list, or a list of plain objects gives null. This JSON and
 * parseAdsEntity read the same list for different element shapes.
 */
private fun parseAdJson(list: List<Any>?): String? {
    if (list.isNullOrEmpty()) {
        return null
    }

    for (item in list) {
        // Each element is turned into a Gson tree only to test its shape. The first array found
        // ends the loop and returns the full list, not just that element.
        val jsonElement = ContentModule.providesGson().toJsonTree(item)

        if (jsonElement is JsonArray) {
            return ContentModule.providesGson().toJson(list)
        }

    }
    return null
}

/**
 * Builds AdEntity values from the elements that serialize to JSON objects. Each one is
 * round-tripped through Gson into ComponentResponse.Ad and its fields are copied; arrays and
 * primitives are skipped. A null or empty list gives null, but a non-empty list with no object
 * elements gives an empty list.
 */
fun parseAdsEntity(list: List<Any>?): List<AdEntity>? {
    if (list.isNullOrEmpty()) {
        return null
    }

    val result = ArrayList<AdEntity>()
    for (item in list) {
        val jsonElement = ContentModule.providesGson().toJsonTree(item)
        if (jsonElement is JsonObject) {
            val model =
                ContentModule.providesGson().fromJson(jsonElement, ComponentResponse.Ad::class.java)
            result.add(
                AdEntity(
                    model.adChannel, model.adUnit1,
                    model.adUnit2, model.adtag1, model.device, model.id,
                    model.infinitescroll, model.isElevator, model.largeads,
                    model.networkCode, model.noad, model.pos, model.prgads,
                    model.replaceAdSection, model.sizes, model.vidnart
                )
            )
        }
    }
    return result
}

/**
 * Tries the offset pattern first and falls back to a local date-time read in the default zone.
 * Null input, or text neither parser accepts, gives null.
 */
fun String?.parseDateTime(): Instant? {
    return parseOffsetDateTime(this)
        ?: parseDateTimeWithDefaultTimeZone(this)
}

// Dates without an offset are read as Singapore local time
fun parseDateTimeWithDefaultTimeZone(dateString: String?): Instant? {
    return try {
        dateString?.let {
            // LocalDateTime.parse expects ISO local text with a T between date and time. A bare
            // date, or text with an offset or zone, throws and is caught as null.
            LocalDateTime.parse(it).toInstant(TIMEZONE_SG)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Copies the landing-story video into a HeroVideoEntity, with start and end times converted from
 * epoch-second strings. A null video gives null.
 */
private fun parseHeroVideoEntity(video: StoryResponse.Video?): HeroVideoEntity? {
    video ?: return null
    // embedVideoJson is never filled for a video read from a landing story.
    return HeroVideoEntity(
        video.videoId,
        mediaImage = video.thumbnailUrl,
        duration = video.duration,
        brightcoveAccount = video.accountId,
        mediaId = video.mediaId,
        player = video.player,
        caption = video.caption,
        startTime = parseLongToInstant(video.startTime),
        endTime = parseLongToInstant(video.endTime),
        showCountdown = video.showCountdown,
        embedVideoJson = null,
        embedVideoStatus = video.embedStatus,
        embedVideoLink = video.embedLink,
        embedVideoId = video.embedId,
        embedData = video.embedData
    )
}

/**
 * Reads the text as whole seconds since the epoch. Null input gives null, and so does text that
 * toLong rejects or a value Instant cannot hold, because the exception is caught.
 */
private fun parseLongToInstant(rawValue: String?): Instant? {
    return try {
        rawValue?.toLong()?.let { Instant.ofEpochSecond(it) }
    } catch (e: Exception) {
        null
    }
}

/**
 * The pattern takes seconds with no fraction and a Z offset, meaning a sign, hours and minutes
 * with no colon, such as +0800. Text in any other shape fails here and yields null, so
 * parseDateTime then tries the local fallback.
 */
fun parseOffsetDateTime(dateString: String?): Instant? {
    return try {
        dateString?.let {
            OffsetDateTime.parse(
                it,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            ).toInstant()
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Picks exactly one summit section, by priority: schedule list, then speakers, then partners, then
 * an about section when a location or date-time is present. The first non-empty source wins and
 * the rest are dropped. Example: a story with both speakers and partners gets only the speaker
 * section. With none of these sources the result is null.
 */
private fun parseSummitData(
    title: String?,
    description: String?,
    summitLocation: String?,
    summitDateTime: String?,
    scheduleList: List<StoryResponse.SummitSchedule>?,
    speakerList: List<StoryResponse.SummitSpeaker>?,
    partnerList: List<StoryResponse.SummitPartners>?,
): SummitTemplateEntity? {
    if (!scheduleList.isNullOrEmpty()) {
        return SummitTemplateEntity(
            title = title,
            scheduleSection = SummitTemplateEntity.ScheduleSection(description, scheduleList)
        )
    }

    if (!speakerList.isNullOrEmpty()) {
        return SummitTemplateEntity(
            title = title,
            speakersSection = SummitTemplateEntity.SpeakerSection(speakerList)
        )
    }

    if (!partnerList.isNullOrEmpty()) {
        return SummitTemplateEntity(
            title = title,
            partnersSection = SummitTemplateEntity.PartnerSection(partnerList)
        )
    }

    if (summitLocation.isNotNullOrEmpty() || summitDateTime.isNotNullOrEmpty()) {
        return SummitTemplateEntity(
            title = title,
            aboutSection = SummitTemplateEntity.AboutSection(
                summitLocation,
                summitDateTime,
                description
            )
        )
    }
    return null
}

/**
 * The id comes only from nid, and a missing nid becomes an empty string. The other story mappers
 * fall back to tid and uuid instead. All other fields are copied from the developing-story object
 * and are null when it is absent.
 */
fun StoryResponse.parseToDevelopStoryEntity() =
    DevelopingStoryEntity(
        id = nid.orEmpty(),
        title = developingStory?.title,
        display = developingStory?.display,
        richText = developingStory?.richText,
        developingStories = developingStory?.developingStories
    )

/**
 * Secondary menus keep their sub-items for every section id, including 0, because the skip in
 * toMenuEntities applies only to other menu types.
 */
fun List<MenuResponse>.secondaryToMenuEntities(sectionId: Int, appInfo: AppInfo) =
    toMenuEntities(MenuType.SECONDARY, sectionId, appInfo)

/**
 * The image and apple-podcast wrappers are always created. When the response has no image or
 * podcast, their inner fields are null rather than the wrapper being null.
 */
fun AudioInfoResponse.toAudioInfoEntity() =
    AudioInfoEntity(
        id = id,
        audioUrl = audioUrl,
        durationInSeconds = durationInSeconds,
        embedUrl = embedUrl,
        image = HeroImageEntity(
            description = imageUrl?.description,
            mediaImageUrl = imageUrl?.mediaImageUrl,
            thumbnailUrl = imageUrl?.thumbnailUrl
        ),
        programId = programId,
        season = season,
        name = name,
        applePodcast = AudioInfoEntity.ApplePodcastEntity(
            url = applePodcast?.url,
            text = applePodcast?.text
        ),
        episode = episode
    )

/**
 * The avatar comes from the hero media image, and lastUpdate is null when the text cannot be
 * parsed by parseDateTime.
 */
fun AuthorResponse.toAuthorEntity() =
    AuthorEntity(
        id = nid,
        name = authorName,
        description = body,
        shortDescription = shortDescription,
        position = position,
        url = url,
        avatarUrl = heroMedia?.mediaImageUrl,
        lastUpdate = lastUpdated.parseDateTime()
    )

/**
 * A missing or unparseable changed date becomes Instant.EPOCH, so updatedDate is never null.
 * Missing schedule start or end dates stay null.
 */
fun BreakingNewsResponse.toBreakingNewsEntity() = BreakingNewsEntity(
    breakingUuid = uuid,
    label = label,
    headline = headline,
    status = disable,
    updatedDate = changed.parseDateTime() ?: Instant.EPOCH,
    startDate = scheduleDate?.start.parseDateTime(),
    endDate = scheduleDate?.end.parseDateTime(),
    brief = storyId,
    attachedStory = linkStory?.bundle
)

fun ArticleResponse.CategoryResponse.toCategoryEntity() =
    CategoryEntity(
        id = id,
        name = name,
        link = link
    )

/**
 * A component with no mobileWidgetId gives null. Otherwise the widget id and the component title
 * are copied.
 */
fun ComponentResponse.toCiaWidgetEntity() : CiaWidgetEntity? {
    if (mobileWidgetId == null)
        return null

    return CiaWidgetEntity(
        mobileWidgetId = mobileWidgetId,
        widgetTitle = title
    )
}

/**
 * Apart from label, type, id, layout and background, every content field is empty: nids is a new
 * empty list, viewMode is an empty string, and the rest are null or false.
 */
fun String.toComponentEntity(
    landingId: String,
    index: Int,
    selectedLayout: String? = null,
    backgroundColor: String? = null
): ComponentEntity {
    // The receiver becomes the label, and labelDisplay is true only when it is non-empty. index
    // is stored as type, and landingId fills id, personalisationId and originalId.
    return ComponentEntity(
        id = landingId,
        personalisationId = landingId,
        originalId = landingId,
        label = this,
        labelDisplay = isNotEmpty(),
        type = index,
        nids = mutableListOf(),
        html = null,
        popUpHtml = null,
        viewMoreTitle = null,
        viewMoreUrl = null,
        viewMoreUrlFieldId = null,
        viewMoreUrlFieldType = null,
        imageUrl = null,
        imageUrlTablet = null,
        viewMode = "",
        program = null,
        programFile = null,
        edition = null,
        landingPageType = null,
        spotlightJson = null,
        adsDiscoverJson = null,
        ads = null,
        programId = null,
        programme = null,
        backgroundColor = backgroundColor,
        isSectionNavigationItem = false,
        themeColor = null,
        selectedLayout = selectedLayout
    )
}

fun LandingResponse.Result.ProgrammeResponse.toComponentProgrammeEntity(): ComponentEntity.ProgrammeEntity {
    return ComponentEntity.ProgrammeEntity(
        url = url,
        name = name,
        aboutShow = aboutShow,
        uuid = uuid
    )
}

fun StoryEntity.SeasonEntity.toComponentSeason() = ComponentEntity.SeasonEntity(
    id = id,
    type = type,
    name = name
)

/**
 * The id is the index string passed in by the caller, not an id from the response. Sponsor and
 * media fields are null when their objects are absent.
 */
fun StoryResponse.toDiscoverWidgetEntity(index: String): DiscoverWidgetEntity {
    return DiscoverWidgetEntity(
        id = index,
        title = title,
        subhead = subhead,
        linkTitle = discoverLink?.title,
        linkUrl = discoverLink?.url,
        mediaImage = discoverMedia?.image,
        mediaAlt = discoverMedia?.alt,
        mediaTitle = discoverMedia?.title,
        sponsorLinkTitle = sponsorDiscoverLink?.title,
        sponsorLinkUrl = sponsorDiscoverLink?.url,
        sponsorLogoImage = sponsorLogo?.image,
        sponsorLogoAlt = sponsorLogo?.alt,
        sponsorLogoTitle = sponsorLogo?.title
    )
}

/**
 * The duration string is divided by 1000, so "90500" gives 90.5f. A null or non-numeric value
 * gives 0f.
 */
fun ArticleResponse.TextToSpeechResponse.toEntity() = TTSEntity(
    audioId = audioId,
    audioDuration = (audioDuration?.toFloatOrNull() ?: 0f) / 1000,
    audioTitle = audioTitle,
    audioPublishedDate = audioPublishedDate
)

/**
 * Description, publish date and audio details are always null in this mapping. The nested
 * programme goes through the private toProgrammeEntity helper further down.
 */
fun ProgramPlaylistResponse.EpisodeResponse.toEpisodeEntity() =
    SeasonEntity.EpisodeEntity(
        uuid = uuid,
        id = id,
        type = type,
        title = title,
        description = null,
        publishDate = null,
        url = url,
        programme = programme?.let { toProgrammeEntity(it) },
        name = name,
        duration = duration,
        programLink = programLink,
        mediaType = mediaType,
        imageUrl = image?.mediaImageUrl,
        audioInfoDetails = null
    )

/**
 * A null mediaItems list stays null rather than becoming an empty list.
 */
fun ArticleResponse.HeroGalleryResponse.toHeroGalleryEntity() =
    HeroGalleryEntity(
        mediaItems = mediaItems?.map { it.toMediaItemEntity() }
    )

fun MediaResponse.toHeroImageEntity() = HeroImageEntity(
    description = description,
    mediaImageUrl = mediaImageUrl,
    thumbnailUrl = thumbnailUrl,
    mediaId = id,
    mediaImageUrl5x4 = image5x4Url
)

/**
 * videoUrl takes the first non-empty of the MP4, HLS, DASH and TV MP4 URLs, in that order, or null
 * if all are empty. When embedVideo is present it is serialized to JSON and sets embedVideoStatus
 * to true. Its field values then replace the flat link, id and data fields wherever they are
 * non-null.
 */
fun ArticleResponse.HeroVideoResponse.toHeroVideoEntity(gson: Gson) =
    HeroVideoEntity(
        brightcoveId = brightcoveId,
        description = description,
        duration = duration,
        mediaImage = image?.mediaImage ?: thumbnailUrl,
        videoUrl = listOf(
            videoUrlMp4,
            videoUrlHls,
            videoUrlDash,
            videoUrlMp4Tv
        ).firstOrNull { it.isNotNullOrEmpty() },
        brightcoveAccount = brightcoveAccount,
        player = player,
        mediaId = mediaid,
        name = name,
        houseId = videoHouseId,
        masterReferenceKey = masterReferenceKey,
        startTime = startTime.parseDateTime(),
        endTime = endTime.parseDateTime(),
        showCountdown = showCountdown,
        embedVideoJson = embedVideo?.let {
            gson.toJson(it)
        },
        embedVideoStatus = embedVideo != null,
        embedVideoLink = embedVideo?.mediaVideoEmbedField ?: embedVideoLink,
        embedVideoId = embedVideo?.id ?: embedVideoId,
        embedData = embedVideo?.mediaVideoEmbedField ?: embedData
    )

/**
 * The id falls back from nid to tid to uuid, and with none of them the result is null.
 * shouldUpdateGallery is true for any call from a landing page, even with an empty gallery;
 * otherwise it is true only when the gallery is non-empty. gallery is always Gson's JSON of
 * imageGallery, which is "null" for a null list.
 */
fun StoryResponse.toLandingStoryGalleryEntity(gson: Gson, fromLandingPage: Boolean): LandingStoryGalleryEntity? {
    val id = nid ?: tid ?: uuid ?: return null
    val hasImageGallery = fromLandingPage || !imageGallery.isNullOrEmpty()
    val imagesJson = gson.toJson(imageGallery)

    return LandingStoryGalleryEntity(
        storyId = id,
        gallery = imagesJson,
        shouldUpdateGallery = hasImageGallery
    )
}

/**
 * created holds epoch seconds. Null, zero or negative values give Instant.EPOCH. The caller's
 * source and position are stored as source and order.
 */
fun LiveEventResponse.toLiveEventEntity(source: String, position: Int) =
    LiveEventEntity(
        id = nid,
        title = newsTitle,
        created = if ((created ?: 0L) > 0L) Instant.ofEpochSecond(created!!)
        else Instant.EPOCH,
        url = url,
        content = content,
        keyPoint = keyPoint,
        source = source,
        order = position
    )

fun ArticleResponse.HeroGalleryResponse.MediaItemResponse.toMediaItemEntity() =
    HeroGalleryEntity.MediaItemEntity(
        mediaImage = mediaImage,
        name = name,
        thumbnail = thumbnail,
        description = description,
        mediaId = id,
        mediaImage5x4 = image5x4
    )

/**
 * Walks the menu items in order and skips any whose attribute classes include "app-hide". Each
 * kept entity gets an entityId built from a prefix, the section id and a running index. The index
 * starts at 1 and grows only when an entity is added, including sub-items. Example: for MAIN in
 * section 3, the first kept item gets "main_3_1" and its first kept sub-item "main_3_2".
 */
fun List<MenuResponse>.toMenuEntities(type: Int, sectionId: Int, appInfo: AppInfo) : List<MenuEntity> {
    val result = mutableListOf<MenuEntity>()

    var index = 1
    for (item in this) {
        // Comparing with true treats missing options or classes as not hidden.
        if (true != item.options?.attributes?.clazz?.any { it == "app-hide" }) {
            // Any type other than MAIN or EDITION, SECONDARY included, gets the "secondary_"
            // prefix.
            var prefixId = when (type) {
                MenuType.MAIN -> "main_"
                MenuType.EDITION -> "edition_"
                else -> "secondary_"
            }
            val contentType = getContentType(item, appInfo)
            // The top-stories entry is added for main menus before any other check, with a fixed
            // id and no sub-items. Here type holds the menu kind, and contentType holds the code
            // from getContentType.
            if (type == MenuType.MAIN && item.title?.lowercase() == "top stories") {
                // This entry's contentType is LANDING_PAGE, because getContentType matches the
                // same title. The exception is an item whose contentType is one of the all_*
                // values, which are checked before the title.
                result.add(
                    MenuEntity(
                        entityId = "$prefixId${sectionId}_$index",
                        id = "-2147483648",
                        type = type,
                        title = item.title,
                        uri = item.uri,
                        alias = item.alias,
                        weight = getWeightInt(item),
                        parentId = "",
                        sameAsParent = false,
                        contentType = contentType,
                        url = item.url,
                        isLocalEdition = false,
                        attributesClass = item.options?.attributes?.clazz,
                        fastUrl = item.fastUrl,
                        division = item.division,
                        landingPageType = sectionId,
                        addSectionLandingId = item.addSectionLandingId
                    )
                )
                // Incrementing before continue keeps the numbering without gaps. It also stops the
                // item from going through the edition and content-type paths as well.
                index++
                continue
            }

            // A valid edition item is added even when its content type is UNSPECIFIED.
            // isLocalEdition is true when its classes include "local". An edition item that fails
            // validation can still be kept by the content-type branch below.
            if (type == MenuType.EDITION && item.isValidEditionMenu()) {
                val id = "$prefixId${sectionId}_$index"
                index++
                result.add(
                    MenuEntity(
                        entityId = id,
                        id = item.id ?: continue,
                        type = type,
                        title = item.title ?: "",
                        uri = item.uri,
                        alias = item.alias,
                        weight = getWeightInt(item),
                        parentId = "",
                        sameAsParent = false,
                        contentType = getContentType(item, appInfo),
                        url = item.url,
                        isLocalEdition = item.options?.attributes?.clazz?.contains("local") ?: false,
                        attributesClass = item.options?.attributes?.clazz,
                        fastUrl = item.fastUrl,
                        division = item.division,
                        landingPageType = sectionId,
                        addSectionLandingId = item.addSectionLandingId
                    )
                )
                continue
            } else if (contentType != MenuContentType.UNSPECIFIED) {
                val menuId = "$prefixId${sectionId}_$index"
                index++
                result.add(
                    MenuEntity(
                        entityId = menuId,
                        id = item.getMenuOriginalId(appInfo),
                        type = type,
                        title = item.title ?: "",
                        uri = item.uri,
                        alias = item.alias,
                        weight = getWeightInt(item),
                        parentId = "",
                        sameAsParent = false,
                        contentType = contentType,
                        url = item.url,
                        isLocalEdition = false,
                        attributesClass = item.options?.attributes?.clazz,
                        fastUrl = item.fastUrl,
                        division = item.division,
                        landingPageType = sectionId,
                        addSectionLandingId = item.addSectionLandingId
                    )
                )

                // Sub-menu items are only added for secondary menus or sections other than 0
                if (type != MenuType.SECONDARY && sectionId == 0) {
                    continue
                }

                // Only one level of sub-items is read. Each is filtered by its own content type
                // and stored as SECONDARY, with parentId set to the parent's entityId.
                // sameAsParent is true when its classes include the parent-link class. Sub-items
                // share the running index, so numbering carries on across parents and their
                // children.
                item.below?.forEach {
                    val contentType = getContentType(it, appInfo)
                    if (contentType != MenuContentType.UNSPECIFIED) {
                        result.add(
                            MenuEntity(
                                entityId = "$prefixId${sectionId}_$index",
                                id = it.getMenuOriginalId(appInfo),
                                type = MenuType.SECONDARY,
                                title = it.title ?: "",
                                uri = it.uri,
                                alias = it.alias,
                                weight = getWeightInt(it),
                                parentId = menuId,
                                sameAsParent = it.options?.attributes?.clazz?.contains("hamburger-menu__link--parent") ?: false,
                                contentType = contentType,
                                url = it.url,
                                isLocalEdition = false,
                                attributesClass = it.options?.attributes?.clazz,
                                fastUrl = item.fastUrl,
                                division = item.division,
                                landingPageType = sectionId,
                                addSectionLandingId = it.addSectionLandingId
                            )
                        )
                        // The index grows only for sub-items that were added, so skipped ones
                        // leave no gap in the entity ids.
                        index++
                    }
                }
            }
        }
    }

    return result
}

fun ProgramPlaylistResponse.Pager.toPagerEntity() = SeasonEntity.PagerEntity(
    totalItems = itemsCount,
    pagesCount = pagesCount,
    itemsPerPage = itemsPerPage,
    page = page
)

fun Programme.toProgramEntity(programFile: String) = ProgramEntity(
    guid = guid,
    scheduleDate = scheduleDate,
    startTime = startTime,
    duration = duration,
    type = type,
    title = title,
    episode = episode,
    description = description,
    artistes = artistes,
    programFile = programFile,
    masterRefKey = masterRefKey
)

fun ProgramInfoResponse.toProgramInfoEntity() = ProgramInfoEntity(
    id = id,
    description = description,
    image = image,
    name = name
)

fun ArticleResponse.ProgrammeResponse.toProgrammeEntity(
    season: String?,
    episode: String?,
    episodeTitle: String?
) = StoryEntity.ProgrammeEntity(
    seasonNumber = season,
    episodeNumber = episode,
    episodeTitle = episodeTitle,
    id = id,
    name = name,
    aboutShow = aboutShow,
    brief = brief,
    uuid = uuid
)

private fun toRadioProgrammeEntity(response: RadioScheduleResponse.RadioListingResponse.DataResponse.ProgrammeResponse) =
    RadioScheduleEntity.RadioDayScheduleEntity.RadioProgrammeEntity(
        startTime = response.startTime,
        duration = response.duration,
        title = response.title,
        description = response.desc,
        image = response.image,
        viewMorePath = response.viewMore,
        tid = response.tid
    )

/**
 * weekdays holds every day in data, in response order, Saturday and Sunday included. saturday and
 * sunday take the programmes of the first entry whose schDay matches exactly, case-sensitive. A
 * missing day, or missing data, gives null.
 */
fun RadioScheduleResponse.RadioListingResponse.toRadioScheduleEntity(programFile: String) = RadioScheduleEntity(
    programFile = programFile,
    channel = channel,
    weekdays = data?.map {
        RadioScheduleEntity.RadioDayScheduleEntity(
            schDay = it.schDay,
            program = it.programmes?.map { programme ->
                toRadioProgrammeEntity(programme)
            }
        )
    },
    saturday = data?.firstOrNull { it.schDay == "Saturday" }?.programmes?.map {
        toRadioProgrammeEntity(it)
    },
    sunday = data?.firstOrNull { it.schDay == "Sunday" }?.programmes?.map {
        toRadioProgrammeEntity(it)
    }
)

/**
 * publishDate expects ISO zoned text, such as one ending in an offset or a zone id. Only the first
 * category is kept. type maps the three known strings, and anything else, including null, becomes
 * UNSPECIFIED.
 */
fun CiaWidgetResponse.WidgetData.Item.toRelatedArticleEntity(
    ciaWidgetId: String?
) = RelatedArticleEntity(
    id = id,
    title = title,
    siteLabel = siteLabel,
    site = site,
    contentId = contentId,
    url = url,
    clickTracker = clickTracker,
    thumbnail = imageUrl,
    image5x4 = image5_4,
    publishDate = publishDate?.let { ZonedDateTime.parse(it).toInstant() },
    mobileWidgetId = ciaWidgetId,
    duration = duration,
    category = categories?.firstOrNull(),
    type = when (type) {
        "article" -> RelatedArticleType.ARTICLE
        "audio" -> RelatedArticleType.AUDIO
        "video" -> RelatedArticleType.VIDEO
        else -> RelatedArticleType.UNSPECIFIED
    }
)

private fun SeasonResponse.toSeasonEntity() = StoryEntity.SeasonEntity(
    id = id,
    type = type,
    name = name
)

/**
 * authorId ties the account row to its author, and the social field is stored as the account name.
 */
fun AuthorResponse.SocialAccountResponse.toSocialAccountEntity(authorId: String) =
    SocialAccountEntity(
        link = link!!,
        name = social,
        authorId = authorId
    )

/**
 * Rebuilds a full StoryEntity from a partial details row. Fields the row does not copy are set to
 * null, such as category, imageUrl, nid, tid, description and the author fields. mobileWidgetIds
 * is filled from ciaWidgetIds. audioInfoDetails is passed through Gson again, so the stored value
 * is the JSON form of the row's field.
 */
fun StoryAdditionalDetailsEntity.toStoryDetailsEntity(gson: Gson): StoryWithDetailsEntity {
    val storyEntity = StoryEntity(
        id = id,
        category = null,
        title = title,
        brief = brief,
        publishDate = publishDate,
        lastUpdated = lastUpdated,
        imageUrl = null,
        imageUrlOriginal = imageUrlOriginal,
        imageUrl16x9 = imageUrl16x9,
        imageUrl1x1 = imageUrl1x1,
        imageUrl4x3 = imageUrl4x3,
        imageUrl4x5 = imageUrl4x5,
        imageUrl5x4 = imageUrl5x4,
        imageUrl9x16 = imageUrl9x16,
        url = url,
        tldr = tldr,
        source = source,
        sponsorText = sponsorText,
        sponsorsJson = sponsorsJson,
        authorIds = authorIds,
        categoryIds = categoryIds,
        topicIds = topicIds,
        contentJson = contentJson,
        flag = flag,
        selriTiaSource = selriTiaSource,
        heroVideo = heroVideo,
        heroGallery = heroGallery,
        heroImage = heroImage,
        heroCaption = heroCaption,
        mobileWidgetIds = ciaWidgetIds,
        nid = null,
        tid = null,
        uuid = uuid,
        description = null,
        type = type,
        componentJson = componentJson,
        stringPublishDate = stringPublishDate,
        durationInSeconds = null,
        programme = programme,
        landingPage = null,
        videoProgramTitle = null,
        radioStation = radioStation,
        audioInfo = audioInfo,
        programInfo = programInfo,
        season = season,
        contentOriginId = null,
        mediaType = mediaType,
        mediaCount = mediaCount,
        scheduleDate = scheduleDate,
        noad = noad,
        prgads = prgads,
        summitTemplateSection = null,
        generateImageForMobile = generateImageForMobile,
        author = null,
        authorProfileImage = null,
        authorList = null,
        externalAuthor = null,
        storiesCount = null,
        audioInfoDetails = gson.toJson(audioInfoDetails)
    )
    // Only storyEntity is given here; the wrapper's other properties keep their defaults.
    return StoryWithDetailsEntity(
        storyEntity = storyEntity
    )
}

/**
 * Builds the landing info first and converts it with LandingStoryMapper. A story with no nid, tid
 * or uuid therefore gives null.
 */
fun StoryResponse.toStoryEntity(programFile: String? = null, gson: Gson, fromLandingPage: Boolean = false) =
    toStoryLandingInfoEntity(programFile, gson, fromLandingPage)?.let {
        LandingStoryMapper.fromLandingStoryEntityToStoryEntity(it)
    }

/**
 * Maps a story response into the landing info row. Hero video, summit sections, season and the
 * serialized audio details are built with the helpers in this file. isStoryVisited always starts
 * false.
 */
fun StoryResponse.toStoryLandingInfoEntity(programFile: String?, gson: Gson, fromLandingPage: Boolean): StoryLandingInfoEntity? {
    // Duration arrives as "HH:mm:ss" and is stored in seconds
    val duration = kotlin.runCatching {
        // Characters 0-1, 3-4 and 6-7 are read as hours, minutes and seconds, so "01:02:03" gives
        // 3600 + 120 + 3 = 3723. A null duration gives 0. A string too short or not numeric throws
        // inside runCatching and also becomes 0.
        this.duration?.let {
            it.substring(0..1).toInt() * 3600 +
                it.substring(3..4).toInt() * 60 +
                it.substring(6..7).toInt()
        } ?: 0
    }.getOrElse { 0 }
    // The id falls back from nid to tid to uuid. A story with none of them is dropped by returning
    // null.
    val id = nid ?: tid ?: uuid ?: return null
    // A program file makes the id unique per schedule: nid "42" with programFile "tv" gives
    // "42-tv". Without a program file the plain id is used.
    val storyId = programFile?.let { "$id-$it" } ?: id

    return StoryLandingInfoEntity(
        id = storyId,
        category = category,
        title = title,
        lastUpdated = changedDate.parseDateTime(),
        imageUrl = imageUrl,
        imageUrlOriginal = when {
            // Comparing with false is true only for a non-empty original url. A null imageData or
            // url makes isNullOrEmpty true, so imageUrl is used instead.
            false == imageData?.originalImageUrl.isNullOrEmpty() -> {
                imageData?.originalImageUrl
            }
            else -> imageUrl
        },
        imageUrl16x9 = imageData?.imageUrlAspect16x9,
        imageUrl1x1 = imageData?.imageUrlAspect1x1,
        imageUrl4x3 = imageData?.imageUrlAspect4x3,
        imageUrl4x5 = imageData?.imageUrlAspect4x5,
        imageUrl5x4 = imageData?.imageUrlAspect5x4,
        imageUrl9x16 = imageData?.imageUrlAspect9x16,
        url = absoluteUrl,
        flag = flag,
        selriTiaSource = selriTiaSource,
        heroVideo = parseHeroVideoEntity(video),
        nid = nid,
        tid = tid,
        uuid = uuid,
        description = description,
        type = type,
        durationInSeconds = duration,
        landingPage = landingPage,
        stringPublishDate = releaseDate,
        videoProgramTitle = videoProgramTitle,
        contentOrigin = contentOrigin,
        season = season?.toSeasonEntity(),
        contentOriginId = contentOriginId,
        mediaType = mediaType,
        scheduleDate = scheduleDate,
        noad = noad,
        prgads = prgads,
        author = author,
        authorProfileImage = authorDetail?.authorProfileImage,
        summitTemplateSection = parseSummitData(
            title = title,
            description = description,
            summitLocation = summitLocation,
            summitDateTime = summitDateTime?.toString(),
            scheduleList = scheduleList,
            speakerList = speakersList,
            partnerList = partnersList,
        ),
        generateImageForMobile = generateImageForMobile,
        edition = edition,
        selritiaTickaroo = selritiaTickaroo,
        authorList = authorList,
        externalAuthor = externalAuthor,
        storiesCount = storiesCount,
        audioInfoDetails = gson.toJson(audioInfoDetails),
        isStoryVisited = false,
        mediaCount = mediaCount
    )
}

/**
 * Null text fields become empty strings. The thumbnail url fills both imageUrl and image5x4Url,
 * and the link comes from MelsadexAdPlacementRecommendations.getUrl.
 */
fun OBRecommendation.toMelsadexEntity(gson: Gson) = MelsadexEntity(
    title = content.orEmpty(),
    sourceName = sourceName.orEmpty(),
    imageUrl = thumbnail?.url.orEmpty(),
    url = MelsadexAdPlacementRecommendations.getUrl(this).orEmpty(),
    author = author.orEmpty(),
    isPaid = isPaid,
    isVideo = isVideo,
    image5x4Url = thumbnail?.url.orEmpty()
)

fun ArticleResponse.TopicResponse.toTopicEntity() =
    TopicEntity(
        id = id,
        name = name,
        link = link,
        uuid = uuid,
        landingPage = landingPage
    )

/**
 * Adds the tag and source of the trending topic to the fields copied for an article topic.
 */
fun TrendingTopicResponse.toTrendingTopicEntity() =
    TopicEntity(
        id = id,
        name = name,
        link = link,
        uuid = uuid,
        landingPage = landingPage,
        tag = tag,
        source = source
    )

/**
 * The same as toTrendingTopicEntity, except that it also stores the category passed in.
 */
fun TrendingTopicResponse.toTrendingTopicEntityWithCategory(category: String) =
    TopicEntity(
        id = id,
        name = name,
        link = link,
        uuid = uuid,
        landingPage = landingPage,
        tag = tag,
        source = source,
        topicCategoryEntity = category
    )

/**
 * Builds the partial details row from a full article response. At least one of nid, tid or uuid
 * must be present, since the !! throws a NullPointerException when all three are null. Dates go
 * through parseDateTime, while the raw publishDate text is also kept as stringPublishDate.
 */
fun ArticleResponse.toUpdateStoryDetailsEntity(
    gson: Gson,
    componentResources: List<ComponentWithDetailsEntity>,
) = StoryAdditionalDetailsEntity(
    id = (nid ?: tid ?: uuid)!!,
    type = type,
    title = title,
    publishDate = publishDate?.parseDateTime(),
    lastUpdated = lastUpdated?.parseDateTime(),
    url = url,
    brief = brief,
    tldr = tldr,
    source = when {
        // Source and initials are joined with a slash when both are non-blank, so "Desk" and "ab"
        // give "Desk/ab". When only one is non-blank it is used alone, and when both are blank the
        // result is null.
        !source.isNullOrBlank() && initials.isNullOrBlank() -> source.toString()
        !source.isNullOrBlank() && !initials.isNullOrBlank() -> "$source/$initials"
        source.isNullOrBlank() && !initials.isNullOrBlank() -> initials.toString()
        else -> null
    },
    sponsorText = sponsorText,
    sponsorsJson = sponsors?.let {
        gson.toJson(it)
    },
    authorIds = byline,
    categoryIds = categories?.map { it.id },
    topicIds = topics?.map { it.id },
    selriTiaSource = contents?.firstOrNull {
        // Takes selriTiaSource from the first content item whose bundle is "selritia". Null items
        // fail the comparison through the safe call, and contentJson drops them before
        // serializing.
        it?.bundle == "selritia"
    }?.selriTiaSource,
    contentJson = contents?.let { contents ->
        gson.toJson(contents.filterNotNull())
    },
    flag = flags?.firstOrNull()?.name,
    heroVideo = heroVideo?.toHeroVideoEntity(gson),
    heroGallery = heroGallery?.run {
        toHeroGalleryEntity()
    },
    heroImage = heroMedia?.run {
        toHeroImageEntity()
    },
    heroCaption = heroCaption,
    ciaWidgetIds = componentResponses?.filter {
        // Widget ids come only from cia_widget components, and those without a mobile widget id
        // are dropped. componentResources is a separate list, serialized whole into componentJson.
        it.type == "cia_widget"
    }?.mapNotNull {
        it.mobileWidgetId
    },
    componentJson = gson.toJson(componentResources),
    stringPublishDate = publishDate,
    uuid = uuid,
    programme = programme?.let {
       // The article's season, episode number and episode title are passed into the programme
       // entity. They are kept only when a programme exists.
       it.toProgrammeEntity(seasonNumber, episodeNumber, episodeTitle)
    },
    radioStation = null,
    audioInfo = null,
    programInfo = null,
    season = seasonResponse?.toSeasonEntity(),
    mediaType = mediaType,
    mediaCount = heroGallery?.mediaItems?.size,
    scheduleDate = scheduleDate,
    noad = noad,
    prgads = prgads,
    generateImageForMobile = generateImageForMobile,
    ttsEntity = textToSpeech?.toEntity()
)

/**
 * A missing frameId is replaced by a random UUID, so the same item mapped twice without one gets
 * two different ids. sortIndex is stored as order.
 */
fun LanvoBexItem.toLanvoBexEntity(
    storyId: String,
    sortIndex: Int,
) = LanvoBexEntity(
    frameId = frameId ?: UUID.randomUUID().toString(),
    storyId = storyId,
    title = title,
    imageUrl = media?.imageUrl,
    mediaLabel = media?.label,
    description = media?.description,
    datePosted = datePosted,
    authorCredit = authorCredit,
    credit = credit,
    shareUrl = shareUrl,
    order = sortIndex
)

/**
 * Order follows each item's position in the list, starting at 0.
 */
fun List<LanvoBexItem>.toLanvoBexEntityList(
    storyId: String,
) = mapIndexed { index, item -> item.toLanvoBexEntity(storyId, index) }

/**
 * A null episodes list becomes an empty EpisodeListEntity rather than null. masterId joins
 * component id, program id and season id with no separator, so "c1", "p2" and "s3" give "c1p2s3".
 * seasonResponse.id must be non-null because of the !!.
 */
fun ProgramPlaylistResponse.toSeasonEntity(
    componentId: String,
    programId: String,
    seasonResponse: ProgramDetailsResponse.SeasonResponse
) = SeasonEntity(
    id = componentId,
    programId = programId,
    seasonId = seasonResponse.id!!,
    name = seasonResponse.name,
    episodeCount = seasonResponse.episodeCount,
    episodeList = episodes?.map { episodeResponse ->
        episodeResponse.toEpisodeEntity()
    }?.let {
        SeasonEntity.EpisodeListEntity(it)
    } ?: emptyList<SeasonEntity.EpisodeEntity>().let {
        SeasonEntity.EpisodeListEntity(it)
    },
    pager = pager.toPagerEntity(),
    masterId = componentId+programId+seasonResponse.id
)

/**
 * Builds a landing component row. A null uuid gives null, the type comes from getType with the
 * landing URL, and a PROGRAM_PLAYLIST with no programId is dropped. getType receives this
 * component's own program value.
 */
fun ComponentResponse.toComponentEntity(
    landingId: String,
    landingResponseResult: LandingResponse.Result,
    layoutSection: LayoutSection,
    gson: Gson,
    weight: Int,
    topStoryId: String?,
    coe491Id: String?,
) : ComponentEntity? {
    val uuid = this.uuid ?: return null
    // The landing result must carry a url. It is passed with !! to getType and later converted to
    // the site code stored as landingPageType.
    val url = landingResponseResult.url
    val hasTitle = "visible" == labelDisplay

    // labelDisplay can be the string "visible" or the integer 1, and either one enables the title.
    val isTitleEnabled =
        hasTitle || (labelDisplay is Int && 1 == labelDisplay)
    val componentTypeId = getType(
        landingId,
        url!!,
        program,
        topStoryId = topStoryId,
        coe491Id = coe491Id
    )
    val componentId =  uuid+"_"+viewMode
    // Example: landing "L", uuid "u", viewMode "v" and weight 2 give personalisationId "u_v" and
    // id "L_u_v_2". A null viewMode is concatenated as the text "null".
    val componentLandingId = landingId+"_"+componentId+"_"+weight

    // The double negation reduces to programId being null or empty.
    if (
        componentTypeId == ComponentType.PROGRAM_PLAYLIST &&
        !(!programId.isNullOrEmpty())
    ) {
        return null
    }

    // Only LATEST_EPISODE components carry the landing programme. LATEST_EPISODE and
    // SUMMIT_SCHEDULE_LISTING take the landing title in place of their label. The label then falls
    // back to the component title when null.
    val programme = if (componentTypeId == ComponentType.LATEST_EPISODE) {
        landingResponseResult.programme
    } else {
        null
    }

    val title = if (componentTypeId == ComponentType.LATEST_EPISODE || componentTypeId == ComponentType.SUMMIT_SCHEDULE_LISTING) {
        landingResponseResult.title
    } else {
        label
    }

    // The ad list is read twice. parseAdJson keeps the raw list as JSON when it holds arrays, and
    // parseAdsEntity maps its object elements. Background, image and classes come from the layout
    // section, theme color and selected layout from the landing result, and topicId joins the
    // non-null topics with commas.
    return ComponentEntity(
        id = componentLandingId,
        personalisationId = componentId,
        originalId = uuid,
        label = title ?: this.title,
        labelDisplay = isTitleEnabled,
        type = componentTypeId,
        nids = mutableListOf(),
        html = body,
        popUpHtml = null,
        viewMoreTitle = viewMoreTitle,
        viewMoreUrl = viewMoreUrl,
        viewMoreUrlFieldId = viewMoreUrlFieldId,
        viewMoreUrlFieldType = viewMoreUrlFieldType,
        imageUrl = null,
        imageUrlTablet = null,
        viewMode = viewMode.orEmpty(),
        program = program,
        programFile = programFile?.trim(),
        edition = edition,
        landingPageType = url.siteCode,
        spotlightJson = spotlights?.let {
            // Spotlights are stored as Gson JSON, and the field stays null when the component has
            // none.
            gson.toJson(
                it
            )
        },
        adsDiscoverJson = parseAdJson(ads),
        ads = parseAdsEntity(ads),
        programId = programId,
        programme = programme?.run {
            toComponentProgrammeEntity()
        },
        backgroundColor = layoutSection.backgroundColor,
        backgroundImage = layoutSection.backgroundImage,
        classes = layoutSection.classes,
        isSectionNavigationItem = isSectionNavigationItem?.toInt() == 1,
        themeColor = landingResponseResult.themeColor,
        selectedLayout = landingResponseResult.selectedLayout,
        componentTypeString = type,
        topicId = fieldTopics?.filterNotNull()?.joinToString(separator = ","),
        showReorderButton = showReorderButton ?: false
    )
}

/**
 * Copies the episode's programme fields as they are, with no conversion or defaults.
 */
private fun toProgrammeEntity(response: ProgramPlaylistResponse.EpisodeResponse.ProgrammeResponse) =
    SeasonEntity.EpisodeEntity.ProgrammeEntity(
        id = response.id,
        name = response.name,
        type = response.type,
        bundle = response.bundle,
        uuid = response.uuid,
        description = response.description
    )

/**
 * The id is the topicId passed in by the caller, not a value from the response. title and url are
 * stored as name and link.
 */
fun TopicDetailsResponse.toTopicEntity(topicId: String) =
    TopicEntity(
        id = topicId,
        name = title,
        link = url,
        uuid = uuid,
        landingPage = landingPage
    )

/**
 * The title falls back to the episode title, and duration is formatted with formatHoursMinutes.
 * artistes is always empty and masterRefKey is a fixed string.
 */
fun Schedule.toProgramEntity(programFile: String) = ProgramEntity(
    guid = id,
    scheduleDate = originDate,
    startTime = scheduleStartTime,
    duration = formatHoursMinutes(duration),
    type = programType,
    title = title ?: episodeTitle,
    episode = episodeTitle,
    description = shortDescription,
    artistes = "",
    masterRefKey = "masterRefKey",
    programFile = programFile
)

/**
 * Identity fields come from the Season model rather than the response. masterId joins its id,
 * program id and season id with no separator.
 */
fun ProgramPlaylistResponse.toSeasonEntity(
    seasonResponse: Season
) = SeasonEntity(
    id = seasonResponse.id,
    programId = seasonResponse.programId,
    seasonId = seasonResponse.seasonId,
    name = seasonResponse.seasonName,
    episodeCount = seasonResponse.episodeCount,
    episodeList = episodes?.map { episodeResponse ->
        episodeResponse.toEpisodeEntity()
    }?.let {
       SeasonEntity.EpisodeListEntity(it)
    } ?: emptyList<SeasonEntity.EpisodeEntity>().let {
        SeasonEntity.EpisodeListEntity(it)
    },
    pager = pager.toPagerEntity(),
    masterId = seasonResponse.id+seasonResponse.programId+seasonResponse.seasonId
)

/**
 * Uses the episode list passed in by the caller instead of the response's episodes, so episodeList
 * is never null here. The pager still comes from the response.
 */
fun ProgramPlaylistResponse.toSeasonEntity(
    result: List<ProgramPlaylistResponse.EpisodeResponse>,
    seasonResponse: Season
) = SeasonEntity(
        id = seasonResponse.id,
        programId = seasonResponse.programId,
        seasonId = seasonResponse.seasonId,
        name = seasonResponse.seasonName,
        episodeCount = seasonResponse.episodeCount,
        episodeList = result.map { episodeResponse ->
            episodeResponse.toEpisodeEntity()
        }.let {
            SeasonEntity.EpisodeListEntity(it)
        } ,
        pager = pager.toPagerEntity(),
        masterId = seasonResponse.id+seasonResponse.programId+seasonResponse.seasonId
    )

/**
 * Maps components outside a landing layout, for example when building a component list from a bare
 * response. Landing page type, spotlight JSON, ad JSON and programme stay null, but ad entities
 * are still parsed. Only LIFESTYLE_VIDEO_INFINITE_SCROLL components take the landing id as their
 * id; all others use their uuid.
 */
fun ComponentResponse.toComponentEntity(
    landingId: String,
) : ComponentEntity? {
    uuid ?: return null
    // The lifestyle marker passed as the landing page type sends getType into its first branch.
    // Schedule, program, luxury and page-specific types can never result here.
    val componentType = getType(landingId, "cnalifestyle", null, null, null)
    return ComponentEntity(
        id = if (componentType == ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL) landingId else uuid,
        personalisationId = uuid + "_" + viewMode,
        originalId = uuid,
        label = label ?: title,
        labelDisplay = "visible" == labelDisplay,
        type = componentType,
        nids = mutableListOf(),
        html = body,
        popUpHtml = null,
        viewMoreTitle = viewMoreTitle,
        viewMoreUrl = viewMoreUrl,
        viewMoreUrlFieldId = viewMoreUrlFieldId,
        viewMoreUrlFieldType = viewMoreUrlFieldType,
        imageUrl = null,
        imageUrlTablet = null,
        viewMode = viewMode ?: "",
        program = program,
        programFile = programFile,
        edition = edition,
        landingPageType = null,
        spotlightJson = null,
        adsDiscoverJson = null,
        ads = parseAdsEntity(ads),
        programId = programId,
        programme = null,
        isSectionNavigationItem = isSectionNavigationItem?.toInt() == 1,
        themeColor = null,
        selectedLayout = null,
        componentTypeString = type,
        topicId = fieldTopics?.filterNotNull()?.joinToString(separator = ","),
        showReorderButton = showReorderButton ?: false
    )
}
