/*
 * Maps each Adobe context-data field to the key string sent for it. Nearly all keys share the
 * lower-case mcs.sdk4 prefix.
 */
package sg.valnedor.domain.adobe

/**
 * Adobe context-data keys, as sent in the maps built for Adobe.
 */
enum class AdobeKeysEnum(val key: String) {
    /**
     * ACTION_NAME is the only key without the mcs.sdk4 prefix; its key is the constant's own name.
     */
    ACTION_NAME("ACTION_NAME"),
    AUTH0_ID("mcs.sdk4.auth0id"),
    CLICKED_LINK_COUNT("mcs.sdk4.clickedlinkcount"),
    CM_KEYWORDS("mcs.sdk4.cmKeywords"),
    CUSTOM_PAGE_NAME("mcs.sdk4.custompagename"),
    DEVICE_ID("mcs.sdk4.mobiledeviceid"),
    DEVICE_ID_TYPE("mcs.sdk4.mobiledeviceidtype"),
    DIVISION("mcs.sdk4.division"),
    ERROR_PLAY("mcs.sdk4.errorplay"),
    LOGIN_SOURCE("mcs.sdk4.loginsource"),
    LOGIN_STATUS("mcs.sdk4.loginstatus"),
    LOTAME_ID("mcs.sdk4.lotameid"),
    MEDIA_DURATION("mcs.sdk4.mediaduration"),
    MEDIA_ID("mcs.sdk4.mediaid"),
    MEDIA_INFO("mcs.sdk4.mediainfo"),
    MEDIA_PLAYER("mcs.sdk4.mediaplayer"),
    MEDIA_PLAYER_VERSION("mcs.sdk4.mediaplayerversion"),
    MEDIA_TITLE("mcs.sdk4.mediatitle"),
    MEDIA_TYPE("mcs.sdk4.mediatype"),
    NEW_REPEAT("mcs.sdk4.newrepeat"),
    PHOTO_VIEW("mcs.sdk4.photoview"),
    PODCAST_AUDIO_PLAY("mcs.sdk4.podcastaudioplay"),
    PREVIOUS_PAGE("mcs.sdk4.previouspage"),
    RADIO_PLAY("mcs.sdk4.radioplay"),
    SERVER("mcs.sdk4.server"),
    SITE("mcs.sdk4.site"),
    SITE_SECTION("mcs.sdk4.sitesection"),
    SSO_ID("mcs.sdk4.ssoid"),
    /**
     * THREE_SIXTY_UID is sent under the plain uid key.
     */
    THREE_SIXTY_UID("mcs.sdk4.uid"),
    TTS_PLAY("mcs.sdk4.ttsplay"),
    USER_TYPE("mcs.sdk4.usertype");

    /**
     * value is an alias of key, so both read the same string.
     */
    val value: String get() = key
}
