/*
 * Holds string keys that name user actions, grouped by feature, plus an enum that maps context
 * fields to dotted keys. Every member is a compile-time constant or an enum entry, so there is no
 * state and no call order. Callers pick a key here to label an action or a context value.
 */
package com.zennoren.analytics.domain

/**
 * The string values do not always follow the constant names. For example, INBOX_DELETE_SINGLE
 * holds "inbox_single_delete", so match events on the string, not the name.
 */
object ActionEventsJsonKeys {
    //Inbox
    const val INBOX_CLICK = "inbox_click"
    const val INBOX_DELETE_SINGLE = "inbox_single_delete"
    const val INBOX_DELETE_MULTIPLE = "inbox_multiple_delete"
    const val INBOX_DELETE_ALL = "inbox_all_delete"

    //AgeRating
    const val AGE_RATING_ACTION = "age_check_popup_view"

    //Sign in
    const val LOGIN_SUCCESS = "login_success"
    const val SIGN_UP_SUCCESS = "sign_up_success"

    //Stand Alone developing link
    const val STANDARD_DEVELOPING_LINK_CLICK = "standard_developing_link_click"
    const val RICH_TEXT_DEVELOPING_LINK_CLICK = "rich_text_developing_link_click"

    //manage notification
    const val MANAGE_NOTIFICATION_GRANTED = "manage_notification_granted"
    const val MANAGE_NOTIFICATION_DENIED = "manage_notification_denied"

    //Homepage Customise
    const val HOME_CUSTOMISATION_CUSTOMIZE_CLICK = "home_customisation_customize_click"
    const val HOME_CUSTOMISATION_SAVE_CLICK = "home_customisation_save_click"
    const val HOME_CUSTOMISATION_RESET_CLICK = "home_customisation_reset_click"

    //Podcast
    const val PODCAST_CHAPTER_CLICK = "podcast_chapter_click"

    //Game series
    const val GAME_START = "games_start"
    /**
     * These game keys use the plural prefix "games_". AppPagePaths keeps separate bare words
     * "start", "complete" and "exit".
     */
    const val GAME_COMPLETE = "games_complete"
    const val GAME_EXIT = "games_exit"

    //My feed
    const val MY_FEED_CREATE = "my_feed_create"
    const val MY_FEED_FILTER = "my_feed_filter"
    const val MY_FEED_SAVE_PREF = "my_feed_save_preferences"
    const val MY_FEED_MANAGE_FEED_SAVE_PREF = "my_feed_manage_feed_save_preferences"
    const val MY_FEED_DISCARD_PREF = "my_feed_discard_preferences"
    /**
     * The two discard keys differ only by the extra "manage_feed" segment, the same way the two
     * save keys above differ.
     */
    const val MY_FEED_DISCARD_MANAGE_FEED_PREF = "my_feed_manage_feed_discard_preferences"
    const val MY_FEED_VIEW_TOPICS = "my_feed_view_topics"

    //FAST
    const val FAST_LIKE_CLICK = "fast_like_click"
    const val FAST_UNLIKE_CLICK = "fast_unlike_click"
    const val FAST_FULL_STORY_CLICK = "fast_full_story_click"
    /**
     * This value uses the singular "category" while FAST_CATEGORIES_CLICK keeps the plural, so the
     * two keys never collide.
     */
    const val FAST_PROGRESS_CATEGORIES_CLICK = "fast_progress_category_click"
    const val FAST_CATEGORIES_CLICK = "fast_categories_click"
    const val FAST_EXPAND_CLICK = "fast_expand_click"
    const val FAST_BC_VIDEO_CLICK = "fast_brightcove_video_button_click"
    const val FAST_YT_VIDEO_CLICK = "fast_yt_video_button_click"
    const val FAST_ARTICLE_SHARE_CLICK = "fast_article_share_click"
    const val FAST_CATEGORIES_BACK_CLICK = "fast_progress_category_back_click"

    //Newsletter
    const val NEWSLETTER_SIGNUP = "newsletter_signup"
    const val NEWSLETTER_EXPLORE_OTHER_CLICK = "newsletter_explore_other_click"

    // Vertical Video
    const val VERTICAL_SHORT_SHARE_CLICK = "vertical_short_share_click"

    // Visual Story
    const val VISUAL_STORY_FRAME_CLICK = "visual_story_frame_click"
    const val VISUAL_STORY_SHARE_CLICK = "visual_story_share_button_click"
    const val VISUAL_STORY_PHOTO_CLICK = "visual_story_photo_view_click"

    // Sign out
    const val LOGOUT_SUCCESS = "logout_success"

    /**
     * Every entry carries a dotted key under the shared "mcs.sdk4." prefix. Read the key property,
     * because the entry name is not the string that is sent.
     */
    enum class DynamicContextKey(val key: String) {
        GAME_NAME("mcs.sdk4.gamename"),
        DELETE_MSG_COUNT("mcs.sdk4.deletemsgcount"),
        AUTH0_ID("mcs.sdk4.auth0id"),
        LOGIN_SOURCE("mcs.sdk4.loginsource"),
        MEDIA_ID("mcs.sdk4.mediaid"),
        MEDIA_TITLE("mcs.sdk4.mediatitle"),
        ACTION_NAME("mcs.sdk4.actionname"),
        FEATURED_CONTENT("mcs.sdk4.featuredcontent"),
        CUSTOM_PAGE_NAME("mcs.sdk4.custompagename"),
        SERVER("mcs.sdk4.server"),
        SITE_SECTION("mcs.sdk4.sitesection"),
        SITE("mcs.sdk4.site"),
        DIVISION("mcs.sdk4.division")
    }
}
