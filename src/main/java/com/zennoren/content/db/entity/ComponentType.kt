/*
 * Int constants naming component layout types, plus two lists that group some of them. The @IntDef
 * annotation lets Android lint report a literal outside its value array wherever an Int marked
 * @ComponentType is expected. With SOURCE retention the tag is dropped after compiling, so at
 * runtime a type is a plain Int and any value passes. Numbers are not in declaration order and
 * leave gaps, so a value cannot be inferred from its place in the file. CIA_WIDGET_TYPES and
 * GENERAL_INFO are read-only Lists, so membership can be tested with contains rather than by
 * comparing each constant.
 */
package com.zennoren.content.db.entity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [ComponentType.UNSPECIFIED, ComponentType.TOP_STORIES_PRIMARY, ComponentType.TOP_STORIES_PRIMARY_SECTION, ComponentType.TOP_STORIES_SECONDARY, ComponentType.TOP_STORIES_SECONDARY_SECTION, ComponentType.INTERACTIVE, ComponentType.LATEST_NEWS, ComponentType.CIA_WIDGET, ComponentType.SPOTLIGHT, ComponentType.FEATURED_LIST, ComponentType.INFINITE_LIST, ComponentType.EDITOR_PICK, ComponentType.TAXONOMY, ComponentType.EXTERNAL_CONTENT, ComponentType.NUMBERED_CAROUSEL_DISCOVER, ComponentType.WATCH_CIA_WIDGET, ComponentType.HERO_VIDEO, ComponentType.TITLE, ComponentType.BRIEF, ComponentType.URL, ComponentType.PROGRAMME, ComponentType.HERO_IMAGE, ComponentType.UUID, ComponentType.WEBVIEW, ComponentType.LEFT_DIRECTION_CAROUSEL, ComponentType.NUMBERED_CAROUSEL, ComponentType.DIRECTION_CAROUSEL, ComponentType.VIDEO_CAROUSEL_LISTING, ComponentType.SCHEDULE_PROGRAM, ComponentType.FEATURE_LISTING_CIA_WIDGET, ComponentType.TOP_STORIES_LIFESTYLE, ComponentType.LATEST_NEWS_LIFESTYLE, ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND, ComponentType.RECOMMENDED_FOR_YOU_DISCOVER, ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE, ComponentType.SURPRISE_ME, ComponentType.TAXONOMY_LISTING_FEATURE_CAROUSEL, ComponentType.HERO_RADIO, ComponentType.LIFESTYLE_SECTION_COMPONENT, ComponentType.RADIO_SCHEDULE, ComponentType.ADS, ComponentType.PROGRAM_PLAYLIST, ComponentType.TOP_STORIES_LUXURY, ComponentType.TOP_STORIES_LUXURY_SECTION, ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT, ComponentType.HERO_BANNER_LUXURY, ComponentType.SPOTLIGHT_LUXURY, ComponentType.HERO_BANNER_LUXURY_SECTION, ComponentType.INFINITE_LIST_LUXURY, ComponentType.TOP_STORIES_PRIMARY_SECTION_CNAR, ComponentType.TOP_STORIES_SECONDARY_SECTION_CNAR, ComponentType.CNAR_LEFT_7_STORIES_7_PIX, ComponentType.CNAR_MIDDLE_7_STORIES_5_PIX, ComponentType.HEADER_STORIES_LUXURY, ComponentType.LIFESTYLE_ENTERTAINMENT, ComponentType.LIFESTYLE_FEATURED_VIDEOS, ComponentType.LIFESTYLE_WOMEN_AND_LIVING, ComponentType.LIFESTYLE_TRAVEL, ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS, ComponentType.LIFESTYLE_TODAY, ComponentType.LIFESTYLE_LUXURY, ComponentType.LIFESTYLE_STYLE_AND_BEAUTY, ComponentType.VIDEO_CAROUSEL_LISTING, ComponentType.NUMBERED_CAROUSEL, ComponentType.CAROUSEL_LISTING_CNAR_54, ComponentType.CAROUSEL_LISTING_CNAR_169, ComponentType.LATEST_EPISODE, ComponentType.CNAR_INFINITE_SCROLL_LISTING, ComponentType.HOME_CNA_TODAY, ComponentType.CNA_INSIDER, ComponentType.MORE_TOP_STORIES, ComponentType.LATEST_VIDEO, ComponentType.EDITION_SCHEDULE_PROGRAM, ComponentType.EDITION_HERO_VIDEO, ComponentType.COMMENTARY, ComponentType.PODCASTS, ComponentType.BRAND_STUDIO, ComponentType.LUXURY, ComponentType.LIFESTYLE, ComponentType.TRENDING, ComponentType.BRAND_SHORTS, ComponentType.SHORTS, ComponentType.VISUAL_STORIES, ComponentType.HOMEPAGE_LATEST_NEWS, ComponentType.SHORTS_FIVE_GRID, ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL, ComponentType.CONTENT_LISTING_2_COLUMN_CNAR, ComponentType.CNAR_LEFT_5_STORIES_5_PIX, ComponentType.CNAR_LISTING_1_4, ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS, ComponentType.VISUAL_STORIES_FIVE_GRID, ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL, ComponentType.HERO_BANNER_GE, ComponentType.PARAGRAPH_CONTENT, ComponentType.SHORT_FORM_ARTICLE, ComponentType.EDITION_HERO_VIDEO, ComponentType.EDITION_SCHEDULE_PROGRAM, ComponentType.RECOMMENDED_FOR_YOU_DISCOVER, ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE, ComponentType.SURPRISE_ME, ComponentType.UNSPECIFIED, ComponentType.CONTENT_LISTING_2_COLUMN, ComponentType.TAXONOMY_LISTING_FEATURE_CAROUSEL, ComponentType.HERO_RADIO, ComponentType.ADS, ComponentType.FEATURED_LIST_ADS, ComponentType.LATEST_EPISODE, ComponentType.LIFESTYLE_SECTION_COMPONENT, ComponentType.PROGRAM_PLAYLIST, ComponentType.STORY_LISTING, ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT, ComponentType.URL, ComponentType.PROGRAMME, ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS, ComponentType.LIFESTYLE_TODAY, ComponentType.LIFESTYLE_LUXURY, ComponentType.LIFESTYLE_STYLE_AND_BEAUTY, ComponentType.TOP_STORIES_LUXURY, ComponentType.SPOTLIGHT_LUXURY, ComponentType.INFINITE_LIST_LUXURY, ComponentType.HEADER_STORIES_LUXURY, ComponentType.TOP_STORIES_LUXURY_SECTION, ComponentType.HERO_BANNER_LUXURY, ComponentType.HERO_BANNER_LUXURY_SECTION, ComponentType.HERO_IMAGE, ComponentType.LIFESTYLE_ENTERTAINMENT, ComponentType.LIFESTYLE_FEATURED_VIDEOS, ComponentType.LIFESTYLE_VIDEO_INFINITE_SCROLL, ComponentType.WEBVIEW, ComponentType.LIFESTYLE_TRAVEL, ComponentType.LIFESTYLE_WOMEN_AND_LIVING, ComponentType.HOME_CNA_TODAY, ComponentType.MORE_TOP_STORIES, ComponentType.EDITION_SCHEDULE_PROGRAM, ComponentType.EDITION_HERO_VIDEO, ComponentType.TAXONOMY_DEFAULT_LISTING, ComponentType.LEFT_DIRECTION_CAROUSEL, ComponentType.DEFAULT_LISTING, ComponentType.NUMBERED_CAROUSEL, ComponentType.CNA_INSIDER, ComponentType.CAROUSEL_LISTING_CNAR_54, ComponentType.CAROUSEL_LISTING_CNAR_169, ComponentType.CNAR_INFINITE_SCROLL_LISTING, ComponentType.LIFESTYLE, ComponentType.COMMENTARY, ComponentType.PODCASTS, ComponentType.BRAND_STUDIO, ComponentType.LUXURY, ComponentType.TRENDING, ComponentType.BRAND_SHORTS, ComponentType.SHORTS, ComponentType.LATEST_VIDEO, ComponentType.VISUAL_STORIES, ComponentType.HOMEPAGE_LATEST_NEWS, ComponentType.SHORTS_FIVE_GRID, ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL, ComponentType.CONTENT_LISTING_2_COLUMN_CNAR, ComponentType.CNAR_LEFT_5_STORIES_5_PIX, ComponentType.CNAR_LEFT_7_STORIES_7_PIX, ComponentType.CNAR_MIDDLE_7_STORIES_5_PIX, ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS, ComponentType.VISUAL_STORIES_FIVE_GRID, ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL, ComponentType.HERO_BANNER_GE, ComponentType.PARAGRAPH_CONTENT, ComponentType.SHORT_FORM_ARTICLE, ComponentType.SUMMIT_ABOUT_BLOCK, ComponentType.UUID, ComponentType.TOP_STORIES_PRIMARY, ComponentType.TOP_STORIES_PRIMARY_SECTION, ComponentType.TOP_STORIES_SECONDARY, ComponentType.TOP_STORIES_SECONDARY_SECTION, ComponentType.INTERACTIVE, ComponentType.LATEST_NEWS, ComponentType.TOP_STORIES_LIFESTYLE, ComponentType.LATEST_NEWS_LIFESTYLE, ComponentType.CIA_WIDGET, ComponentType.SPOTLIGHT, ComponentType.FEATURED_LIST, ComponentType.INFINITE_LIST, ComponentType.EDITOR_PICK, ComponentType.TAXONOMY, ComponentType.EXTERNAL_CONTENT, ComponentType.NUMBERED_CAROUSEL_DISCOVER, ComponentType.WATCH_CIA_WIDGET, ComponentType.HERO_VIDEO, ComponentType.TITLE, ComponentType.BRIEF, ComponentType.PROGRAMME, ComponentType.HERO_IMAGE, ComponentType.UUID, ComponentType.WEBVIEW, ComponentType.URL, ComponentType.LEFT_DIRECTION_CAROUSEL, ComponentType.NUMBERED_CAROUSEL, ComponentType.DIRECTION_CAROUSEL, ComponentType.VIDEO_CAROUSEL_LISTING, ComponentType.SCHEDULE_PROGRAM, ComponentType.FEATURE_LISTING_CIA_WIDGET, ComponentType.TOP_STORIES_LIFESTYLE, ComponentType.LATEST_NEWS_LIFESTYLE, ComponentType.LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND, ComponentType.RECOMMENDED_FOR_YOU_DISCOVER, ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE, ComponentType.SURPRISE_ME, ComponentType.TAXONOMY_LISTING_FEATURE_CAROUSEL, ComponentType.HERO_RADIO, ComponentType.LIFESTYLE_SECTION_COMPONENT, ComponentType.RADIO_SCHEDULE, ComponentType.ADS, ComponentType.TOP_STORIES_LUXURY, ComponentType.TOP_STORIES_LUXURY_SECTION, ComponentType.LIFESTYLE_INFINITE_SCROLL_COMPONENT, ComponentType.HERO_BANNER_LUXURY, ComponentType.HEADER_STORIES_LUXURY, ComponentType.SPOTLIGHT_LUXURY, ComponentType.HERO_BANNER_LUXURY_SECTION, ComponentType.INFINITE_LIST_LUXURY, ComponentType.TOP_STORIES_PRIMARY_SECTION_CNAR, ComponentType.TOP_STORIES_SECONDARY_SECTION_CNAR, ComponentType.CNAR_LEFT_7_STORIES_7_PIX, ComponentType.CNAR_MIDDLE_7_STORIES_5_PIX, ComponentType.LIFESTYLE_ENTERTAINMENT, ComponentType.LIFESTYLE_FEATURED_VIDEOS, ComponentType.LIFESTYLE_WOMEN_AND_LIVING, ComponentType.LIFESTYLE_TRAVEL, ComponentType.LIFESTYLE_WELLNESS_AND_BUYERS, ComponentType.LIFESTYLE_TODAY, ComponentType.LIFESTYLE_LUXURY, ComponentType.LIFESTYLE_STYLE_AND_BEAUTY, ComponentType.VIDEO_CAROUSEL_LISTING, ComponentType.CAROUSEL_LISTING_CNAR_54, ComponentType.CAROUSEL_LISTING_CNAR_169, ComponentType.CNAR_INFINITE_SCROLL_LISTING, ComponentType.LATEST_EPISODE, ComponentType.HOME_CNA_TODAY, ComponentType.CNA_INSIDER, ComponentType.MORE_TOP_STORIES, ComponentType.LATEST_VIDEO, ComponentType.EDITION_SCHEDULE_PROGRAM, ComponentType.EDITION_HERO_VIDEO, ComponentType.PROGRAM_PLAYLIST, ComponentType.RECOMMENDED_FOR_YOU_DISCOVER, ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE, ComponentType.SURPRISE_ME, ComponentType.DEFAULT_LISTING, ComponentType.NUMBERED_CAROUSEL, ComponentType.SUMMIT_SPEAKER_LISTING, ComponentType.COMMENTARY, ComponentType.PODCASTS, ComponentType.BRAND_STUDIO, ComponentType.LUXURY, ComponentType.TRENDING, ComponentType.BRAND_SHORTS, ComponentType.SHORTS, ComponentType.VISUAL_STORIES, ComponentType.HOMEPAGE_LATEST_NEWS, ComponentType.CNA_INSIDER, ComponentType.SHORTS_FIVE_GRID, ComponentType.VERTICAL_VIDEOS_FINITE_SCROLL, ComponentType.CONTENT_LISTING_2_COLUMN_CNAR, ComponentType.CNAR_LISTING_1_4, ComponentType.CNAR_LEFT_5_STORIES_5_PIX, ComponentType.CNAR_INFINITE_SCROLL_LISTING_SS, ComponentType.VISUAL_STORIES_FIVE_GRID, ComponentType.VISUAL_STORIES_GRID_FINITE_SCROLL, ComponentType.HERO_BANNER_GE, ComponentType.SHORT_FORM_ARTICLE, ComponentType.EDITION_HERO_VIDEO, ComponentType.LATEST_NEWS, ComponentType.EDITION_SCHEDULE_PROGRAM, ComponentType.RECOMMENDED_FOR_YOU_DISCOVER, ComponentType.RECOMMENDED_FOR_YOU_LOAD_MORE, ComponentType.SURPRISE_ME, ComponentType.BRAND_SHORTS, ComponentType.LATEST_EPISODE, ComponentType.LISTEN_CNA_INTERVIEWS_AND_DAILY_CUTS, ComponentType.LISTEN_CNA_EDITOR_PICK, ComponentType.LISTEN_CNA_PODCAST_SERIES])
/**
 * The annotation class has no members of its own and only holds the constants in its companion,
 * which are reached as ComponentType.NAME.
 */
annotation class ComponentType {
    // Each name here is a const Int inlined at its use site, so ComponentType.LATEST_NEWS compiles
    // to 6. Every value must stay distinct: two names sharing a number could not be told apart,
    // and a when over Ints would only take the first matching branch.
    companion object {
        /**
         * 0 is the only value below 1, so a type Int that holds 0 matches this name.
         */
        const val UNSPECIFIED = 0

        /**
         * Values 1 to 18 run in sequence down to BRIEF. After that the numbering jumps, so the
         * next name in the file does not get the next number.
         */
        const val TOP_STORIES_PRIMARY = 1
        const val TOP_STORIES_PRIMARY_SECTION = 2
        const val TOP_STORIES_SECONDARY = 3
        const val TOP_STORIES_SECONDARY_SECTION = 4
        const val INTERACTIVE = 5
        const val LATEST_NEWS = 6
        const val CIA_WIDGET = 7
        const val SPOTLIGHT = 8
        const val FEATURED_LIST = 9
        const val INFINITE_LIST = 10
        const val EDITOR_PICK = 11
        const val TAXONOMY = 12
        const val EXTERNAL_CONTENT = 13
        const val NUMBERED_CAROUSEL_DISCOVER = 14
        const val WATCH_CIA_WIDGET = 15
        const val HERO_VIDEO = 16
        const val TITLE = 17
        const val BRIEF = 18
        /**
         * These five sit among the 1–18 block but take values from 42 to 58, with URL 42 declared
         * after PROGRAMME 43.
         */
        const val PROGRAMME = 43
        const val URL = 42
        const val HERO_IMAGE = 52
        const val UUID = 58
        const val WEBVIEW = 57
        //Lifestyle section
        const val TOP_STORIES_LIFESTYLE = 26
        const val LATEST_NEWS_LIFESTYLE = 27
        const val LIFESTYLE_DYANMIC_LISTING_WITH_BACKGROUND = 28
        const val RECOMMENDED_FOR_YOU_DISCOVER = 29
        const val RECOMMENDED_FOR_YOU_LOAD_MORE = 30
        const val SURPRISE_ME = 31
        const val TAXONOMY_LISTING_FEATURE_CAROUSEL = 33
        const val HERO_RADIO = 32
        const val LIFESTYLE_SECTION_COMPONENT = 37
        const val RADIO_SCHEDULE = 36
        const val ADS = 35
        const val LATEST_EPISODE = 41
        const val PROGRAM_PLAYLIST = 38
        const val FEATURED_LIST_ADS = 39
        const val STORY_LISTING = 40

        //Luxury
        const val TOP_STORIES_LUXURY = 45
        const val TOP_STORIES_LUXURY_SECTION = 48
        const val SPOTLIGHT_LUXURY = 46
        const val INFINITE_LIST_LUXURY = 49
        const val HERO_BANNER_LUXURY = 44
        const val HERO_BANNER_LUXURY_SECTION = 50
        const val LIFESTYLE_INFINITE_SCROLL_COMPONENT = 51
        const val HEADER_STORIES_LUXURY = 47

        //CNAR
        const val CNAR_MIDDLE_7_STORIES_5_PIX = 91
        const val CNAR_LEFT_5_STORIES_5_PIX = 89
        const val TOP_STORIES_PRIMARY_SECTION_CNAR = 87
        const val TOP_STORIES_SECONDARY_SECTION_CNAR = 88

        //Lifestyle Sub Menu Section
        const val LIFESTYLE_ENTERTAINMENT = 101
        const val LIFESTYLE_FEATURED_VIDEOS = 102
        const val LIFESTYLE_WOMEN_AND_LIVING = 104
        const val LIFESTYLE_TRAVEL = 105
        const val LIFESTYLE_WELLNESS_AND_BUYERS = 106
        const val LIFESTYLE_TODAY = 107
        const val LIFESTYLE_LUXURY = 108
        const val LIFESTYLE_STYLE_AND_BEAUTY = 103
        /**
         * This resolves to [7, 15, 14, 22, 24, 29, 30, 31, 81]. Three of its names
         * (NUMBERED_CAROUSEL, FEATURE_LISTING_CIA_WIDGET, TRENDING) are declared further down.
         * That works only because they are const vals inlined at compile time; a plain val
         * declared later would still hold 0 when this list is built, since companion properties
         * initialize top to bottom. contains walks the list, so contains(6) is false and
         * contains(81) is true.
         */
        val CIA_WIDGET_TYPES = listOf(CIA_WIDGET, WATCH_CIA_WIDGET, NUMBERED_CAROUSEL_DISCOVER, NUMBERED_CAROUSEL, FEATURE_LISTING_CIA_WIDGET, RECOMMENDED_FOR_YOU_DISCOVER, RECOMMENDED_FOR_YOU_LOAD_MORE, SURPRISE_ME, TRENDING)

        /**
         * Values 19 to 25 are spread over the next lines as 20, 25, 24, 22, 23 and 21, with 19
         * (CAROUSEL_LISTING) much lower in the file.
         */
        const val DIRECTION_CAROUSEL = 20
        const val VIDEO_CAROUSEL_LISTING = 25
        const val LATEST_VIDEO = 75

        const val FEATURE_LISTING_CIA_WIDGET = 24

        const val NUMBERED_CAROUSEL = 22

        const val SCHEDULE_PROGRAM = 23

        /**
         * EDITION_SCHEDULE_PROGRAM 64 and EDITION_HERO_VIDEO 65 are separate numbers from
         * SCHEDULE_PROGRAM 23 and HERO_VIDEO 16, so a check for one never matches the other.
         */
        const val EDITION_SCHEDULE_PROGRAM = 64

        const val EDITION_HERO_VIDEO = 65

        const val DYNAMIC_LISTING_FEATURED_CAROUSEL = 21
        /**
         * The 201–203 block holds the highest values. 114 to 200 are unused, so no type falls
         * between CNAR_INFINITE_SCROLL_LISTING_SS 113 and these, and they are declared out of
         * order with 202 first.
         */
        const val LISTEN_CNA_EDITOR_PICK = 202
        const val LISTEN_CNA_INTERVIEWS_AND_DAILY_CUTS = 201
        const val LISTEN_CNA_PODCAST_SERIES = 203
        /**
         * COMMENTARY 76, CNA_INSIDER 74, PODCASTS 78 and BRAND_STUDIO 77 belong to the 71–86 run,
         * which is filled with no gap. CONTENT_LISTING_2_COLUMN 34 sits here but closes the gap
         * left in the 26–41 block.
         */
        const val COMMENTARY = 76
        const val CNA_INSIDER = 74
        const val CONTENT_LISTING_2_COLUMN = 34

        const val PODCASTS = 78
        const val BRAND_STUDIO = 77
        /**
         * 109 is taken here, between the 101–108 block and VISUAL_STORIES_FIVE_GRID 110.
         */
        const val BRAND_SHORTS = 109

        /**
         * Values 63 to 68 continue here, with 64 and 65 held by the EDITION constants above. 69
         * and 70 are unused before TOP_STORIES 71.
         */
        const val SHORT_FORM_ARTICLE = 63
        const val PARAGRAPH_CONTENT = 66
        const val HERO_BANNER_GE = 67
        const val DISCOVER_WIDGET = 68
        const val HOME_CNA_TODAY = 73
        /**
         * TOP_STORIES 71 is its own value, distinct from TOP_STORIES_PRIMARY 1 and
         * TOP_STORIES_SECONDARY 3, so matching on it does not catch those.
         */
        const val TOP_STORIES = 71
        const val MORE_TOP_STORIES = 72
        const val HOMEPAGE_LATEST_NEWS = 84
        const val LIFESTYLE_VIDEO_INFINITE_SCROLL = 55
        /**
         * CAROUSEL_LISTING 19 is a separate value from CAROUSEL_LISTING_CNAR_54 93 and
         * CAROUSEL_LISTING_CNAR_169 94; the shared prefix links nothing in code.
         */
        const val CAROUSEL_LISTING = 19
        const val DEFAULT_LISTING = 53
        const val TAXONOMY_DEFAULT_LISTING = 54
        const val LEFT_DIRECTION_CAROUSEL = 56
        const val LUXURY = 79
        const val LIFESTYLE = 80
        const val CAROUSEL_LISTING_CNAR_54 = 93
        const val CAROUSEL_LISTING_CNAR_169 = 94
        const val CNAR_INFINITE_SCROLL_LISTING = 95
        const val CONTENT_LISTING_2_COLUMN_CNAR = 92
        const val CNAR_LEFT_7_STORIES_7_PIX = 90
        const val CNAR_LISTING_1_4 = 112
        const val CNAR_INFINITE_SCROLL_LISTING_SS = 113
        /**
         * The names from 81 to 86 and 109 to 111 cover trending, shorts and visual stories.
         * TRENDING 81 is the one member of CIA_WIDGET_TYPES with a value above 31.
         */
        const val TRENDING = 81
        const val SHORTS = 82
        const val SHORTS_FIVE_GRID = 85
        const val VERTICAL_VIDEOS_FINITE_SCROLL = 86
        const val VISUAL_STORIES = 83
        const val VISUAL_STORIES_FIVE_GRID = 110
        const val VISUAL_STORIES_GRID_FINITE_SCROLL = 111
        /**
         *  SUMMIT EVENTS
         */
        const val SUMMIT_ABOUT_BLOCK = 59
        const val SUMMIT_SCHEDULE_LISTING = 60
        const val SUMMIT_SPEAKER_LISTING = 61
        const val SUMMIT_PARTNER_LISTING = 62

        /**
         * This resolves to [17, 57, 18, 42, 43, 52, 58] and is built only from consts declared
         * above. Like CIA_WIDGET_TYPES it is a read-only List, so contains(42) is true while
         * contains(16) is false.
         */
        val GENERAL_INFO =
            listOf(
                TITLE, WEBVIEW, BRIEF, URL, PROGRAMME, HERO_IMAGE, UUID
            )
    }
}
