/*
 * Holds process-wide analytics state and the fixed strings used to build tracking beacons. The
 * companion object keeps mutable flags, ids and the page fields of the last home page view;
 * nothing here resets them, so a value set in one flow stays until some caller assigns it again.
 * The nested Analytics object holds only compile-time string constants: beacon key names, page
 * paths, click labels and UUID labels that callers combine with that state.
 */
package com.app.cna.common.utils

/**
 * Has no instance members of its own, so callers read and write everything through the companion
 * object or the Analytics object without creating an instance.
 */
class CommonAnalyticUtils {
    companion object {
        /**
         * Starts false and changes only when a caller assigns it.
         */
        var isUserLoggedIn: Boolean = false
        var fireBeaconInHomeScreen: Boolean =false
        var isSeasonEpisodeFlow: Boolean = false

        /**
         * Defaults to Analytics.NA ("NA") rather than empty, so an id that was never set reads as
         * "NA".
         */
        var userGAID: String = Analytics.NA
        /**
         * A var despite its constant-style name; it starts as "repeat" and can be reassigned at
         * runtime.
         */
        var USER_NEW_OR_REPEAT = "repeat"
        /**
         * Empty until a caller stores an id.
         */
        var userSSOID: String = ""
        var pageViewBeaconFromPlayer: Boolean = false
        var isSignOutFlow: Boolean = false
        /**
         * Starts as "NA" while currentPage starts empty, so before any page is recorded the two
         * fields hold different placeholder values.
         */
        var previousPage: String = Analytics.NA
        var currentPage: String = ""
        var meIdSSOID: String = ""
        var meIdToken: String = "YOUR_ME_ID_TOKEN"
        var currentMeID: String = ""
        /**
         * These three constants sit beside mutable state, and each holds a string equal to its own
         * name, so the name and the key always match.
         */
        const val backPressDetailFragment = "backPressDetailFragment"
        const val executeBackPress = "executeBackPress"
        const val bundleKey = "bundleKey"
        /**
         * Empty until a caller stores a term.
         */
        var keyWordFromSearchScreen=""
        var homeScreenUUID=""
        /**
         * The only flag in this group that starts true; every other Boolean here starts false.
         */
        var backPressDetailsScreen=true
        /**
         * The flag and the two strings after it start false and empty, and nothing here clears
         * them when a details flow ends.
         */
        var isDetailsPageFlow = false
        var detailsScreenPath = ""
        var detailsScreenUUID = ""
        /**
         * Same pattern as the details fields: a false flag plus two empty strings, left as they
         * are until a caller overwrites them.
         */
        var isWatchButtonClicked = false
        var watchButtonVideoPath = ""
        var watchButtonVideoMediaID = ""
        /**
         * Nine fields, all starting empty. Each name ends with the suffix of a matching MCS_SDK4_
         * key below, for example Custompagename with MCS_SDK4_CUSTOMPAGENAME.
         */
        var homePVResponseMcsDepCustompagename=""
        var homePVResponseMcsAepChannel=""
        var homePVResponseMcsAepPageurl=""
        var homePVResponseMcsAepContenttype=""
        var homePVResponseMcsAepSite=""
        var homePVResponseMcsAepCmKeywords=""
        var homePVResponseMcsAepSitesection=""
        var homePVResponseMcsAepCiaKeywords=""
        var homePVResponseMcsAepSiteLanguage=""
        /**
         * Starts empty; its name shares the cp21 suffix with Analytics.CP_CP21.
         */
        var gfkCP21Data=""

    }

    /**
     * Every member is a const String, so each value is inlined where it is used, and changing one
     * means recompiling the code that reads it.
     */
    object Analytics {

        const val NEWS = "NEWS"
        const val A_MEDIA_NAME = "a.media.name"

        const val TRUE="true"

        /** Common Constants **/
        const val TYPE_START = "PL"
        const val TYPE_PLAY = "play"
        const val GAID = "GAID"
        /**
         * Also serves as the default for userGAID and previousPage above.
         */
        const val NA = "NA"

        /** Analytics Key **/
        const val A_CONTENTTYPE = "a.contenttype"
        const val A_MEDIA_MEDIADURATION = "a.media.mediaduration"
        const val A_MEDIA_MEDIASERIESNAME = "a.media.mediaseriesname"
        const val A_MEDIA_MEDIATITLE = "a.media.mediatitle"
        const val A_MEDIA_MEDIATYPE = "a.media.mediatype"
        const val A_MEDIA_PAGEURLEVAR = "a.media.pageurlevar"
        const val A_MEDIA_PLAYERNAME = "a.media.playername"
        const val A_MEDIA_HOUSEID = "a.media.houseid"
        const val S_VISITORNAMESPACE = "s.visitorNamespace"
        const val MEDIA_PLAYER = "media.playerName"
        const val FREE = "Free"
        const val TEXT_SHOW = "SHOW"
        const val LIVESTREAMING = "LiveStreaming"
        const val CNA_ANDROID = "cna Android"
        /**
         * These ids are stored as strings, so callers must compare them with string values, not
         * numbers.
         */
        const val LANDING_PAGE_FOR_PLAYER_PAGE_ID = "327266"
        const val LANDING_PAGE_FOR_WATCH_BUTTON_ID = "208176"
        /**
         * Has no trailing slash, and every PATH_ value begins with "/", so joining it with
         * PATH_SHOWS gives exactly one slash before "programmes".
         */
        const val SERVER_URL = "https://stg-www.broadcaster.example"

        // Misc
        const val ONLINE = "online"
        /**
         * ADD_TO_MY_LIST_CLICK and WATCH_FROM_BEGINING_CLICK already end with this suffix, so
         * appending CNA_TEXT to them again would repeat it.
         */
        const val CNA_TEXT = "-CNA"
        const val TEXT_LIVE = "live"
        const val TEXT_VOD = "vod"
        const val ANDROID_TV = "androidtv"
        const val VALNEDOR = "ExampleMedia"
        const val CNA = "cna"
        const val EN = "en"
        /**
         * Same value as PATH_HOMEPAGE.
         */
        const val FORWARD_SLASH = "/"
        const val A_MEDIA_VIEW = "a.media.view"

        /** Page Url **/
        const val PATH_HOMEPAGE = "/"
        const val PATH_SIGNUP_STEP1 = "/signup/step-1"
        const val PATH_SIGNUP_STEP2 = "/signup/step-2"
        const val PATH_SIGNUP_SUCCESS = "/signup-success"
        const val PATH_CREATE_ACCOUNT = "/create-account"
        const val TERMS_CONDITION = "/terms-conditions"
        const val PATH_EXIT_APP = "/exit-app"
        const val PATH_LIVE_TV = "/live-tv"
        const val PATH_SHOWS = "/programmes"
        const val PATH_TV_SCHEDULE = "/tv-schedule"
        const val PATH_MY_LIST_PROGRAMMES = "/profile/mylist/programmes"
        const val PATH_PROFILE = "/profile"
        const val PROFILE_MYLIST = "/profile/mylist"
        const val PATH_MY_LIST_NEWS = "/profile/mylist/news"
        const val PATH_ACCOUNT_DELETION_SUCCESS = "/account-deletion-success"
        const val PATH_ACCOUNT_LANDING = "/account-landing"
        const val PATH_SIGNOUT_SUCCESS = "/signout-success"
        const val PATH_TECHNICAL_ISSUE = "/technical-issue"
        const val PATH_SOMETHING_WENT_WRONG = "/something-went-wrong"
        const val PATH_UNABLE_TO_SIGN_IN = "/unable-to-sign-in"
        const val PATH_LOGIN_MECONNECT = "/login-meConnect"
        const val PATH_RESET_PASSWORD = "/reset-password"
        const val PATH_SEARCH_RESULT_PAGE = "/search/result-page"
        const val PATH_SEARCH_NEWS_AND_PROGRAMMES = "/search/news-and-programms"
        const val PATH_SEARCH_PROGRAMMES = "/search/programmes"
        const val PATH_SEARCH_EPISODES = "/search/episodes"
        const val PATH_SEARCH_NEWS = "/search/news"
        const val PATH_EPISODE_LIST = "/search-episode/"
        /**
         * Uses the "mcs.sdk4." key prefix even though it sits among the page paths.
         */
        const val PAGETYPE = "mcs.sdk4.pagetype"

        const val PRIVACY_POLICY = "/privacy-policy"

        const val ABOUT_US = "/about-us"
        const val MESSAGE = "message"

        // MCS SDK v4
        const val MCS_SDK4_ACTIONNAME = "mcs.sdk4.actionname"
        const val MCS_SDK4_AUTHORNAME = "mcs.sdk4.authorname"
        const val MCS_SDK4_CHANNEL = "mcs.sdk4.channel"
        const val MCS_SDK4_CIAKEYWORDS = "mcs.sdk4.ciakeywords"
        const val MCS_SDK4_CLICKEDLINKCOUNT = "mcs.sdk4.clickedlinkcount"
        const val MCS_SDK4_CMKEYWORDS = "mcs.sdk4.cmkeywords"
        const val MCS_SDK4_CONTENTID = "mcs.sdk4.contentid"
        const val MCS_SDK4_CONTENTPUBLISHDATE = "mcs.sdk4.contentpublishdate"
        const val MCS_SDK4_CONTENTSOURCE = "mcs.sdk4.contentsource"
        const val MCS_SDK4_CONTENTTITLE = "mcs.sdk4.contenttitle"
        const val MCS_SDK4_CONTENTTYPE = "mcs.sdk4.contenttype"
        const val MCS_SDK4_CPV = "mcs.sdk4.cpv"
        const val MCS_SDK4_CUSTOMPAGENAME = "mcs.sdk4.custompagename"
        const val MCS_SDK4_CXENSEID = "mcs.sdk4.cxenseid"
        const val MCS_SDK4_DAYOFWEEK = "mcs.sdk4.dayofweek"
        const val MCS_SDK4_DAYTYPE = "mcs.sdk4.daytype"
        const val MCS_SDK4_DIVISION = "mcs.sdk4.division"
        const val MCS_SDK4_DOCTYPE = "mcs.sdk4.doctype"
        const val MCS_SDK4_HIER1 = "mcs.sdk4.hier1"
        const val MCS_SDK4_HOUROFDAY = "mcs.sdk4.hourofday"
        const val MCS_SDK4_HOUSEID = "mcs.sdk4.houseid"
        const val MCS_SDK4_INTERNALSEARCHTERM = "mcs.sdk4.internalsearchterm"
        /**
         * Holds the same string as MCS_SDK4_INTERNALSEARCHTERM, so writing under both names sets
         * one map entry, and the later write replaces the earlier one.
         */
        const val INTERNALSEARCHTERM = "mcs.sdk4.internalsearchterm"
        const val MCS_SDK4_LOGINSOURCE = "mcs.sdk4.loginsource"
        const val MCS_SDK4_LOGINSTATUS = "mcs.sdk4.loginstatus"
        const val MCS_SDK4_LOTAMEID = "mcs.sdk4.lotameid"
        const val MCS_SDK4_MASREFID = "mcs.sdk4.masrefid"
        const val MCS_SDK4_MEDIACONTENTTYPE = "mcs.sdk4.mediacontenttype"
        const val MCS_SDK4_MEDIADURATION = "mcs.sdk4.mediaduration"
        const val MCS_SDK4_MEDIAID = "mcs.sdk4.mediaid"
        const val MCS_SDK4_MEDIAINFO = "mcs.sdk4.mediainfo"
        const val MCS_SDK4_MEDIAPLAYER = "mcs.sdk4.mediaplayer"
        const val MCS_SDK4_MEDIATITLE = "mcs.sdk4.mediatitle"
        const val MCS_SDK4_MEDIASERIESNAME = "mcs.sdk4.mediaseriesname"
        const val MCS_SDK4_MEDIATYPE = "mcs.sdk4.mediatype"
        const val MCS_SDK4_MOBILEDEVICEID = "mcs.sdk4.mobiledeviceid"
        const val MCS_SDK4_NEWREPEAT = "mcs.sdk4.newrepeat"
        const val MCS_SDK4_PAGESECTION = "mcs.sdk4.pagesection"
        const val MCS_SDK4_PAGEURL = "mcs.sdk4.pageurl"
        const val MCS_SDK4_PAGEURLEVAR = "mcs.sdk4.pageurlevar"
        const val MCS_SDK4_PLAYERNAME = "mcs.sdk4.playername"
        const val MCS_SDK4_PREVIOUSPAGE = "mcs.sdk4.previouspage"
        const val MCS_SDK4_SERVER = "mcs.sdk4.server"
        const val MCS_SDK4_SITE = "mcs.sdk4.site"
        const val MCS_SDK4_SITELANGUAGE = "mcs.sdk4.sitelanguage"
        const val MCS_SDK4_SITESECTION = "mcs.sdk4.sitesection"
        const val MCS_SDK4_SPONSOR = "mcs.sdk4.sponsor"
        const val MCS_SDK4_SSOID = "mcs.sdk4.ssoid"
        const val MCS_SDK4_SUBSECTION = "mcs.sdk4.subsection"
        const val MCS_SDK4_SUBSECTION2 = "mcs.sdk4.subsection2"
        const val MCS_SDK4_SUBSECTION3 = "mcs.sdk4.subsection3"
        const val MCS_SDK4_SUBSECTION4 = "mcs.sdk4.subsection4"
        const val MCS_SDK4_SUBSECTION5 = "mcs.sdk4.subsection5"
        const val MCS_SDK4_SUBSECTION6 = "mcs.sdk4.subsection6"
        const val MCS_SDK4_SUBSECTION7 = "mcs.sdk4.subsection7"
        const val MCS_SDK4_UID = "mcs.sdk4.uid"
        const val MCS_SDK4_USERTYPE = "mcs.sdk4.usertype"
        const val MCS_SDK4_UUID = "mcs.sdk4.uuid"
        const val MCS_SDK4_VIDEOURL = "mcs.sdk4.videourl"
        const val MCS_SDK4_VIEW = "mcs.sdk4.view"
        /**
         * A readable value with spaces, not a key, so it is used as a value and not as a map key.
         */
        const val USER_NOT_LOGGED_IN = "User not Logged-in"
        const val PAGE_ANALYTICS = "page_analytics"
        const val SECTION_MEDIA_ANALYTICS = "section_media_analytics"

        /**
         * "errorPage" is a plain label, while ERRORMESSAGE follows the mcs.sdk4 key format.
         */
        const val ERRORPAGE = "errorPage"
        const val ERRORMESSAGE = "mcs.sdk4.errormessage"

        const val CP_CP21 = "cp21"

        const val ADD_TO_MY_LIST_CLICK = "Add to My List_Click-CNA"
        /**
         * Ends with " | " so a caller can append text: UP_NEXT_CLICK + "News" gives "Up Next_Click
         * | News".
         */
        const val UP_NEXT_CLICK = "Up Next_Click | "
        const val VIEW_TV_SCHEDULE_CLICK = "View TV Schedule_Click"
        const val WATCH_FROM_BEGINING_CLICK = "Watch from Beginning_Click-CNA"

        /**
         * Each label starts with "cnatv_" and ends with "_uuid", with the page name in between.
         */
        const val UUID_LIVE_TV = "cnatv_live-tv_uuid"
        const val UUID_SIGN_IN = "cnatv_signin_uuid"
        const val UUID_ALL_PROGRAMMES_SEARCH = "cnatv_all-programmes-search_uuid"
        const val UUID_EPISODE_SEARCH = "cnatv_episode-search_uuid"
        const val UUID_NEWS_AND_PROGRAM_SEARCH = "cnatv_news-and-programmes-search_uuid"
        const val UUID_NEWS_SEARCH = "cnatv_news-search_uuid"
        const val UUID_CREATE_ACCOUNT = "cnatv_create-account_uuid"
        const val UUID_CREATE_ACCOUNT_STEP_1 = "cnatv_create-account-step1_uuid"
        const val UUID_CREATE_ACCOUNT_STEP_2 = "cnatv_create-account-step2_uuid"
        const val UUID_EXIT_APP = "cnatv_exit-app_uuid"
        const val UUID_ABOUT_US = "cnatv_aboutus_uuid"
        const val UUID_ACCOUNT_LANDING = "cnatv_account-landing_uuid"
        const val UUID_MENU_SEARCH = "cnatv_menu-search_uuid"
        const val UUID_MY_LIST_NEWS = "cnatv_my-list-news_uuid"
        const val UUID_MY_LIST_PROGRAMMES = "cnatv_my-list-programmes_uuid"
        const val UUID_MY_LIST = "cnatv_my-list_uuid"
        const val UUID_MY_PROFILE = "cnatv_my-profile_uuid"
        const val UUID_RESULT_PAGE = "cnatv_search-result_uuid"
        const val UUID_TV_SCHEDULE = "cnatv_tv-schedule_uuid"
        const val UUID_UNABLE_SIGN_IN = "cnatv_unable-to-sign-in_uuid"
        const val UUID_SIGNUP_SUCCESS = "cnatv_signup-success_uuid"
        const val UUID_SIGN_OUT = "cnatv_signout-success_uuid"
        const val UUID_FORGOT_PASSWORD = "cnatv_reset-password_uuid"
        const val UUID_TERMS_CONDITIONS = "cnatv_terms-and-condition_uuid"
        const val UUID_TECHNICAL_ISSUE = "cnatv_technical-issue_uuid"
        const val UUID_SOMETHING_WENT_WRONG = "cnatv_something-went-wrong_uuid"
        const val UUID_PRIVACY_POLICY = "cnatv_privacy-policy_uuid"


    }
}
