/*
 * Enumerates configuration entries, each pairing a keyName string used as a lookup key with a
 * Boolean default. Entries that pass no second argument get default true. Only those written with
 * false differ, and writing true explicitly changes nothing. Constant names and key strings do not
 * always match, so lookups must go by keyName rather than by the constant's name.
 */
package com.zennoren.content.model

enum class SDKConfigType(
    val keyName: String,
    val default: Boolean = true
) {
    GOOGLEADSVIDEO("googleadsVideo"),
    GOOGLEADS("googleads"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    APPLE("apple"),
    ADOBE("adobe"),
    COMSCORE("comscore"),
    GFK("gfk"),
    LOTAME("lotame"),
    MELSADEX("melsadex"),
    NEWRELIC("newrelic"),
    NEWRELIC_HANDLED_EXCEPTIONS("newrelic_handled_exceptions"),
    NEWRELIC_CRASH_REPORTING("newrelic_crash_reporting"),
    PREBID("prebid"),
    CHARTBEAT("chartbeat"),
    MOAT("moat"),

    LIVE_EVENT_DOCKING("live_event_docking"),
    TTS("tts_feature"),
    MESSAGE_CENTER("message_center"),
    SHORT_FORMS("short_forms"),
    SHORT_FORMS_ADS("short_forms_ads"),
    DEVELOPING_STORY("developing_story"),
    IN_APP_UPDATE("in_app_update"),
    SHORT_FORMS_CUSTOM_ANALYTICS("short_forms_custom_analytics"),
    SHORT_FORMS_ADS_FREQUENCY("shorts_ad_frequency"),
    APP_HARBR("geo_edge"),

    /**
     * CNA_TODAY and CNA_TODAY_BRANDED default to false, while CNA_TODAY_WEBLINK keeps the true
     * default.
     */
    CNA_TODAY("cna_today", false),
    CNA_TODAY_BRANDED("cna_today_branded", false),
    CNA_TODAY_WEBLINK("cna_today_weblink"),

    OMNY_STUDIO("omny_studio"),
    MIXPANEL("mixpanel"),
    NEWSLETTER_WIDGET("newsletter_widget"),
    TTS_WIZARD("tts_wizard_feature"),
    MS_CLARITY("ms_clarity"),
    SHORT_FORM_PROGRESS_CARD("short_forms_progress_card"),
    SHORT_FORMS_LIKES("short_forms_like"),
    FAST_CARD_SWIPE_HINT("fast_card_swipe_hint", false),
    PARAGRAPH_CONTENT("paragraph_content"),
    PARAGRAPH_CONTENT_DARK_MODE("paragraph_content_darkmode"),
    CNA_REVAMP_NEW_FEATURES("cna_revamp_new_features"),
    CNA_REVAMP_TRACK_READ_STATUS("cna_revamp_track_read_status"),
    /**
     * From here on most entries pass default explicitly; the true values equal the constructor
     * default, so only the false ones change behaviour.
     */
    WEBVIEW_RENDER_MODE("webview_render_mode", false),
    WEBVIEW_DEFINED_USER_AGENT("webview_defined_user_agent", true),
    ARTICLE_WEBVIEW_SWIPE_REFRESH_DISABLED("article_webview_swipe_refresh_disabled", false),
    GAMES("games", true),
    GAMES_INTRO_POPUP("games_intro_popup", true),
    AGE_VERIFY_FEATURE("age_verify_feature", true),
    AGE_VERIFY_FEATURE_TEST_MODE("age_verify_feature_test_mode", false),
    PREFERRED_SOURCES_GOOGLE("preferred_sources_google", true),
    SHORT_VIDEO_ADS("short_video_ads", true),
    SHORT_VIDEO_ADS_FREQUENCY("short_video_ads_frequency", true),
    VISUAL_STORY_ADS("visual_stories_ads", true),
    VISUAL_STORY_ADS_FREQUENCY("visual_stories_ads_frequency", true),
    CNAR_ARTICLE_5_4_IMAGE("in_article_images_5_4", false),
    HOME_REORDER_BUTTON("home_reorder_button", false),
    /**
     * This entry has no trailing comma, so any entry added after it needs one placed before it.
     */
    AUTO_PLAY_VIDEO_PATHS("auto_play_video_paths",false)
}
