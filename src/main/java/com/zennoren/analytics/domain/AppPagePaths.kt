/*
 * Holds string constants used for analytics: page paths, game entry-point labels, action names and
 * property keys. They are plain literals with no state. Most path values begin with "/", while
 * some action labels end with "-". Several pairs hold the same text under different names, so
 * changing one leaves the other as it was.
 */
package com.zennoren.analytics.domain

object AppPagePaths {
    const val HOME = "/"
    const val HOME_INTER = "/international"
    const val LIVESTREAM_DETAIL = "/livestreams"
    /**
     * Three spellings of the inbox name: lowercase, capitalised, and with a leading slash. Any
     * exact comparison is case- and slash-sensitive, so use the one the consumer expects.
     */
    const val MESSAGE_CENTER = "inbox"
    const val MESSAGE_CENTER_CAPS = "Inbox"
    const val MESSAGE_CENTER_PV = "/inbox"
    const val LOG_IN = "/signin"
    const val MAIN_MENU = "/main-menu"
    const val SETTING = "/settings"
    /**
     * This value ends with "/", like WATCH_PROGRAM, so text appended to it directly follows the
     * slash.
     */
    const val SCHEDULE = "/schedule/"
    const val SCHEDULE_PROGRAM = "/schedule-program"
    const val SETTING_DISPLAY = "/settings/display"
    const val SEARCH = "/search"
    const val SEARCH_RESULTS = "/search-result"
    const val SIGN_IN = "/signin-meconnect"
    const val SIGN_UP = "/signup"
    const val SETTING_EDITION = "/settings/edition"
    const val SETTING_NOTIFICATION = "/settings/notification"
    const val MANAGE_NOTIFICATIONS = "/manage-notifications"
    const val ONBOARDING = "/onboarding"
    const val ONBOARDING_TOPIC_SELECTION = "/topic-selection"
    const val MANAGE_INTERESTS = "/profile/myfeed/manage-interests"
    const val PROFILE_ADD_TOPICS = "/profile/manage-interests/add-topics"
    const val PROFILE_MY_TOPICS = "/profile/manage-interests/my-topics"
    const val MYFEED_FILTER = "/profile/myfeed-filter"
    const val PROFILE_MY_FEED_TOPIC_SELECTION = "/profile/myfeed/topic-selection"

    /**
     * The registration steps extend "/signup" (SIGN_UP) with a colon and a step suffix. For
     * example, REG_STEP_2 is "/signup:step_2".
     */
    const val REG_STEP_1 = "/signup:step_1"
    const val REG_STEP_2 = "/signup:step_2"
    const val REG_STEP_3 = "/signup:step_3"
    const val REG_SUCCESS = "/signup:success"
    const val FORGOT_PASSWORD = "/reset-password"
    /**
     * These have no leading slash and read as key names rather than paths, as does TRACK_PAGE_NAME
     * below.
     */
    const val PAGE_FEATURED_CONTENT = "page_featured_content"
    const val PAGE_UUID = "page_uuid"
    const val WATCH_ALL = "/watch/all"
    const val WATCH_PROGRAM = "/watch/program/"
    const val PAGE_NOT_FOUND = "/page_not_found"
    const val TRACK_PAGE_NAME = "track_page_name"
    /**
     * Same text as PAGE_NOT_FOUND without the leading slash.
     */
    const val _PAGE_NOT_FOUND = "page_not_found"

    const val PREVIOUS_PAGE_NAME = "previousPageName"
    /**
     * This is PREVIOUS_PAGE_NAME with "action_" in front of it.
     */
    const val ACTION_PREVIOUS_PAGE_NAME = "action_previousPageName"

    const val CNA_TODAY = "/today"
    const val FAST_PROGRESS_CARD_PATH = "/fast/progress-card"
    const val MEREWARD = "/me-reward"
    const val LISTEN = "/listen"
    const val GAMES_LANDING_PAGE = "/games"
    const val EYEWITNESS = "/eye-witness"
    const val LISTEN_CNA938_SCHEDULE = "/listen/cna938/schedule"

    const val CNA938 = "/listen/cna938"
    const val PROGRAM = "/listen/programmes"
    const val WATCH_PROGRAMMES = "/watch/programmes"
    const val WATCH_LANDING = "/watchlanding"
    const val FOLLOWING_PAGE = "/profile/myfeed"
    const val BOOKMARKS_PAGE = "/profile/bookmarked"
    /**
     * Holds exactly the same text as HOMEPAGE_CUSTOMISATION_BUTTON_CLICK below.
     */
    const val SETTINGS_PAGE_CUSTOMISATION_BUTTON_CLICK = "homepage customization_customize button_click-"

    // Analytics Events
    // common actions REGISTRATION, SIGN IN EVENTS
    const val ACTION_SIGNUP_SUCCESS = "signup_success-"
    const val ACTION_LOGIN_SUCCESS = "login_success-"


    // OTHER GAMES EVENTS
    const val GAMES = "games"
    /**
     * These suffixes are bare words with no prefix, unlike the "games_start" style keys in
     * ActionEventsJsonKeys.
     */
    const val GAMES_START = "start"
    const val GAMES_COMPLETE = "complete"
    const val GAMES_EXIT = "exit"
    const val GAME_LEARN_PAGE = "/games/learn"

    /**
     * There are two families of entry-point labels. GAME_EP_ values use spaces and
     * GAME_FEATURE_EP_ values use hyphens. Only the notification labels are identical, and
     * GAME_EP_APP_MENU alone lacks the "games_" prefix.
     */
    const val GAME_EP_HOMEPAGE_WIDGET = "games_homepage widget"
    const val GAME_EP_APP_MENU = "app menu link"
    const val GAME_EP_SHARED_LINK = "games_shared link"
    const val GAME_EP_NOTIFICATION = "games_notification"
    const val GAME_EP_ARTICLE_WIDGET = "games_article widget"
    const val GAME_EP_BOTTOM_NAVIGATION = "games_bottom navigation icon"

    const val GAME_FEATURE_EP_NOTIFICATION = "games_notification"
    const val GAME_FEATURE_EP_APP_MENU = "games_app-menu"
    const val GAME_FEATURE_EP_HOME_PAGE_WIDGET = "games_homepage discover more-widget"
    const val GAME_FEATURE_EP_SHARED_LINK = "games_shared-link"
    const val GAME_FEATURE_EP_ARTICLE_WIDGET = "games_article-widget"
    const val GAME_FEATURE_EP_NAVIGATION_BAR = "games_bottom-navigation-bar"
    /**
     * DEV_STORY_ACTION_NAME and FEATURED_DEV_STORIES_CONTENT are identical. The rich-text values
     * differ by "with links" versus "without links", and RICH_TEXT_ACTION_NAME alone adds
     * "_linkclick".
     */
    const val DEV_STORY_ACTION_NAME = "standard developing stories - cna"
    const val RICH_TEXT_ACTION_NAME = "rich text developing stories with links_linkclick - cna"
    const val FEATURED_DEV_STORIES_CONTENT = "standard developing stories - cna"
    const val FEATURED_RICH_TEXT_CONTENT = "rich text developing stories without links - cna"
    const val FEATURED_RICH_TEXT_CONTENT_LINK = "rich text developing stories with links - cna"
    const val PODCAST_CHAPTER_CLICK = "podcast episode_chapter_click-"
    const val HOMEPAGE_CUSTOMISATION_BUTTON_CLICK = "homepage customization_customize button_click-"
    const val PERSONALISATION_SAVE_BUTTON_CLICK = "homepage customization_save button_click-"
    const val PERSONALISATION_RESET_BUTTON_CLICK = "homepage customization_reset button_click-"

    /**
     * Uses underscores, unlike the other game entry-point labels.
     */
    const val GAME_FEATURE_EP_NOTHING = "non_game_pages"

    const val ACTION_INBOX_ICON_CLICK = "cna_Inbox"
    const val ACTION_MANAGE_NOTIFICATION_DENIED = "manage notification_permission denied_click-cna"
    const val ACTION_MANAGE_NOTIFICATION_GRANTED = "manage notification_permission granted_click-cna"
    const val ACTION_AGE_CHECK = "age check_popup_view - cna"
    const val ACTION_TTS_IMPRESSION = "text to speech available - cna"
    const val ACTION_DELETE_SINGLE_MESSAGE = "cna_SingleDelete Inbox"
    const val ACTION_DELETE_MULTIPLE_MESSAGE = "cna_MultipleDelete  Inbox"
    const val ACTION_DELETE_ALL_MESSAGE = "cna_AllDelete Inbox"

    const val ACTION_CREATE_MY_FEED = "Create My Feed"
    const val ACTION_VIEW_MORE_TOPICS = "View More Topics | My Feed"
    const val ACTION_FILTER_APPLY = "Filter My Feed : "
    const val ACTION_SAVE_PREFERENCE_MY_FEED = "Save Preferences | My Feed"
    const val ACTION_DISCARD_PREFERENCE_MY_FEED = "Discard Preferences | My Feed"
    const val ACTION_SAVE_PREFERENCE_MANAGE_FEED = "Save Preferences | Manage Feed"
    const val ACTION_DISCARD_PREFERENCE_MANAGE_FEED = "Discard Preferences | Manage Feed"
    const val ACTION_DO_IT_LATER_SIGNIN = "Do it Later | Sign in"
    /**
     * These two labels contain the typographic apostrophe ’, not the ASCII one, so exact matches
     * need that character.
     */
    const val ACTION_YES_DO_IT_LATER_SIGNIN_POPUP = "Yes, I’ll do it later | Sign in Pop up"
    const val ACTION_NO_DO_IT_LATER_SIGNIN_POPUP = "No, I’ll continue | Sign in Pop up"

    const val FAST_ARTICLE_UNLIKE_ACTION = "fast article_unlike button_click"
    const val FAST_ARTICLE_EXPAND_ACTION = "fast article_expand button_click"
    const val FAST_ARTICLE_CATEGORIES_ACTION = "fast article_categories button_click"
    const val FAST_ARTICLE_FULL_STORY_ACTION = "fast article_full story button_click"
    const val FAST_ARTICLE_YOUTUBE_VIDEO_ACTION = "fast article_play video button_click_youtube"
    const val FAST_ARTICLE_BRIGHTCOVE_VIDEO_ACTION = "fast article_play video button_click_brightcove"
    const val FAST_ARTICLE_LIKE_ACTION = "fast article_like button_click"
    const val FAST_PROGRESS_CARD_BACK_BUTTON_ACTION = "fast article_progress card back button_click"
    const val FAST_PROGRESS_CARD_CATEGORY_ACTION = "fast article_progress card|category"
    /**
     * The FAST_PROGRESS_CARD_SWIPE_ labels carry a "progress card" segment that the FAST_SWIPE_
     * labels below lack.
     */
    const val FAST_PROGRESS_CARD_SWIPE_UP_INTERNAL_ID = "fast article_progress card_swipe up"
    const val FAST_PROGRESS_CARD_SWIPE_DOWN_INTERNAL_ID = "fast article_progress card_swipe down"

    /**
     * Each shorts swipe has two labels. The _ACTION_NAME form ends with "_click", and the other
     * form puts a space before "swipe" and an underscore before the direction.
     */
    const val SHORTS_VIDEO_SWIPE_UP_ACTION_NAME = "vertical-short_swipe up_click"
    const val SHORTS_VIDEO_SWIPE_DOWN_ACTION_NAME = "vertical-short_swipe down_click"
    const val SHORTS_VIDEO_SWIPE_UP = "vertical-short swipe_up"
    const val SHORTS_VIDEO_SWIPE_DOWN = "vertical-short swipe_down"
    const val SHORTS_VIDEO_SHARE = "vertical-short_share"
    const val FAST_SWIPE_UP_INTERNAL_ID = "fast article_swipe up"
    const val FAST_SWIPE_DOWN_INTERNAL_ID = "fast article_swipe down"

    /**
     * This label uses underscores throughout, unlike the spaced FAST_ARTICLE_*_ACTION labels
     * above.
     */
    const val FAST_ARTICLE_SHARE = "fast_article_share"

    const val FAST_ANALYTICS_QUERY = "fast"

    /**
     * These are property keys, not paths.
     */
    const val DEL_MSG_COUNT = "del_msg_count"
    const val MSG_COUNT = "msg_count"
    /**
     * These share the "lanvobex" text used by ENDPOINT_VISUAL_STORIES_ANALYTICS, and the
     * photo-view label ends with "-".
     */
    const val VISUAL_STORY_PHOTO_VIEW = "lanvobex_photo_view-"
    const val VISUAL_STORY_SHARE = "lanvobex_share"

    const val DISCOVER = "/discover"
    const val WATCH_SEARCH = "/watch/search"
    /**
     * WATCH is a prefix of WATCH_SEARCH, WATCH_ALL, WATCH_PROGRAM and WATCH_PROGRAMMES, so prefix
     * matching on it also matches those.
     */
    const val WATCH = "/watch"

    const val LIFESTYLE = "/lifestyle"
    const val ACTION_NEWSLETTER_EXPLORE_OTHER_NEWSLETTER = "newsletter_explore other newsletter_click-"
    /**
     * Same text as ActionEventsJsonKeys.NEWSLETTER_SIGNUP.
     */
    const val ACTION_NEWSLETTER_SIGNUP = "newsletter_signup"
    const val PODCASTS = "/podcasts"
    const val PROPERTY = "property"
}
