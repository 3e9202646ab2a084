/*
 * Gathers the string names used for Mixpanel tracking: event names, event property keys and
 * values, user properties and super properties, each in its own nested object. Enums carry their
 * sent value as a constructor string. toCnaLoginEntrySource turns a numeric login-origin code into
 * a CnaLoginEntrySource string. Several strings occur in more than one group, for example
 * "myfeed_view" as an event name and a property key, or "sso_id" as a user and a super property.
 * Each group still holds its own constant, so editing one leaves the others unchanged.
 */
package com.zennoren.analytics.domain

/**
 * Returns a String, not the enum: the when picks a CnaLoginEntrySource and .entrySource is read
 * from it. Codes 6, 1, 7, 21, 22 and 23 each have a branch, and null and every other number fall
 * to OTHERS. Example: 22 gives GAMES_PLAY, so the result is "gamesplay"; null or 5 gives "others".
 */
fun toCnaLoginEntrySource(code: Int?) =
    when (code) {
        // LOGIN from settings
        6 -> CnaLoginEntrySource.SETTINGS
        // LOGIN from bookmarking
        1 -> CnaLoginEntrySource.BOOKMARK
        // LOGIN from saving My Feed preferences
        7 -> CnaLoginEntrySource.MYFEED_SAVEPREFERENCE

        // Game codes are 21 landing, 22 play and 23 completion; their order here does not matter
        // because each branch matches one exact value.
        22 -> CnaLoginEntrySource.GAMES_PLAY
        23 -> CnaLoginEntrySource.GAMES_COMPLETION
        21 -> CnaLoginEntrySource.GAMES_LANDING

        // For LOGIN from all other sources
        else -> CnaLoginEntrySource.OTHERS
    }.entrySource

object MixPanelKeys {

    /**
     * Property names attached to individual events. Some share their text with an EventNames
     * entry, so the same string can appear both as an event and as a property.
     */
    object EventPropertyKeys {
        const val MIXPANEL_DISTINCT_ID = "mixpanel_distinct_id"
        const val FOLLOW = "follow"
        const val TITLE = "title"
        const val LANGUAGE = "language"
        const val STORY_TITLE = "story_title"
        const val CLICK_SOURCE = "click_source"
        const val CATEGORY = "category"
        const val MENU_TYPE = "menu_type"
        const val SECTION_NAME = "section_name"
        const val CARD_TYPE = "card_type"
        const val CARD_TITLE = "card_title"
        const val CONTENT_SECTION = "content_section"
        const val POSITION_IN_CAROUSEL = "position_in_carousel"
        const val TRIGGER_ACTION = "trigger_action"
        const val ENTRY = "entry"
        const val MENU_SECTION = "menu_section"
        const val PAGE_TYPE = "page_type"
        const val ARTICLE_TOPIC = "article_topic"
        const val PAGE_NAME = "page_name"
        const val ENTRY_PAGE = "entry_page"
        const val ENTRY_POINT_TYPE = "entry_point_type"
        const val ENTRY_SOURCE = "entry_source"
        const val INTERACTION_TYPE = "interaction_type"
        const val SCREEN_TITLE = "screen_title"
        const val FEATURE_PROMO_WIDGET = "feature_promo_widget"
        /**
         * Sent as "registration_type"; the user-property counterpart is "cna_registration_type",
         * so the two keys are not interchangeable.
         */
        const val REGISTER_TYPE = "registration_type"
        const val PAGE_URL = "page_url"
        const val LOGIN_FAIL = "login_fail"
        const val DESTINATION_URL = "destination_url"
        const val LOGIN_METHOD = "login_method"
        const val FAST = "fast"
        const val CLOSE = "close"
        const val OPEN = "open"
        /**
         * The string is "fast_category", shorter than EventNames.FAST_CATEGORY_CLICK
         * ("fast_category_click").
         */
        const val FAST_CATEGORY_CLICK = "fast_category"
        const val HOST = "host"
        const val SCREEN_NUMBER = "screen_number"
        const val LIVESTREAM = "livestream"
        const val EPISODE_TITLE = "episode_title"
        const val SHOW_ID = "show_id"
        const val PODCAST_ID = "podcast_id"
        const val EPISODE_ID = "episode_id"
        const val VIDEO_ID = "video_id"
        const val VIDEO_STATUS = "video_status"
        const val PODCAST_STATUS = "podcast_status"
        const val SOURCE = "source"
        const val TIME_SPENT = "time_spent"
        const val VIDEO_COUNT = "video_count"
        const val TOTAL_STORIES = "total_stories"
        const val BADGE_UNLOCKED = "badge_unlocked"
        const val GAME_TITLE = "game_title"
        const val COMPLETION_TIME = "completion_time"
        const val GAME_DATE = "game_date"
        const val SECTION_TITLE = "section_title"
        const val SECTION_ORDERING = "section_ordering"
        const val COMPLETION_TOP_STORY_CTA = "completion_top_story_cta"
        const val GAME_SERIES_ID = "game_series_id"
        const val GAME_SERIES_NAME = "game_series_name"
        const val GAME_TIME_SPENT = "game_time_spent"
        const val FREEZE_EARNED = "freeze_earned"
        const val STREAK_COUNT = "streak_count"
        const val FREEZE_COUNT = "freeze_count"
        const val GAME_RECENCY = "game_recency"
        /**
         * The key sent is "popup_shown", which the constant name does not suggest; match reports
         * by the string.
         */
        const val IS_RESTRICTION = "popup_shown"
        const val NOTIFICATION_CLICK = "notification_click"
        const val WELCOME_SCREEN = "welcome_screen"

        // Article read
        const val ARTICLE_ID = "article_id"
        const val AUTHOR_NAME = "author_name"
        const val ARTICLE_CATEGORY = "article_category"
        const val ARTICLE_SECTION = "article_section"
        const val PUBLISHED_DATE = "published_date"
        const val COLLAPSE = "collapse"
        const val EXPAND = "expand"
        const val ICON_TYPE = "icon_type"
        const val BOTTOM_BAR_CLICK = "bottom_bar_click"
        const val NAVIGATION_TYPE = "navigation_type"
        /**
         * Same text as EventNames.FAST_END.
         */
        const val FAST_END = "fast_end"
        /**
         * Sent as "card_expand_shown", while EventNames.FAST_EXPAND is "fast_expand"; the two
         * constants carry unrelated strings.
         */
        const val FAST_EXPAND = "card_expand_shown"
        const val PARA_COUNT = "para_count"
        const val ADDED_SECTIONS_LIST = "added_sections_list"
        const val REMOVED_SECTIONS_LIST = "removed_sections_list"
        const val NL_TYPE = "nl_type"
        const val TOTAL_FRAMES = "total_frames"
        const val ENGAGEMENT_TYPE = "engagement_type"

        const val PREVIOUS_PAGE_TYPE = "previous_page_type"

        // Registration flow
        const val REGISTRATION_PAGE_VIEW = "registration_page_view"
        const val SUBMIT_PASSWORD = "submit_password"

        // Login
        const val LOGIN_STATUS = "login_status"
        const val LOGIN_SOURCE_ACTION = "login_source_action"
        const val LOGIN_SOURCE_PAGE = "login_source_page"
        /**
         * Sent as "login_type"; the user-property counterpart is "cna_login_type".
         */
        const val LOGIN_TYPE = "login_type"
        const val LOGOUT = "logout"
        const val NEWSLETTER = "newsletter"
        const val ACTION_TYPE = "action_type"

        //MyFeed
        const val MYFEED_VIEW = "myfeed_view"
        const val CATEGORIES = "categories"
        const val PREFERENCE_SAVED = "preference_saved"
        const val ENABLED_EDM_VALNEDOR = "enabled_edm_valnedor"
        const val ENABLED_EDM_VALNEDOR_PARTNER = "enabled_edm_valnedor_partners"
        const val PERSONALISE_PAGE_EXIT = "personalise_page_exit"
        const val FAST_COUNT = "fast_count"
        const val MORE_VISUAL_STORIES_CLICKED = "more_visual_stories_clicked"
        const val MAX_STREAK = "max_streak"
        const val ONBOARDING_SCREEN = "onboarding_screen"
        const val SKIPPED_FROM_SCREEN_TITLE = "skipped_from_screen_title"
        const val TTS = "tts"
        const val PERSONALISE_PAGE = "personalise_page"
        const val SHOW_TITLE = "show_title"
        const val SEASON_NUMBER = "season_number"
        const val EPISODE_NUMBER = "episode_number"
        const val VIDEO_TITLE = "video_title"
        const val LIVERADIO = "liveradio"
        const val DURATION = "duration"
        const val SHARE_MEDIUM = "share_medium"
        const val ERROR_MESSAGE = "error_message"

        // Persoalise Page
        const val SAVE_PREFERENCE = "save_preference"
    }

    /**
     * Fixed property values. TRUE and FALSE are strings, so a property set from them carries text,
     * not a boolean.
     */
    object EventPropertyValues {
        const val ANDROID = "Android"
        const val MOBILE = "Mobile"
        const val TABLET = "Tablet"
        const val TRUE = "true"
        const val BOOKMARK = "bookmark"
        const val PROFILE_ICON = "profile icon"
        const val LISTEN = "listen"
        const val WATCH = "watch"
        const val MY_FEED = "myfeed"
        const val MENU = "menu"
        const val APP_ONBOARDING = "app onboarding"
        const val APP_SETTING = "app setting"
        const val FALSE = "false"
        const val FOLLOW = "follow"
        /**
         * Declared val rather than const because const allows only primitives and String; the list
         * has one element, "cna".
         */
        val VALNEDOR_PRODUCTS_TOUCHPOINT = listOf("cna")
    }

    /**
     * Most keys here carry a "cna_" prefix, but unique_userid, sso_id, me_id, the enabled_edm
     * keys, valnedor_products_touchpoint and save_preference do not. Match the exact strings when
     * adding or reading keys.
     */
    object UserPropertyKeys {
        /**
         * The same text as SuperProperties.UNIQUE_USERID, and both appear in
         * EXCLUDE_LOWER_CASE_VALUE_KEYS.
         */
        const val UNIQUE_USERID = "unique_userid"

        const val LAST_LOGIN_DATE = "cna_last_login_date"
        const val VALNEDOR_PRODUCTS_TOUCHPOINT = "valnedor_products_touchpoint"
        const val MYFEED_TOPICS = "cna_myfeed_topics"
        const val MYFEED_USER = "cna_myfeed_user"
        const val PUSH_NOTIFICATION_TAGS = "cna_push_notification_tags"
        const val PUSH_NOTIFICATION = "cna_push_notification"
        const val REGISTER_TYPE = "cna_registration_type"
        const val REGISTRATION_DATE = "cna_registration_date"
        /**
         * LOGIN_TYPE, REGISTER_TYPE and PLATFORMS_TOUCHPOINT appear in
         * EXCLUDE_LOWER_CASE_VALUE_KEYS, as do the EventPropertyKeys LOGIN_TYPE and REGISTER_TYPE.
         */
        const val LOGIN_TYPE = "cna_login_type"
        const val LOGGED_IN = "cna_logged_in"
        const val PLATFORMS_TOUCHPOINT = "cna_platforms_touchpoint"
        const val CNA_GAME = "cna_game"
        const val SSO_ID = "sso_id"
        const val ME_ID_MIXPANEL = "me_id"
        /**
         * The backslash escapes the dollar sign, so the key begins with a literal "$" instead of
         * opening a string template.
         */
        const val ANDROID_URBAN_AIRSHIP_CHANNEL_ID = "\$android_urban_airship_channel_id"
        /**
         * These two strings are identical to EventPropertyKeys.ENABLED_EDM_VALNEDOR and
         * ENABLED_EDM_VALNEDOR_PARTNER. They are separate constants, so editing one set does not
         * change the other.
         */
        const val ENABLED_EDM_VALNEDOR = "enabled_edm_valnedor"
        const val ENABLED_EDM_VALNEDOR_PARTNER = "enabled_edm_valnedor_partners"
        /**
         * Same text as EventPropertyKeys.SAVE_PREFERENCE.
         */
        const val SAVE_PREFERENCE = "save_preference"
    }

    /**
     * Shares unique_userid, sso_id and me_id with UserPropertyKeys as separate constants. SSO_ID,
     * UNIQUE_USERID, ME_ID_MIXPANEL, AIRSHIP_ID, DEVICE_TYPE and SOURCE_PLATFORM are listed in
     * EXCLUDE_LOWER_CASE_VALUE_KEYS.
     */
    object SuperProperties {
        const val DEVICE_TYPE = "device_type"
        const val LOGGED_IN = "logged_in"
        const val UNIQUE_USERID = "unique_userid"
        const val CNA_PRODUCT = "cna_product"
        const val CNA_ENTRY_SOURCE = "cna_entry_source"
        const val EDITION = "edition"
        const val SSO_ID = "sso_id"
        const val ME_ID_MIXPANEL = "me_id"
        const val ADOBE_ID = "adobe_id"
        const val AIRSHIP_ID = "airship_id"
        const val SOURCE_PLATFORM = "source_platform"
        const val VALNEDOR_PRODUCT = "valnedor_product"
    }

    object EventNames {
        // Super props and user props
        const val SUPER_PROPS = "cna_super_props"
        const val USER_PROPS = "cna_user_props"

        const val CNA_LAUNCH = "cna_launch"
        const val ONBOARDING_CONTINUE_CLICKED = "onboarding_continue_clicked"
        const val MYFEED_SETUP_VIEW = "myfeed_setup_view"
        const val ONBOARDING_SKIPPED = "onboarding_skipped"

        //Games Events
        const val GAMES_LANDING_VIEWED = "games_landing_viewed"
        const val GAME_CARD_CLICKED = "game_card_clicked"
        const val GAME_PLAYPAGE_VIEWED = "game_playpage_viewed"
        const val GAME_STREAK_SHARED = "game_streak_shared"
        const val GAME_BADGE_SHARED = "game_badge_shared"
        const val GAME_LEARNPAGE_VIEWED = "game_learnpage_viewed"
        const val GAME_BADGESPAGE_VIEWED = "game_badgespage_viewed"
        const val GAME_ALL_PUZZLESPAGE_VIEWED = "game_all_puzzlespage_viewed"
        const val GAME_COMPLETED = "game_completed"
        const val GAME_MENU_CLICK = "game_menu_click"
        const val FORGOT_PASSWORD_SUBMIT = "forgotpassword_submit"

        // Actual Event Names
        const val APP_BOTTOMBAR_CLICK = "app_bottombar_click"
        const val MYFEED_SETUP_SUBMIT = "myfeed_setup_submit"
        const val APP_ONBOARDING_WELCOME = "app_onboarding_welcome"
        const val MYFEED_SETUP_SUCCESS = "myfeed_setup_success"
        const val MYFEED_VIEW = "myfeed_view"
        const val ONBOARDING_STEP_VIEWED = "onboarding_step_viewed"
        const val APP_ONBOARDING_MYFEED = "app_onboarding_myfeed"
        const val APP_ONBOARDING_NOTIFICATION = "app_onboarding_notification"
        const val APP_ONBOARDING_SIGNIN = "app_onboarding_signin"
        const val CONTENT_CLICK = "content_click"
        const val TTS_PLAY = "tts_play"
        const val LISTEN_THUMBNAIL_CLICK = "listen_thumbnail_click"
        const val WATCH_PLAY = "watch_play"
        const val RADIO_START = "radio_start"
        const val PAGE_LOADS = "page_loads"
        const val WATCH_LIVESTREAM = "watch_livestream"
        const val ARTICLEPAGE_GAME_CLICKED = "articlepage_game_clicked"
        const val PODCAST_START = "podcast_start"
        const val GAME_VIEW_ANSWERS_CLICKED = "game_view_answers_clicked"
        const val GAME_COMPLETION_MOREGAMES_CLICKED = "game_completion_moregames_clicked"
        const val GAME_COMPLETION_TOPSTORIES_CLICKED = "game_completion_topstories_clicked"
        const val NL_WIDGET_SUCCESS = "nl_widget_success"
        const val SHARE_ARTICLE = "share_article"
        const val LOGIN_SUCCESSFUL = "login_successful"
        const val LOGOUT_SUCCESSFUL = "logout_successful"
        const val LOGIN_FAIL = "login_fail"
        const val BOOKMARK_CLICK = "bookmark_click"
        const val BOOKMARK_SUCCESS = "bookmark_success"
        const val FAST_READ = "fast_read"
        const val FAST_EXIT = "fast_exit"
        /**
         * The strings read "fast_fullstory_open" and "fast_fullstory_close", spelled differently
         * from these constant names.
         */
        const val FAST_FULLLSTORY_OPEN = "fast_fullstory_open"
        const val FAST_FULLLSTORY_CLOSE = "fast_fullstory_close"
        const val FAST_EXPAND = "fast_expand"
        const val FAST_COLLAPSE = "fast_collapse"
        const val FAST_ICON_CLICK = "fast_icon_click"
        const val ARTICLE_READ = "article_read"
        const val REGISTRATION_FAIL = "registration_fail"
        const val REGISTRATION_COMPLETE = "registration_complete"
        const val CREATE_ALIAS = "create_alias"
        const val RE_CALL_ALIAS = "re_call_alias"
        const val FAST_LAUNCH = "fast_launch"
        const val FAST_CATEGORY_CLICK = "fast_category_click"
        const val FAST_END = "fast_end"
        const val SHORT_VIDEO_START = "short_video_start"
        const val SHORT_VIDEO_EXIT = "short_video_exit"
        const val SHORT_VIDEO_ENGAGEMENT = "short_video_engagement"
        const val SHORT_VIDEO_COMPLETE = "short_video_complete"
        const val DISCOVERMORE_WIDGET_CTA_CLICKED = "discovermore_widget_cta_clicked"
        /**
         * Sent as "restriction_popup_shown"; the related EventPropertyKeys.IS_RESTRICTION is
         * "popup_shown".
         */
        const val AGE_RESTRICTION_POPUP_SHOWN = "restriction_popup_shown"
        const val VISUAL_STORY_COMPLETED = "visual_story_completed"
        const val VISUAL_STORY_EXIT = "visual_story_exit"
        const val VISUAL_STORY_OPENED = "visual_story_opened"
        const val VISUAL_STORY_ENGAGEMENT = "visual_story_engagement"
        const val VISUAL_STORY_VIEWED = "visual_story_viewed"
        const val MORE_VISUAL_STORIES_CLICKED = "more_visual_stories_clicked"

        const val PERSONALISE_PAGE_EXIT = "personalise_page_exit"
        const val PERSONALISE_PAGE_UPDATE = "personalise_page_update"
        const val PERSONALISE_PAGE = "personalise_page"
        const val PERSONALISE_ENTRY_POINT_CLICK = "personalise_entry_point_click"
        const val PERSONALISE_BANNER = "personalise_banner"
        const val PREFERRED_SOURCES_BUTTON_CLICKED = "preferred_sources_button_clicked"
    }

    /**
     * Camel-case strings, unlike the snake_case names elsewhere in this object.
     */
    object EventSegments {
        const val UNION_USER_PROPS = "unionUserProps"
        const val SET_SUPER_PROPS = "setSuperProps"
        const val SET_USER_PROPS = "setUserProps"
        const val SET_EVENT_PROPS = "setEventProps"
    }

    /**
     * NONE's string is upper-case "NONE", while every other entry is lower snake case.
     */
    enum class GameEntryMixPanel(val source: String) {
        MAIN_MENU("main_menu"),
        NAV_MENU("nav_menu"),
        ARTICLE_WIDGET("article_widget"),
        DISCOVER_WIDGET("discover_widget"),
        NOTIFICATION("notification"),
        DIRECT_LINK("direct_link"),
        GAMES_PLAY_PAGE("games_play_page"),
        GAMES_COMPLETION_PAGE("games_completion_page"),
        ALL_PUZZLES_PAGE("all_puzzles_page"),
        MESSAGE_CENTER("message_center"),
        GAME_LANDING_PAGE("game_landing_page"),
        MORE_GAME_WIDGET("more_game_widget"),
        NONE("NONE")
    }

    enum class FastCardType(val cardType: String) {
        ARTICLE(cardType = "article"),
        SELRITIA(cardType = "selritia")
    }

    /**
     * US_UK sends "us/uk", with a slash.
     */
    enum class Edition(val value: String) {
        SINGAPORE("singapore"), ASIA("asia"), US_UK("us/uk")
    }

    /**
     * The values contain a space, e.g. "step 1", not "step_1".
     */
    enum class RegistrationStepValue(val value: String) {
        STEP_1("step 1"), STEP_2("step 2"), STEP_3("step 3")
    }

    /**
     * Values are lowercase words with spaces, e.g. ARTICLE_PAGE is "article page", but HOME_PAGE
     * is the single word "homepage".
     */
    enum class PageType(val type: String) {
        HOME_PAGE("homepage"),
        ONBOARDING_PAGE("onboarding page"),
        ARTICLE_PAGE("article page"),
        SECTION_PAGE("section page"),
        TOPIC_PAGE("topic page"),
        LOGIN_PAGE("login page"),
        EMPTY("")
    }

    object PersonaliseEntryPage {
        const val HOME = "home"
    }

    object PersonaliseEntryPointType {
        const val MOVE_SECTION_BUTTON = "move_section_button"
    }

    /**
     * SAVE and RESET are capitalised ("Save", "Reset"), unlike most values in this object.
     */
    enum class PersonaliseActionType(val type: String) {
        SAVE("Save"),
        RESET("Reset"),
        EMPTY("")
    }

    enum class PersonaliseInteractionType(val type: String) {
        CUSTOMISE_CLICKED("customise_clicked"),
        DISMISSED("dismissed"),
        EMPTY("")
    }

    /**
     * LOGIN_PAGE here sends "login", while PageType.LOGIN_PAGE sends "login page"; pick the enum
     * that matches the property being set.
     */
    enum class PageName(val pageName: String) {
        CNA_HOME_PAGE("cna homepage"),
        LIFESTYLE_HOME_PAGE("lifestyle homepage"),
        LUXURY_HOME_PAGE("luxury homepage"),
        TODAY_HOME_PAGE("today homepage"),
        LOGIN_PAGE("login"),
        WATCH("watch"),
        LISTEN("listen"),
        REGISTRATION("registration"),
        FORGOT_PASSWORD("forgot password")
    }

    enum class MenuType(val type: String) {
        TOP_MENU("top menu"),
        APP_MENU("app menu"),
    }

    /**
     * BOOKMARK, TOP_MENU and APP_MENU take their strings from EventPropertyValues.BOOKMARK and
     * MenuType, so editing those changes these entries too. HOME_PAGE, TOPIC_PAGE and SECTION_PAGE
     * repeat PageType's strings as separate literals.
     */
    enum class TriggerAction(val triggerAction: String) {
        EMPTY(""),
        SWIPE("swipe"),
        INARTICLE_LINK("inarticle link"),
        ALSO_WORT_READING("also worth reading"),
        RELATED_INLINE("related inline"),
        MELSADEX("melsadex"),
        MYFEED("myfeed"),
        FAST_FULLSTORY("fast fullstory"),
        BOOKMARK(EventPropertyValues.BOOKMARK),
        SEARCH("search"),
        HOME_PAGE("homepage"),
        TOPIC_PAGE("topic page"),
        SECTION_PAGE("section page"),
        BACK_ARROW("back arrow"),
        BOTTOM_BAR("bottom bar"),
        TOP_MENU(MenuType.TOP_MENU.type),
        APP_MENU(MenuType.APP_MENU.type),

        RELATED_TOPICS("related topics"),
        TRENDING_TOPICS("trending topics"),
        /**
         * Capitalised and includes parentheses: "Begin swipeup (onboarding)".
         */
        BEGIN_SWIPE_UP("Begin swipeup (onboarding)"),
        /**
         * SWIPE_UP is "Swipe up" with a capital S while SWIPE_DOWN is "swipe down";
         * ShortVideoSwipeDirection.SWIPE_DOWN is "Swipe down", so the two enums differ in case for
         * that direction.
         */
        SWIPE_UP("Swipe up"),
        SWIPE_DOWN("swipe down"),
        HOME_PAGE_MYFEED_WIDGET("home page myfeed widget"),
    }

    enum class GameCompletionTopStoryCTA(val topStoryCTA: String) {
        ARTICLE("article"),
        MORE_STORIES("more_stories"),
        MORE_STORIES_CAROUSEL("more_stories_carousel"),
    }

    /**
     * Same strings as VideoStatus, but the two enums are distinct types, so one cannot be passed
     * where the other is expected.
     */
    enum class PodcastStatusValue(val value: String) {
        START("start"),
        COMPLETE("complete"),
    }

    enum class VideoStatus(val status: String) {
        START("start"),
        COMPLETE("complete"),
    }

    /**
     * Values are capitalised ("Share", "Category", "Like").
     */
    enum class IconType(val iconType: String) {
        SHARE("Share"),
        CATEGORY("Category"),
        LIKE("Like"),
    }

    enum class ShortVideoSwipeDirection(val type: String) {
        SWIPE_UP("Swipe up"),
        SWIPE_DOWN("Swipe down"),
        EMPTY("")
    }

    enum class VisualStoriesClickSource(val type: String) {
        THUMBNAIL("thumbnail"),
        READ_BUTTON("read_button"),
        SHARE("share"),
        EMPTY("")
    }

    /**
     * FACEBOOK here is "Facebook", whereas ContextDataKey.LOGIN_SOURCE_FACEBOOK is "FACEBOOK".
     */
    enum class AuthenticationSource(val type: String) {
        EMAIL("Email"),
        APPLE("Apple"),
        FACEBOOK("Facebook"),
        GOOGLE("Google")
    }

    /**
     * The prefix ends with a hyphen, so appending an id needs no separator: "valnedor-" + "123"
     * gives "valnedor-123".
     */
    const val UNIQUE_USER_ID_PREFIX = "valnedor-"

    // Keys whose values are sent without being lower-cased
    val EXCLUDE_LOWER_CASE_VALUE_KEYS = listOf(
        SuperProperties.SSO_ID,
        UserPropertyKeys.SSO_ID,
        SuperProperties.UNIQUE_USERID,
        UserPropertyKeys.UNIQUE_USERID,
        SuperProperties.AIRSHIP_ID,
        SuperProperties.ME_ID_MIXPANEL,
        UserPropertyKeys.ME_ID_MIXPANEL,
        UserPropertyKeys.ANDROID_URBAN_AIRSHIP_CHANNEL_ID,
        SuperProperties.DEVICE_TYPE,
        SuperProperties.SOURCE_PLATFORM,

        //Login and registration
        UserPropertyKeys.LOGIN_TYPE,
        UserPropertyKeys.REGISTER_TYPE,
        EventPropertyKeys.REGISTER_TYPE,
        EventPropertyKeys.LOGIN_TYPE,

        //Platform Touchpoints
        UserPropertyKeys.PLATFORMS_TOUCHPOINT,

        //Login Method
        EventPropertyKeys.LOGIN_METHOD,
    )
}
