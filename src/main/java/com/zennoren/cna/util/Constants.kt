/*
 * Holds the app's shared compile-time constants in one object, split into nested groups: numeric
 * helpers, layout sizes, API paths, search index names, intent keys, fragment tags and validation
 * patterns. Every entry is a const val, so the compiler copies the value into each place that
 * reads it. Changing one means rebuilding those callers, and there is no state or call order to
 * keep. Several groups repeat the same number or text under different names, so editing one name
 * leaves its twin unchanged.
 */
package com.zennoren.cna.util

object Constants {
    /**
     * Plain numeric helpers. AppConstant below holds some of the same numbers under other names,
     * such as ONE, TWO and ZERO.
     */
    const val FIVE = 5
    const val NegOne = -1

    const val One = 1
    const val TWO_INT = 2
    const val THREE_INT = 3
    const val Eight = 8
    const val Zero = 0
    const val HUNDRED = 100
    const val THIRTY = 30
    const val SIXTY = 60
    const val THOUSAND = 1000
    const val TWO_FOUR = 24
    const val Seven = 7

    const val ANDROID_RESOURCE = "android.resource://"
    const val PATH_SLASH = "/"
    /**
     * OLD_VALUE and NEW_VALUE share one h_,w_ layout and differ only in their numbers, so a plain
     * text replace of one by the other leaves the rest of the string intact.
     */
    const val OLD_VALUE = "h_170,w_303"
    const val NEW_VALUE = "h_450,w_800"
    const val NEW = "new"
    const val REPEAT = "repeat"


    const val DELAY_TWO_HUNDRED = 200L
    const val HALF_AN_HOUR = 30L
    const val ZERO_LONG = 0L
    /**
     * Worked out: 1000 × 60 = 60,000 ms, and the L suffixes keep the multiplication in Long.
     */
    const val MILLISECOND_PER_MINUTE = 1000L * 60L

    /**
     * This is Int arithmetic: 60 × 60 × 24 × 1000 = 86,400,000.
     */
    const val ONE_DAY_IN_MILLIS = 60 * 60 * 24 * 1000
    /**
     * 86,400,000 × 10 = 864,000,000, which is still under Int's limit of 2,147,483,647. A
     * multiplier of 25 or more would overflow (25 days is 2,160,000,000), so longer spans need a
     * Long operand.
     */
    const val TEN_DAYS_IN_MILLIS = ONE_DAY_IN_MILLIS * 10

    const val TenFloat = 10f
    const val NineFloat = 9f
    object AnimationConstant{
        const val MENU_OPEN_CLOSE_DURATION = 500
    }
    /**
     * Each of the eight page tags is a distinct lowercase string, so a tag compared by text maps
     * to exactly one page.
     */
    object OpenFrom{
        const val SEARCH_PAGE = "searchpage"
        const val LANDING_PAGE = "landingpage"
        const val SHOW_PAGE = "showpage"
        const val DETAILS_PAGE = "detailspage"
        const val EPISODE_LISTING_PAGE = "episodelistingpage"
        const val NEWS_LISTING_PAGE = "newslistingpage"
        const val EPISODE_SEARCH_LISTING_PAGE = "episodesearchlistingpage"
        const val MY_LIST_PAGE = "mylistpage"
    }

    object CardConstant {
        const val VIEW_ALL_SHOWS_OFFSET = 50f
        const val ALL_SEARCH_SHOWS_CARD_ITEM_OFFSET = 19f
        const val ALL_SHOWS_CARD_ITEM_OFFSET = 18.5f
        /**
         * Held as the string "1001" rather than a number, so it matches only string ids with
         * exactly that text.
         */
        const val VIEW_MORE_RAIL_ID = "1001"
        /**
         * Width-to-height ratios: 384/216 = 16/9 ≈ 1.778, 808/454 ≈ 1.780 and 525/295 ≈ 1.780,
         * while 395/226 ≈ 1.748. Changing only one side of a pair changes that card's shape.
         */
        const val CARD_WIDTH = 384.0
        const val CARD_HEIGHT = 216.0
        const val BASE_CARD_ITEM_SPACING = 20.0
        const val NEWS_CARD_WIDTH = 395.0
        const val NEWS_CARD_HEIGHT = 226.0
        const val BIG_CARD_WIDTH = 808.0
        const val BIG_CARD_HEIGHT = 454.0
        const val HORIZONTAL_GRID_OFFSET = 17.0f
        const val HORIZONTAL_GRID_OFFSET_FOR_BIG = 29.0f
        const val LATEST_SHOWS_CARD_WIDTH = 525.0
        const val LATEST_SHOWS_CARD_HEIGHT = 295.0
        const val LATEST_SHOW_HORIZONTAL_OFFSET = 20.0f
        const val HORIZONTAL_SEARCH_GRID_OFFSET = 10f
        const val HORIZONTAL_SEARCH_GRID_OFFSET_ALL = 12f
        const val HOME_INITIAL_RAIL_COUNT = 11
        const val HOME_RAIL_MY_LIST_COUNT = 12
        const val PADDING = 15
        const val NEWS_CARD_ITEM_SPACING = 50
        const val MARGIN_LEFT = -2
        /**
         * PADDING_LEFT, PADDING_RIGHT and PADDING_BOTTOM read the outer Constants.Zero, so they
         * follow any change to it. CardConstant.ZERO further down is a separate constant.
         */
        const val PADDING_LEFT = Zero
        const val PADDING_RIGHT = Zero
        const val PADDING_BOTTOM = Zero
        const val DESCRIPTION_PADDING_TOP = 8
        const val MAX_LINE = 2
        const val PADDING_TOP = 5
        const val TEXTSIZE :Float= 10f
        const val ZERO = 0
        const val TEXT_SIZE_12 = 12f
        const val MAX_LINE_ONE = 1
    }

    object Network {
        const val API_TIME_OUT = 120L
    }


    object ApiEndPoint {
        /**
         * LANDING_API and SHOW_LANDING_API hold the same path text, and their staging strings are
         * equal too; only the release-debug strings differ. These numeric values are stored as
         * strings.
         */
        const val LANDING_API = "api/v2/landing/"
        const val LANDING_API_STAGING_DATA = "453911"
        const val LANDING_API_RELEASE_DEBUG_DATA = "1431321"

        const val SHOW_LANDING_API = "api/v2/landing/"
        const val SHOW_LANDING_API_STAGING_DATA = "453911"
        const val SHOW_LANDING_API_RELEASE_DEBUG_DATA = "3324411"


        /**
         * COMPONENT_API and SHOWS_COMPONENT_API hold identical text.
         */
        const val COMPONENT_API = "api/v2/component/"
        const val EPISODES_API = "api/v1/infinitelisting/"
        const val DETAILS_API = "api/v1/term/"
        const val SHOWS_COMPONENT_API = "api/v2/component/"
        const val SHOWS_LIST_API = "api/v1/video-on-demand/all-vod"
        const val EPISODE_LATEST_API = "api/v1/latest-episode-video"
        /**
         * Some entries here begin with a slash and others do not; each is kept exactly as written.
         */
        const val CONTINUE_WATCHING_API = "/api/v1/continuewatching/"
        const val TRANSLATE_VIEW_MORE_API = "/api/v1/translate-path"
        const val USER_LOGIN_API = "/api/api/v2/signin"
        const val USER_PROFILE_API = "/api/api/v2/profile/get"
        const val PROGRAMME_VIEW_MORE_DETAILS = "/api/v2/landing/"
        const val MY_LIST_BOOKMARK_API = "api/api/v3/userinfo/cnarevamp"
        const val SIGN_UP_API = "api/api/v2/signup"
        const val RENEW_TOKEN_API = "api/api/v2/renewtoken"
        const val FORGOT_PASSWORD_API = "/api/api/v2/profile/forgot_password"
        const val SIGN_OUT_API = "api/api/v2/signout"
    }

    object ApiConstants {

        const val TOKEN_EXPIRY = 1440
        const val PARA_FORMAT_JSON = "json"
        const val SUBSCRIPTION_SOURCE = "subscription_source"
        /**
         * A full absolute URL, unlike the relative paths in ApiEndPoint.
         */
        const val FORGOT_PSD_URL = "https://www.broadcaster.example/profile/reset-password"
        const val DEVICE_ID = "apimocktestdevice"

    }

    object AppConstant {

        const val AMPERSAND = "&"
        /**
         * "%26" is the percent-encoded form of the AMPERSAND character above. UTF names the
         * charset by its standard label.
         */
        const val REPLACE_EMPTY_SPACE = "%26"
        const val UTF = "UTF-8"
        const val All = "all"
        const val CNA_HERO_VIDEO = "hero_video"
        const val CNA_LIVESTREAM = "CNA Livestream"
        const val VIDEO = "video"
        const val WATCH_PROGRAM = "watch_program"
        const val EPISODE_COLON = ":"
        const val EPISODE_E = "E"
        const val EPISODE_HYPHEN = "-"
        /**
         * Ends with a space so that text appended directly stays separated; for example, a season
         * name X gives "All Episodes in X".
         */
        const val ALL_EPISODES_IN_SEASON = "All Episodes in "
        const val DYNAMIC_LISTING = "dynamic_listing"
        const val TAXONOMY_LISTINGS = "taxonomy_listing"
        const val SIX = 6
        const val ELEVEN = 11
        const val TWELVE = 12
        const val SIX_FLOAT = 6f
        const val SIXTEEN_FLOAT = 16f

        /**
         * These are date-pattern strings: dd gives a two-digit day, MMM a short month name and
         * EEEE the full weekday name.
         */
        const val TV_SCHEDULE_MONTH_FORMAT = "dd MMM"
        const val TV_SCHEDULE_DAY_FORMAT = "EEEE"
        const val TODAY_TEXT = "Today"
        const val TOMORROW_TEXT = "Tomorrow"
        const val VIEW_ALL_SHOWS_BANNER = "View All Shows"
        const val FEATURED_CAROUSEL = "Featured Carousel"

        const val PROFILE_MENU_MY_LIST = "My List"
        const val PROFILE_MENU_PROFILE = "My Profile"
        const val PROFILE_MENU_SIGN_IN = "Sign in"
        const val PROFILE_MENU_SIGN_OUT = "Sign out"
        const val PROFILE_MENU_TERMS_CONDITIONS = "Terms & Conditions"
        const val PROFILE_MENU_ABOUT = "About"
        const val PROFILE_MENU_PRIVACY_POLICY = "Privacy Policy"
        const val PROFILE_MENU_ITEM_WIDTH = 300

        const val PROFILE_HEADER_MY_ACCOUNT = "My Account"
        const val PROFILE_HEADER_INFORMATION = "Information"

        const val PROFILE_INFORMATION_ARG_TITLE = "Title"
        const val PROFILE_INFORMATION_ARG_BODY1 = "Body1"
        const val PROFILE_INFORMATION_ARG_BODY2 = "Body2"

        /**
         * If used as 8-bit alpha, 250 of 255 is about 98% opaque and 200 is about 78%.
         */
        const val PROFILE_IMAGE_FOCUSED_ALPHA = 250
        const val PROFILE_IMAGE_UNFOCUSED_ALPHA = 200
        const val PROFILE_IMAGE_ROUNDED_CORNER = 20f

        const val CONTINUE_WATCHING_HEADER_TITLE = "Continue Watching"
        const val PROFILE_ITEM_TYPE_HEADER = "Header"
        const val PROFILE_ITEM_TYPE_MENU = "Menu"

        const val TOP_FIVE_VIDEOS_TITLE = "News Videos"

        const val SEASON_ALL_EPISODE = "seasonAllEpisode"
        const val SEASON_EPISODE = "seasonEpisode"
        const val SEASON_EPISODE_SEARCH_RESULT = "seasonEpisodeSearchResult"

        const val NEWS_RESULT = "newsResult"

        const val AUTHORIZATION = "Authorization"

        const val ACCOUNT_DELETED = "Deleted"

        /**
         * These hold exact message texts, so any comparison against them depends on every
         * character, case and space.
         */
        const val GET_PROFILE_PASSWORD_CHANGED = "User has changed the password after last sign in"
        const val GET_PROFILE_ACCOUNT_DELETED = "Account Deleted"
        const val INVALID_ME_CONNECT = "Invalid meCONNECT account or password"
        const val TOO_MANY_FOLLOW_UP_REQUEST = "Too many follow-up requests: 21"

        /**
         * ONE to TEN repeat values from the outer object, such as One, TWO_INT and Zero, and
         * THREE_ZERO equals THIRTY. They are separate constants, so changing one does not change
         * the other.
         */
        const val ONE = 1
        const val TWO = 2
        const val THREE = 3
        const val FOUR = 4
        const val ZERO = 0
        const val THREE_ZERO = 30
        const val THIRTY_ONE = 31
        const val NINE = 9
        const val TEN = 10

        const val HOME_RAIL_OFFSET_PERCENTAGE = 25f
        const val FIFTEEN_FLOAT = 15f
        const val EIGHT_FIVE = 85

        const val TWENTY_EIGHT = 28
        const val TWENTY_NINE = 29

        /**
         * SUCCESS_CODE, TWO_ZERO_FOUR, FOUR_ZERO_ZERO and FOUR_ZERO_ONE equal the HTTP status
         * codes 200, 204, 400 and 401.
         */
        const val SUCCESS_CODE = 200
        const val DELAY_100 = 100L
        const val MAXIMUM_EXPAND_WIDTH = 300
        const val MINIMUM_EXPAND_WIDTH = 80


        const val BANNER_WIDTH = 80
        const val BANNER_HEIGHT = 73
        const val VIEW_ALL_BANNER_HEIGHT = 24
        const val VIEW_ALL_BANNER_WIDTH = 100
        const val BANNER_ROUNDING_FACTOR = 100f
        const val TRIPLE_DOT = "..."
        const val SIX_FOUR = 64
        const val SPANNABLE_CORNER_RADIUS = 2

        const val LIVE_TV = 17

        /**
         * 1920 / 1080 ≈ 1.778, the same 16:9 ratio as the 384 by 216 card.
         */
        const val BASE_SCREEN_WIDTH = 1920
        const val BASE_SCREEN_HEIGHT = 1080
        const val LEFT_PADDING_FOR_1080_RESOLUTION = 50.0
        const val TOP_PADDING_FOR_1080_RESOLUTION = 50.0
        const val MORE_TEXT_WIDTH = 70f
        const val HOME_FADE_ANIMATION_TIME = 200L
        const val ONE_FLOAT = 1f

        const val EMPTY_SPACE = " "

        const val TWO_ZERO_FOUR = 204

        /**
         * FOUR_HUNDRED and FOUR_ZERO_ZERO both hold 400.
         */
        const val FOUR_HUNDRED = 400
        const val FOUR_ZERO_ZERO = 400
        const val FOUR_ZERO_ONE = 401

        const val ZERO_FLOAT = 0f
        const val FEATURED = "Featured"
        const val NUM_NEWS_COLUMNS = 3
        const val ALL_NEWS = "allNews"
        const val ALL_NEWS_TEXT = "News"
        const val FRAGMENT = "fragment"
        const val END_OF_INPUT = "End of input"
        const val DETAILS_FRAGMENT = "detailsFragment"
        const val IS_FROM_SHOWS = "isFromShows"
        const val IS_MY_LIST = "isMyList"
        const val SEASON_SELECTION_MINIMUM_MILLISECOND_DIFF = 100

        /**
         * The two header ids are distinct Long values, 102 and 101, so either can be told from the
         * other by id alone.
         */
        const val CONTINUE_WATCHING_HEADER_ID = 102L
        const val MY_LIST_HEADER_ID = 101L
        const val HOME_CONTINUE_WATCHING_MAX_SIZE = 20
        /**
         * Equals AlgoliaConstant.PROGRAM_PER_PAGE_DATA at 24, but the two are separate constants.
         */
        const val SEARCH_HITS_PER_PAGE = 24
        const val SEARCH_MAIN_HITS_PER_PAGE = 20
        const val SEARCH_MY_LIST_HITS_PER_PAGE = 1000
        const val MY_LIST_DELAY = 110L
        const val SEASON_EPISODE_OFFSET = 26f
        const val SEASON_EPISODE_RESULT_OFFSET = 21.5f
        const val POPULAR_TOP_MARGIN = 58
        const val DELAY_50 = 50L
        const val DELAY_200 = 200L
        const val MAX_KEYBOARD_LETTER_LENGTH = 24
        const val RECENT_SEARCH_SAVE_ITEM = 12
        const val NEWS_LIST_SIZE = 13
        const val SEARCH_QUERY_COMPOUND_DRAWABLE = 10
        const val NEWS_SCROLL_TO_POSITION = 12
        const val TV_SCHEDULE_TOP_PADDING = 20
        const val CNA_STAGING_LIVE_STREAM = "23:59:59"
        const val DELAY_300 = 300L
        const val DELAY_500 = 500L
        const val THREE_SECOND_DELAY = 3000L
        const val HIDE_MENU_CONTROL = 10000L

        const val SHOW_SEARCH_NUM_NEWS_COLUMNS = 3
        const val SEARCH_SHOWS_ITEM_SPACE_HORIZONTALLY = 28f
        const val SEARCH_SHOWS_ITEM_SPACE_VERTICALLY = 30f
        const val SEARCH_NEWS_RESULT_HORIZONTAL_SPACING = -15f
        const val SEARCH_NEWS_VERTICAL_SPACING = 40

        /**
         * The six menu ids run from 11 to 16 with no repeats. SEARCH_MENU and HOME_MENU share
         * their numbers with ELEVEN and TWELVE.
         */
        const val MY_ACCOUNT = 16
        const val SEARCH_MENU = 11
        const val HOME_MENU = 12
        const val SHOWS_MENU = 14
        const val TV_SCHEDULE_MENU = 13
        const val SETTING_MENU = 15
        const val BUILD_TYPE_DEBUG = "debug"
        const val BUILD_TYPE_RELEASE = "release"
        const val BUILD_TYPE_STAGING = "staging"
        const val TV_SCHEDULE_ITEM_WIDTH = 1656f
        const val TV_SCHEDULE_ITEM_OFFSET = 14f

        const val CAROUSEL_REQUEST_FOCUS_DELAY = 1000L

        const val DELAY_TEXT_MORE_DESCRIPTION = 20L

        const val LANDING_RAIL_TEXTVIEW_MAX_LINE = 2
        const val DETALIS_DESCRIPTION_MARGIN_BOTTOM = 185
        const val DETAILS_DESCRIPTION_MAX_LINE = 4
        const val SEASON_EPISODE_HORIZONTAL_SPACING = -40f
        const val SEASON_DIALOG_VERTICAL_ITEM_SPACING = 24f
        const val SEASON_EPISODE_CARD_ITEM_SPACEING = 28f
        const val LOADING_INIT = "loading_init"

    }

    object AlgoliaConstant {
        /**
         * Index names come in staging and debug-release pairs. The news list debug-release name
         * and ALGOLIA_PROGRAM_SUGGESTION_INDEX hold the same text, so both name one index.
         */
        const val ALGOLIA_NEWS_LIST_INDEX_STAGING = "cnarevamp-staging-ezrqv5hx"
        const val ALGOLIA_NEWS_LIST_INDEX_DEBUG_RELEASE = "cnarevamp-ezrqv5hx"
        const val ALGOLIA_QUERY_SUGGESTION_INDEX_STAGING = "cnarevamp-qs-staging-ezrqv5hx"
        const val ALGOLIA_QUERY_SUGGESTION_INDEX_DEBUG_RELEASE = "cnarevamp-qs-ezrqv5hx"
        const val ALGOLIA_PROGRAM_SUGGESTION_INDEX = "cnarevamp-ezrqv5hx"
        const val PROGRAM_PER_PAGE_DATA = 24
        const val TYPE = "type"
        const val TERM_VID = "term_vid"
        const val UUID = "uuid"
        /**
         * VIDEO and WATCH_PROGRAM repeat the AppConstant strings of the same names, but as
         * separate constants.
         */
        const val VIDEO = "video"
        const val WATCH_PROGRAM = "watch_program"
        const val MY_FEED = "my_feed"
        const val PAGINATION_START_FROM_LAST_ITEM = 3

    }

    object IntentConstants {

        /**
         * Keys are case-sensitive: IS_SIGNED_UP_FROM_PLAYER and IS_SIGN_IN_FROM_PLAYER start with
         * a capital I. TITLE shares the text "Title" with
         * AppConstant.PROFILE_INFORMATION_ARG_TITLE, so both would address one entry in the same
         * bundle.
         */
        const val SEASON_ID = "seasonId"
        const val UUID = "uuid"
        const val TID = "tid"
        const val TITLE = "Title"
        const val DESCRIPTION = "description"
        const val EPISODE = "episode"
        const val SEASON = "season"
        const val VIEW_MODE = "viewMode"
        const val IS_OPEN_FROM_SHOW = "isOpenFromShow"
        const val IS_OPEN_FROM_PLAYER = "isOpenFromPlayer"
        const val IS_SIGNED_UP_FROM_PLAYER = "IsSignedUpFromPlayer"
        const val IS_SIGN_IN_FROM_PLAYER = "IsSignInFromPlayer"
        const val PLAYER_SIGN_IN_RESULT_CALLBACK_TOKEN = "signInActivityResultToken"

    }

    object FragmentTags {
        /**
         * Tags may contain spaces, and a lookup by tag must match the exact text.
         */
        const val SHOWS_SEARCH_FRAGMENT = "showsSearchFragment"
        const val EPISODE_TAG = "Episodes"
        const val TV_SCHEDULE_TAG = "TV Schedule List"
    }

    object Expression {
        /**
         * The lookahead first limits the whole input to 1 to 255 characters. Then come a local
         * part of word characters, dots and hyphens, an @, one or more domain labels each ending
         * in a dot, and a final label of two to four letters from A to Z.
         */
        const val EMAIL_EXPRESSION = "^(?=.{1,255}$)[\\w\\.-]+@([\\w-]+\\.)+[A-Z]{2,4}$"
        /**
         * Lookaheads require at least one digit and one of !@#$%^&*. The body allows only letters,
         * digits and those symbols, 8 to 16 characters long. So abcdefg1! (9 characters) matches,
         * while abcdefgh1 fails because it has no symbol.
         */
        const val PSD_REGEX = "^(?=.*[0-9])(?=.*[!@#$%^&*])[a-zA-Z0-9!@#$%^&*]{8,16}$"
        /**
         * Both name patterns allow 1 to 255 ASCII letters, apostrophes or hyphens. Spaces and
         * accented letters do not match.
         */
        const val FIRST_NAME = "^[A-Za-z'-]{1,255}$"
        const val LAST_NAME = "^[A-Za-z'-]{1,255}$"
        /**
         * Matches day/month/year with optional leading zeros: day 1 to 31, month 1 to 12 and year
         * 1900 to 2099, so a day written as 5 or 05 both pass. Each field's range is checked on
         * its own. The escaped \$ is a plain $ anchor.
         */
        const val DOB_EXPRESSION = "^(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/(19|20)\\d{2}\$"
        /**
         * This is a date-format pattern, not a regex: the quoted 'T' is a literal letter and Z
         * writes a zone offset such as +0800.
         */
        const val DATE_EXPRESSION = "yyyy-MM-dd'T'HH:mm:ssZ"

    }
}
