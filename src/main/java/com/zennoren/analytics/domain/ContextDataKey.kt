/*
 * Holds string constants naming context-data keys, plus a few values to send with them, so callers
 * share one spelling of each. Most keys carry the "mcs.sdk4." prefix. Media entries such as
 * MEDIA_VIEW, MEDIA_CONTENTTYPE, MEDIA_NAME and PLAYER_NAME use "a." instead. A handful, namely
 * media.playerName, visual.story.frame.id, selected.brand and s.visitorNamespace, have neither
 * prefix. Some pairs hold the same string, so writing both into one map leaves a single entry.
 * Every entry is const, so the text is inlined where it is used.
 */
package com.zennoren.analytics.domain

/**
 * ContextDataKey is a set of keys post to adobe
 */
object ContextDataKey {
    /**
     * Not every entry is a key: FREE, CNA, NA, NEW, REPEAT, the LOGIN_SOURCE_* names, VALNEDOR
     * and TRUE_VALUE hold values rather than key names.
     */
    const val FREE = "Free"
    /**
     * Same string as FEATURED_EVENT_CONTENT near the end, so either constant addresses one key.
     */
    const val FEATURED_CONTENT = "mcs.sdk4.featuredcontent"
    const val UUID = "mcs.sdk4.uuid"
    const val SITE = "mcs.sdk4.site"
    const val CHANNEL = "mcs.sdk4.channel"
    const val AUDIO_TYPE = "mcs.sdk4.audiotype"
    const val CNA = "cna"
    const val AUTH0_ID = "mcs.sdk4.auth0id"
    const val CMS_KEYWORDS = "mcs.sdk4.cmKeywords"
    const val CIA_KEYWORDS = "mcs.sdk4.ciaKeywords"
    const val DEVICE_ID = "mcs.sdk4.mobiledeviceid"
    const val NUMBER_OF_INBOX_MSG = "mcs.sdk4.numberofinboxmsg"
    const val DELETE_MSG_COUNT = "mcs.sdk4.deletemsgcount"
    const val CLICKED_LINK_COUNT = "mcs.sdk4.clickedlinkcount"
    const val ACTION_NAME = "mcs.sdk4.actionname"
    const val DEV_STORY_TITLE = "mcs.sdk4.linktitle"
    const val DEV_STORY_URL = "mcs.sdk4.linkurl"
    const val INTERNAL_ID = "mcs.sdk4.internalid"
    const val CONTEXT_DATA_SERVER = "mcs.sdk4.server"
    const val LOGIN_SUCCESS = "mcs.sdk4.loginsuccess"
    const val LOGIN_SOURCE = "mcs.sdk4.loginsource"
    /**
     * The LOGIN_SOURCE_* values have mixed case ("ValneDor", "FACEBOOK" in capitals, "Google",
     * "Apple"), so any comparison against them must match case exactly.
     */
    const val LOGIN_SOURCE_VALNEDOR = "ValneDor"
    const val LOGIN_SOURCE_FACEBOOK = "FACEBOOK"
    const val LOGIN_SOURCE_GOOGLE = "Google"
    const val LOGIN_SOURCE_APPLE = "Apple"
    const val SSO_ID = "mcs.sdk4.ssoid"
    const val NA = "NA"
    const val USER_TYPE = "mcs.sdk4.usertype"
    //New Repeat eVar
    const val NEW_REPEAT = "mcs.sdk4.newrepeat"
    /**
     * NEW and REPEAT are capitalised, unprefixed strings sitting beside NEW_REPEAT rather than
     * keys of their own.
     */
    const val NEW = "New"
    const val REPEAT = "Repeat"
    //Day Type eVar
    const val DAY_TYPE = "mcs.sdk4.daytype"
    //Articles/Pages Eevnts
    const val CONTENT_TYPE = "mcs.sdk4.contenttype"
    const val CONTENT_TITLE = "mcs.sdk4.contenttitle"
    const val CONTENT_NAME = "mcs.sdk4.contentname"
    const val CONTENT_AUTHOR = "mcs.sdk4.contentauthor"
    const val AUTHOR_NAME = "mcs.sdk4.authorname"
    const val CONTENT_SOURCE = "mcs.sdk4.contentsource"
    const val SITE_SECTION = "mcs.sdk4.sitesection"
    const val SUBSECTION = "mcs.sdk4.subsection"
    /**
     * SUBSECTION and the numbered SUBSECTION_1 to SUBSECTION_3 are four distinct keys; the
     * unnumbered one is not an alias of SUBSECTION_1.
     */
    const val SUBSECTION_1 = "mcs.sdk4.subsection1"
    const val SUBSECTION_2 = "mcs.sdk4.subsection2"
    const val SUBSECTION_3 = "mcs.sdk4.subsection3"
    const val CONTENT_LENGTH  = "mcs.sdk4.contentlength"
    const val CONTENT_ID = "mcs.sdk4.contentid"
    const val CONTENT_PUBLISHED_DATE = "mcs.sdk4.contentpublishdate"
    const val CUSTOM_PAGE_NAME = "mcs.sdk4.custompagename"
    const val SITE_LANGUAGE = "mcs.sdk4.sitelanguage"
    const val LOOP_COUNTER = "mcs.sdk4.loopcounter"
    const val ARTICLE_URL = "mcs.sdk4.articleurl"
    const val HIERARCHY_1 = "mcs.sdk4.hier1"
    const val DAY_OF_WEEK = "mcs.sdk4.dayofweek"
    const val HOUR_OF_DAY = "mcs.sdk4.hourofday"

    //Custom Page Url Variable
    const val PAGEURL_VAR = "mcs.sdk4.pageurlevar"

    //Custom Page View
    const val CUSTOM_PAGE_VIEW = "mcs.sdk4.cpv"

    //SelriTia
    const val LIVE_BLOG = "mcs.sdk4.selritia"

    //Custom Chapter
    const val CUSTOM_CHAPTER_CLICK = "mcs.sdk4.customchapterclick"
    const val CUSTOM_CHAPTER_TITLE = "mcs.sdk4.customchaptertitle"

    //Rail name
    const val RAIL_NAME = "mcs.sdk4.railname"

    //Previous Page
    const val PREVIOUS_PAGE = "mcs.sdk4.previouspage"

    //newsletters
    const val NEWSLETTERS = "mcs.sdk4.newsletters"

    //page url
    const val PAGE_URL = "mcs.sdk4.pageurl"

    //Thumbnail Url
    const val THUMBNAIL_URL = "mcs.sdk4.thumbnailurl"

    //Media Information
    const val MEDIA_INFO = "mcs.sdk4.mediainfo"

    //Media View
    const val MEDIA_VIEW = "a.media.view"

    //Media ID
    const val MEDIA_ID = "mcs.sdk4.mediaid"
    /**
     * A separate key from MASTER_REF_ID further down, whose string is the shortened
     * "mcs.sdk4.masrefid".
     */
    const val MEDIA_REFERENCE_ID = "mcs.sdk4.mediareferenceid"

    //Media Url
    const val MEDIA_URL = "mcs.sdk4.mediaurl"
    /**
     * VIDEO_URL_EXTER and PODCAST_URL_EXTER both hold "mcs.sdk4.videourl", so video and podcast
     * URLs land in the same key, apart from MEDIA_URL.
     */
    const val VIDEO_URL_EXTER = "mcs.sdk4.videourl"
    const val PODCAST_URL_EXTER = "mcs.sdk4.videourl"

    //Media Title
    const val MEDIA_TITLE = "mcs.sdk4.mediatitle"

    //Media Series Name
    const val MEDIA_SERIES_NAME = "mcs.sdk4.mediaseriesname"

    //Media Type
    const val MEDIA_TYPE = "mcs.sdk4.mediatype"
    /**
     * A key distinct from MEDIA_TYPE, not one of its values.
     */
    const val VIDEO_TYPE = "mcs.sdk4.videotype"

    //Media Duration
    const val MEDIA_DURATION = "mcs.sdk4.mediaduration"

    //Media Content Type
    const val MEDIA_CONTENT_TYPE = "mcs.sdk4.mediacontenttype"
    /**
     * Not the same key as MEDIA_CONTENT_TYPE above: this is "a.contenttype", the other
     * "mcs.sdk4.mediacontenttype".
     */
    const val MEDIA_CONTENTTYPE = "a.contenttype"

    //Media Source
    const val MEDIA_SOURCE = "mcs.sdk4.mediasource"

    //Media Name
    const val MEDIA_NAME = "a.media.name"

    //Play Name
    const val PLAYER_NAME = "a.media.playername"

    //Media Player
    const val MEDIA_PLAYER = "mcs.sdk4.mediaplayer"
    /**
     * Differs from PLAYER_NAME ("a.media.playername") in both prefix and the capital N, so the two
     * are separate keys.
     */
    const val MEDIA_PLAYER_NAME = "media.playerName"

    //mediaPublishDate
    const val MEDIA_PUBLISH_DATE = "mcs.sdk4.mediapublishdate"

    //Media Category
    const val MEDIA_CATEGORY = "mcs.sdk4.mediacategory"
    const val PHOTO_VIEW = "mcs.sdk4.photoview"
    const val HOUSE_ID = "mcs.sdk4.houseid"
    const val SPONSOR_NAME = "mcs.sdk4.sponsor"

    //FEATURE JOURNEY
    const val FEATURE_ENTRY_POINT = "mcs.sdk4.featureentrypoint"
    const val FEATURE_JOURNEY_START = "mcs.sdk4.featurejourneystart"
    const val FEATURE_JOURNEY_END = "mcs.sdk4.featurejourneyend"

    const val PAGE_TYPE = "mcs.sdk4.pagetype"
    const val PAGE_SECTION = "mcs.sdk4.pagesection"
    const val DIVISION = "mcs.sdk4.division"
    const val MASTER_REF_ID = "mcs.sdk4.masrefid"
    /**
     * These two put underscores inside the key text ("photo_gallery", "photo_gallery_photo"),
     * unlike the run-together spelling of most keys.
     */
    const val PHOTO_GALLERY = "mcs.sdk4.photo_gallery"
    const val PHOTO_GALLERY_ITEM = "mcs.sdk4.photo_gallery_photo"
    const val PODCASTS = "mcs.sdk4.podcasts"
    const val PODCAST_ITEM = "mcs.sdk4.podcast"

    //Games
    const val GAMES_START = "mcs.sdk4.gamestart"
    const val GAMES_COMPLETE = "mcs.sdk4.gamecomplete"

    //Games Name
    const val GAME_NAME = "mcs.sdk4.gamename"

    //login_status
    const val LOGIN_STATUS = "mcs.sdk4.loginstatus"

    //lotame_id
    const val LOTAME_ID = "mcs.sdk4.lotameid"

    //Doc Type
    const val DOC_TYPE = "mcs.sdk4.doctype"

    //visual.story.frame.id
    const val VISUAL_STORY_FRAME_ID = "visual.story.frame.id"

    //Selected Brand
    const val SELECTED_BRAND = "selected.brand"

    //visitor namespace
    const val VISITOR_NAMESPACE = "s.visitorNamespace"

    //360 uid
    const val THREE_SIXTY_UID = "mcs.sdk4.uid"

    //valnedor namespace
    const val VALNEDOR = "valnedor"

    //Toggles
    const val TRUE_VALUE = "true"

    //TTS PLAY
    const val TTS_PLAY = "mcs.sdk4.ttsplay"

    //TTS Impression
    const val FEATURED_TTS_IMPRESSION = "mcs.sdk4.ttsimpression"

    //Featured Event
    const val FEATURED_EVENT = "mcs.sdk4.featuredevent"
    /**
     * Shares "mcs.sdk4.featuredcontent" with FEATURED_CONTENT at the top.
     */
    const val FEATURED_EVENT_CONTENT = "mcs.sdk4.featuredcontent"

    // Signup success
    const val SIGNUP_SUCCESS = "mcs.sdk4.signupsuccess"
}
