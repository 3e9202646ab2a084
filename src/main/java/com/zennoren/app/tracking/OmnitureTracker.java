/*
 * Builds Adobe Mobile analytics payloads for article, section, TV schedule, photo, video, podcast,
 * radio, in-app rating and podcast-download events, and sends them with Analytics.trackState,
 * Analytics.trackAction or the Media API. Each page-view method fills a fresh map of context data
 * from shared helpers: createSection and createSubSection build delimiter-joined names starting
 * with "sg", "cna" and the device segment, addAdsIdTracker copies ids from SettingsManager, and
 * addSsoTracker adds login details from SsoApi. The instance fields previousPage, previousPageName
 * and previousContentType carry the last page from one call to the next, so each event can report
 * the page seen before it. The static newRepeat flag is shared by every instance and is set from
 * outside through setNewRepeat. Video tracking needs trackPrepareVideo to open a media session
 * first, and trackPlayVideo, trackStopVideo and trackCloseVideo must then use the same media name.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.adobe.mobile.Media;
import com.adobe.mobile.MediaSettings;
import com.adobe.mobile.MediaState;
import com.zennoren.app.R;
import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.article.gallery.GalleryItem;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.DateUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.SchedulesUtil;
import com.zennoren.app.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Extends BaseTracker. The overrides that call super first (play, stop and close video, and
 * podcast download) keep the base behaviour before sending their own SDK calls.
 */
public class OmnitureTracker extends BaseTracker {

    //Channel NewsAsia
    private static final String CNA_ANDROID_PHOTO_PLAYER_TABLET = "cna_mobileandroidtablet_photoviewer";
    /**
     * Player names passed to Media.settingsWith. The isTablet flag picks the tablet or phone
     * member of each pair, so photo, video, podcast and radio sessions report the device class
     * that played them.
     */
    private static final String CNA_ANDROID_PHOTO_PLAYER_PHONE = "cna_mobileandroidphone_photoviewer";
    private static final String CNA_ANDROID_VIDEO_PLAYER_TABLET = "cna_mobileandroidtablet_androidplayer";
    private static final String CNA_ANDROID_VIDEO_PLAYER_PHONE = "cna_mobileandroidphone_androidplayer";
    private static final String CNA_ANDROID_PODCAST_PLAYER_TABLET = "cna_mobileandroidtablet_podcastplayer";
    private static final String CNA_ANDROID_PODCAST_PLAYER_PHONE = "cna_mobileandroidphone_podcastplayer";
    private static final String CNA_ANDROID_RADIO_PLAYER_TABLET = "cna_mobileandroidtablet_radioplayer";
    private static final String CNA_ANDROID_RADIO_PLAYER_PHONE = "cna_mobileandroidphone_radioplayer";

    /**
     * Holds the same text as NA. trackPrepareVideo uses it as the starting value of the video date
     * and publish date when the item map lacks the matching keys.
     */
    private static final String NOT_AVAILABLE = "NA";

    /**
     * Device segment that both createSection overloads append as the last part of every section
     * name.
     */
    private static final String ANDROID_MOBILE_TABLET = "mobileandroidtablet";
    private static final String ANDROID_MOBILE_PHONE = "mobileandroidphone";

    /**
     * Value of the server key sent with article, category, TV and rating payloads.
     */
    private static final String SERVER = "cna android";
    private static final String BOOKMARK_ACTION = "Bookmark";
    private static final String FOLLOW_TOPIC_ACTION = "Topic";
    private static final String DOWNLOAD_PODCAST_TOPIC_ACTION = "Download";
    private static final String IN_APP_POPUP_DISPLAY_ACTION = "Feedback - Custom Event(pop-up - Android)";
    private static final String IN_APP_POPUP_SUBMIT_ACTION = "Feedback - Custom Event(submit - Android)";
    private static final String IN_APP_POPUP_NOT_NOW_ACTION = "Feedback - Custom Event(not-now - Android)";
    /**
     * Colon-joined values feed page names, and pipe-joined values feed the parallel hierarchy and
     * the clicked-link names. The underscore joins an article id to its title.
     */
    private static final char COLON_SYMBOL = ':';
    private static final char PIPE_SYMBOL = '|';
    private static final char UNDERSCORE_SYMBOL = '_';

    private static final String NA = "NA";
    private static final String NEW = "New";
    private static final String REPEAT = "Repeat";
    private static final String WEEKEND = "Weekend";
    private static final String WEEK_DAYS = "Weekdays";
    /**
     * Key and value added only by trackInAppRatingPopup.
     */
    private static final String VISITOR_NAME_SPACE = "s.visitorNamespace";
    private static final String VISITOR = "valnedor";
    /**
     * trackAdditionalParams can store a previous page such as "a:b:c:d::home".
     * trackDisplayCategory collapses such a double colon before it uses the page in a clicked-link
     * name.
     */
    private static final String DOUBLE_COLON_STR = "::";
    /**
     * Fixed event codes placed as plain context values. addSignUp writes its own code as an inline
     * literal rather than using one of these constants.
     */
    private static final String EVENT_89 = "event89";
    private static final String EVENT_100 = "event100";
    private static final String EVENT_18 = "event18";
    private static final String EVENT_2 = "event2";
    private static final String EVENT_98 = "event98";
    private static final String EVENT_99 = "event99";

    /**
     * Compared case-insensitively with currentDayOfWeek to choose WEEKEND; any other day gives
     * WEEK_DAYS.
     */
    private static final String SUNDAY = "Sunday";
    private static final String SATURDAY = "Saturday";

    /**
     * MediaState.mediaEvent values that the media callbacks handle. Any other event reaching a
     * callback sends nothing.
     */
    private static final String STATE_PLAY = "play";
    private static final String STATE_MILESTONE = "milestone";
    private static final String STATE_CLOSE = "close";

    //Page Name

    private static final String PAGE_STR = "page";
    /**
     * ARTICLE_STR fills the third field of an article's clicked-link name. HOME_STR ends every
     * category page name. VIDEOS is both the default folder and the EP series name in
     * trackPrepareVideo.
     */
    private static final String ARTICLE_STR = "article";
    private static final String VIDEOS = "videos";
    private static final String HOME_STR = "home";
    private static final String LOCAL_STR = "local";
    private static final String REGIONAL_STR = "regional";
    /**
     * Parent document info used when the photo params or the video item map have no
     * "key_parent_info", or map it to null.
     */
    private static final String NANANA = "NA_NA_NA";
    /**
     * Passed to createSubSection, which lower-cases it, so TV pages get subsections such as
     * "sg:cna:mobileandroidphone:tv".
     */
    private static final String TV_CATEGORY = "TV";

    //Ads dfp Id Tracker event key
    private static final String CONTEXT_DATA_SSOID = "mcs.sdk4.ssoid";
    /**
     * Advertising and identity keys; addAdsIdTracker fills all four from SettingsManager.
     */
    private static final String CONTEXT_DATA_LOTAMEID = "mcs.sdk4.lotameid";
    private static final String CONTEXT_DATA_CXENSEID = "mcs.sdk4.cxenseid";
    private static final String CONTEXT_DATA_ADVID = "mcs.sdk4.mobiledeviceid";

    //Tracking context data keys
    private static final String CONTEXT_DATA_DIVISION = "mcs.sdk4.division";
    /**
     * Keys of the page-view payloads. trackDisplayArticle, trackDisplayCategory and
     * trackShowTvScheduleDetails repeat much the same key set, with different values for content
     * type, title and id.
     */
    private static final String CONTEXT_DATA_SITE = "mcs.sdk4.site";
    private static final String CONTEXT_DATA_HIERARCHY = "mcs.sdk4.hier1";
    private static final String CONTEXT_DATA_PAGE_NAME = "mcs.sdk4.pagename";
    private static final String CONTEXT_DATA_DOC_TYPE = "mcs.sdk4.doctype";
    private static final String CONTEXT_DATA_SITE_SECTION = "mcs.sdk4.sitesection";
    private static final String CONTEXT_DATA_SUBSECTION = "mcs.sdk4.subsection";
    private static final String CONTEXT_DATA_SUBSECTION_2 = "mcs.sdk4.subsection2";
    private static final String CONTEXT_DATA_CONTENT_TITLE = "mcs.sdk4.contenttitle";
    private static final String CONTEXT_DATA_CONTENT_ID = "mcs.sdk4.contentid";
    private static final String CONTEXT_DATA_CONTENT_TYPE = "mcs.sdk4.contenttype";
    private static final String CONTEXT_DATA_MEDIA_TYPE = "mcs.sdk4.mediatype";
    private static final String CONTEXT_DATA_CONTENTAUTHOR = "mcs.sdk4.contentauthor";
    /**
     * These two are values rather than keys. They form the first two parts of every section name
     * that createSection builds.
     */
    private static final String CONTEXT_DATA_SITE_VALUE = "cna";
    private static final String CONTEXT_DATA_DIVISION_VALUE = "sg";
    private static final String CONTEXT_DATA_CHANNEL = "mcs.sdk4.channel";
    private static final String CONTEXT_DATA_SITE_LANGUAGE = "mcs.sdk4.sitelanguage";
    private static final String CONTEXT_DATA_PREVIOUSPAGE = "mcs.sdk4.previouspage";
    private static final String CONTEXT_DATA_NEW_REPEAT = "mcs.sdk4.newrepeat";
    private static final String CONTEXT_DATA_LOGIN_STATUS = "mcs.sdk4.loginstatus";
    private static final String CONTEXT_DATA_CPAGENAME = "mcs.sdk4.custompagename";
    private static final String CONTEXT_DATA_HOUROFDAY = "mcs.sdk4.hourofday";
    private static final String CONTEXT_DATA_DAYOFWEEK = "mcs.sdk4.dayofweek";
    private static final String CONTEXT_DATA_DAY_TYPE = "mcs.sdk4.daytype";
    /**
     * Unique-view key. Its value is the settings uid joined by a colon to the photo or video id.
     */
    private static final String CONTEXT_DATA_UNIQUEVIEWKEY = "a.media.uniqueview";
    private static final String CONTEXT_DATA_CONTENTPBDATE = "mcs.sdk4.contentpublishdate";
    private static final String CONTEXT_DATA_PUSHNOTIFICATION = "mcs.sdk4.mobilepushnotifications";
    private static final String CONTEXT_DATA_CPV = "mcs.sdk4.cpv";
    private static final String CONTEXT_DATA_CMS = "mcs.sdk4.cmKeywords";
    private static final String CONTEXT_DATA_CIA = "mcs.sdk4.ciaKeywords";
    private static final String CONTEXT_DATA_VIDEO_URL = "mcs.sdk4.videourl";
    private static final String CONTEXT_DATA_MSERIES_NAME = "mcs.sdk4.mediaseriesname";
    private static final String CONTEXT_DATA_MEDIA_INFO = "mcs.sdk4.mediainfo";
    private static final String CONTEXT_DATA_CLICKED_LINK_NAME = "mcs.sdk4.clickedlinkname";
    private static final String CONTEXT_DATA_CLICKED_LINK_COUNT = "mcs.sdk4.clickedlinkcount";
    private static final String PAGE_URL = "mcs.sdk4.pageurl";
    private static final String CONTEXT_IN_APP_POPUP_EVENT_TITLE = "mcs.sdk4.eventtitle";

    private static final String CONTEXT_DATA_PODCAST_DOWNLOAD = "mcs.sdk4.podcastdownloads";
    private static final String CONTEXT_DATA_PODCAST_NAME = "mcs.sdk4.podcastname";
    private static final String CONTEXT_DATA_CONTENTTYPENEW = "mcs.sdk4.contenttypenew";
    /**
     * Carries the content-type string, such as "cna_Free_Photo_Photo". CONTEXT_DATA_CONTENTTYPENEW
     * is always sent with the same value.
     */
    private static final String CONTEXT_DATA_CONTEXTMAPPING_ACONTENTTYPE = "s.Media.contextDataMapping.a.contentType";
    private static final String CONTEXT_DATA_UID = "mcs.sdk4.uid";

    /**
     * Media metadata keys. Each falls back to NA, or to NANANA for parent info, when the input
     * does not supply a non-null value.
     */
    private static final String CONTEXT_DATA_PARENT_DOC_INFO = "mcs.sdk4.parentdocinfo";
    private static final String CONTEXT_DATA_HOUSE_ID = "mcs.sdk4.houseid";
    private static final String CONTEXT_DATA_MASTER_REF_ID = "mcs.sdk4.masrefid";
    /**
     * Plain key used only by trackInAppRatingPopup, which repeats the action name inside its own
     * data.
     */
    private static final String ACTION_NAME = "ActionName";

    private static final String CONTEXT_DATA_RELYING_PARTY_ID = "mcs.sdk4.relyingpartyid";
    /**
     * Sent by addSsoTracker only while ssoApi reports the user as logged in.
     */
    private static final String RELYING_PARTY_VALUE = "ZennoRen";
    // SSO Flag
    private static final String CONTEXT_DATA_IDENTITY_PROVIDER_ID = "mcs.sdk4.identityproviderid";
    /**
     * SSO flags set by addSsoEvent. One payload carries at most one of these groups, chosen by the
     * single SsoEvents value it is built with.
     */
    private static final String CONTEXT_DATA_SSO_RESET_PD = "mcs.sdk4.resetpassword";
    private static final String CONTEXT_DATA_SSO_SIGNUP = "mcs.sdk4.ssosignup";
    private static final String CONTEXT_DATA_SSO_SIGNIN = "mcs.sdk4.ssosignin";
    private static final String CONTEXT_DATA_MARK_CONTENT = "mcs.sdk4.usermarkedcontent";
    private static final String CONTEXT_DATA_MARK_CONTENT_CLICKS = "mcs.sdk4.usermarkedcontentclicks";

    private static final String CONTEXT_DATA_SERVER = "mcs.sdk4.server";

    /**
     * Formats for the marked-content value. addBookmarkContent and addFollowTopic fill %s with
     * whatever value the caller passed, giving "Bookmark:" or "Topic:" followed by it.
     */
    private static final String BOOKMARK_CONTENT_FORMATTER = "Bookmark:%s";
    private static final String TOPIC_CONTENT_FORMATTER = "Topic:%s";

    /**
     * Looks up an article's section by its feed_id. Only the title is used, and it becomes the
     * subsection part of the page name.
     */
    private final SectionMetaDataCache colorLookupService;
    private final SettingsManager settingsManager;
    private final SsoApi ssoApi;
    /**
     * Produces yyyyMMdd in the zone from SchedulesUtil.getSingaporeTimeZone. formatDate uses it
     * for article and TV page names, so those dates do not follow the device zone.
     */
    private final SimpleDateFormat dateFormatter;
    /**
     * Static, so it is shared by every tracker instance. It starts true, and payloads report NEW
     * while it stays true and REPEAT once setNewRepeat(false) is called.
     */
    private static boolean newRepeat = true;
    private final boolean isTablet;
    /**
     * Page name used as the previous page in clicked-link names. Category and TV views always
     * overwrite it, and article views overwrite it only when onSwipe is true.
     */
    private String previousPage;
    /**
     * Page name of the last article, category, photo or video view. It is sent as the
     * previous-page value before each of those views replaces it; TV views neither send nor change
     * it.
     */
    private String previousPageName;
    /**
     * Lower-cased into clicked-link names. It starts as "-" and becomes "<category> page" after a
     * category view, or currtcatloc plus " page" after a TV view.
     */
    private String previousContentType;
    /**
     * Final and set to the empty string, so a TV view leaves previousContentType as " page".
     */
    private final String currtcatloc;
    /**
     * Reset to 0 before each Media.open. A callback attaches the extra events value only while
     * this is below 1, so only the first play of a session carries it.
     */
    private int videoPlayFlag = 0;

    private Context context;

    /**
     * Compared with "vertical menu" in trackAdditionalParams. It starts as NA, and each article
     * view sets it back to NA.
     */
    private String container;

    /**
     * A boxed Boolean that starts false and is cleared after every article view. While it is true,
     * the article page becomes previousPage and trackAdditionalParams skips its rewrite.
     */
    private Boolean onSwipe;

    /**
     * Computes isTablet once from the context, so device segments and player names stay fixed for
     * this tracker's life. previousPage starts empty, so trackAdditionalParams adds nothing until
     * a category, TV or swiped article view has stored a page.
     */
    @Inject
    public OmnitureTracker(Context context,
                           SectionMetaDataCache colorLookupService,
                           SettingsManager settingsManager,
                           SsoApi ssoApi) {
        isTablet = ViewUtil.isTablet(context);
        dateFormatter = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        dateFormatter.setTimeZone(SchedulesUtil.getSingaporeTimeZone());

        previousContentType = "-";

        container = NA;

        currtcatloc = "";

        previousPage = "";

        this.colorLookupService = colorLookupService;
        this.settingsManager = settingsManager;
        this.ssoApi = ssoApi;

        onSwipe = false;

        this.context = context;

        previousPageName = "";
    }

    @Override
    public void trackAppSentToForeground() {
        // Asks the SDK to collect lifecycle data when the app returns to the foreground.
        Config.collectLifecycleData();
    }

    @Override
    public void trackAddBookmarkArticle(Article article) {
        // Goes through the private article path with BOOKMARK_CONTENT, which sends a Bookmark
        // action instead of a page state. The article title becomes the marked-content value.
        trackDisplayArticle(article, SsoEvents.BOOKMARK_CONTENT, new MediaDetail("Article", false));
    }

    @Override
    public void trackAddBookmarkCategory(String title, String urlLink, String uid) {
        // Category path with BOOKMARK_CONTENT. The uid lands in the marked-content value, and
        // urlLink takes the categoryColor slot, which only the clicked-link name of state calls
        // would use.
        trackDisplayCategory(title, urlLink, SsoEvents.BOOKMARK_CONTENT, uid);
    }

    @Override
    public void trackSignIn(String title, String urlLink) {
        // SIGN_IN passes an empty value, which addSignIn does not read. The call still ends in a
        // page state named "<section>:<title>:home", with the sign-in event flag added.
        trackDisplayCategory(title, urlLink, SsoEvents.SIGN_IN, "");
    }

    @Override
    public void trackSignUp(String title, String urlLink) {
        // Like sign-in, but addSsoEvent adds the sign-up code, and the result is a page state
        // rather than an action.
        trackDisplayCategory(title, urlLink, SsoEvents.SIGN_UP, "");
    }

    @Override
    public void trackFollowTopic(String topic, String urlLink, String uid) {
        // FOLLOW_TOPIC puts "Topic:" plus the uid into the marked-content value and sends a Topic
        // action; the topic text becomes the category part of the page name.
        trackDisplayCategory(topic, urlLink, SsoEvents.FOLLOW_TOPIC, uid);
    }

    @Override
    public void trackResetPassword(String title, String urlLink) {
        // Reset-password gives a page state carrying the reset event code, and uses an empty value
        // like sign-in.
        trackDisplayCategory(title, urlLink, SsoEvents.RESET_PASSWORD, "");
    }

    @Override
    public void trackDisplayArticle(Article article, MediaDetail mediaDetail) {
        // A plain display uses SsoEvents.NONE, so the article is sent as a page state with the
        // clicked-link name and the click and view codes.
        trackDisplayArticle(article, SsoEvents.NONE, mediaDetail);
    }

    /**
     * Builds the full page-view context for an article and sends either an action (bookmark or
     * follow topic) or a state named after the page name. A null article returns before any
     * history field changes.
     */
    private void trackDisplayArticle(Article article, SsoEvents ssoEvents, MediaDetail mediaDetail) {

        Map<String, Object> data = new HashMap<>();

        if (article == null) {
            return;
        }

        // When no section matches, categoryTitle stays empty and createSubSection leaves out the
        // section part of the names.
        SectionMetaData category = colorLookupService.getCategoryById(article.feed_id);

        String categoryTitle = "";
        if (category != null) {
            categoryTitle = category.title;
        }

        String articleTitle = article.title;

        // Example on a phone: section "World News", id 123 and title "Foo" give
        // "sg:cna:mobileandroidphone:worldnews:<yyyyMMdd>:123_Foo", where the date is formatted in
        // the Singapore zone.
        String pageName = createNameOrHier1(categoryTitle, new DateTime(article.created), article.id, articleTitle, COLON_SYMBOL);

        Timber.d("OmnitureTracker: track display article id=>%d, title=>%s, pageName=>%s",
                article.id, article.title, pageName);

        data.put(CONTEXT_DATA_DIVISION, CONTEXT_DATA_DIVISION_VALUE);
        data.put(CONTEXT_DATA_SITE, CONTEXT_DATA_SITE_VALUE);
        // The same parts joined with pipes, for example
        // "sg|cna|mobileandroidphone|worldnews|<yyyyMMdd>|123_Foo".
        data.put(CONTEXT_DATA_HIERARCHY, createNameOrHier1(categoryTitle, new DateTime(article.created), article.id, articleTitle, PIPE_SYMBOL));
        data.put(CONTEXT_DATA_PAGE_NAME, pageName);
        data.put(CONTEXT_DATA_DOC_TYPE, mediaDetail.getMediaType());
        data.put(CONTEXT_DATA_SITE_SECTION, createSection(COLON_SYMBOL).toString());
        data.put(CONTEXT_DATA_SUBSECTION, createSubSection(categoryTitle, COLON_SYMBOL).toString());
        data.put(CONTEXT_DATA_SUBSECTION_2, pageName);
        data.put(CONTEXT_DATA_CONTENT_TITLE, articleTitle);
        // Concatenating with "" turns the numeric id into a String.
        data.put(CONTEXT_DATA_CONTENT_ID, article.id + "");
        data.put(CONTEXT_DATA_CONTENT_TYPE, "detail page");
        data.put(CONTEXT_DATA_CONTENTAUTHOR, article.copyright);
        addAdsIdTracker(data);

        data.put(CONTEXT_DATA_SERVER, SERVER);
        // createSection(":", isTablet) yields the same text as createSection(COLON_SYMBOL), such
        // as "sg:cna:mobileandroidphone". The static String overload is the one used for channel
        // values.
        data.put(CONTEXT_DATA_CHANNEL, createSection(":", isTablet).toString());
        data.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        data.put(CONTEXT_DATA_SITE_LANGUAGE, "en");
        data.put(CONTEXT_DATA_CPAGENAME, pageName);
        // The day name is read once, so the day-of-week value and the weekend check agree even if
        // midnight passes between them.
        String dayOfWeek = currentDayOfWeek();
        data.put(CONTEXT_DATA_HOUROFDAY, currentHourOfDay());
        data.put(CONTEXT_DATA_DAYOFWEEK, dayOfWeek);
        data.put(CONTEXT_DATA_CIA, article.ciaKeywords);
        data.put(CONTEXT_DATA_CMS, article.keywords);

        // The English day names from currentDayOfWeek keep this check independent of the device
        // locale.
        if (dayOfWeek != null && (dayOfWeek.equalsIgnoreCase(SUNDAY) ||
                dayOfWeek.equalsIgnoreCase(SATURDAY))) {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEKEND);
        } else {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEK_DAYS);
        }

        if (newRepeat) {
            data.put(CONTEXT_DATA_NEW_REPEAT, NEW);
        } else {
            data.put(CONTEXT_DATA_NEW_REPEAT, REPEAT);
        }

        // Publish date as yyyy-MM-dd, taken from the article's created time through DateUtils.
        data.put(CONTEXT_DATA_CONTENTPBDATE,
                DateUtils.getCurrentDate("yyyy-MM-dd", article.created));

        // The clicked-link name has the form previousPage|previousContentType|article|category|id.
        // For example, after a "World" category view it reads "<prev>|world page|article|world
        // news|123". Only state calls attach it.
        StringBuilder clickLinkName = new StringBuilder();

        clickLinkName.append(previousPage);
        clickLinkName.append(PIPE_SYMBOL);
        clickLinkName.append(previousContentType.toLowerCase());
        clickLinkName.append(PIPE_SYMBOL);
        clickLinkName.append(ARTICLE_STR);
        if (categoryTitle != null) {
            clickLinkName.append(PIPE_SYMBOL);
            clickLinkName.append(categoryTitle.toLowerCase());
        }

        clickLinkName.append(PIPE_SYMBOL);
        clickLinkName.append(article.id);

        // Articles opened from a push notification add the EVENT_89 code under the
        // push-notification key.
        if (mediaDetail.isFromPushNotification()) {
            data.put(CONTEXT_DATA_PUSHNOTIFICATION, EVENT_89);
        }

        // Must run before previousPageName is replaced below, so the payload reports the page seen
        // before this article.
        trackAdditionalParams(data);

        addSsoTracker(data);

        addSsoEvent(data, ssoEvents, article.title);

        // From here on, the next tracked view reports this article as its previous page.
        previousPageName = pageName;

        if (onSwipe) {
            previousPage = pageName;
        }

        // Container and swipe state apply to a single article view and are cleared after it.
        container = NA;
        onSwipe = false;

        // Bookmark and follow-topic send named actions without the clicked-link name or the click
        // and view codes. Every other event sends a state named by the page name.
        if (ssoEvents == SsoEvents.BOOKMARK_CONTENT) {
            Analytics.trackAction(BOOKMARK_ACTION, data);
        } else if (ssoEvents == SsoEvents.FOLLOW_TOPIC) {
            Analytics.trackAction(FOLLOW_TOPIC_ACTION, data);
        } else {
            data.put(CONTEXT_DATA_CLICKED_LINK_NAME, clickLinkName.toString());
            data.put(CONTEXT_DATA_CLICKED_LINK_COUNT, EVENT_18);
            data.put(CONTEXT_DATA_CPV, EVENT_2);
            Analytics.trackState(pageName, data);
        }

    }

    @Override
    public void trackDisplayCategory(String categoryTitle, String categoryColor) {
        // Every "Podcasts" becomes "podcasts:featuredpodcasts". A category titled "Podcasts"
        // therefore gives the page name
        // "sg:cna:mobileandroidphone:podcasts:featuredpodcasts:home", because createSubSection
        // only lower-cases it.
        trackDisplayCategory(categoryTitle.replace("Podcasts", "podcasts:featuredpodcasts"), categoryColor,
                SsoEvents.NONE, "");
    }

    /**
     * Shared by section views and the SSO flows. The page name is the section subsection plus
     * "home". value is written into the marked-content field for bookmark and topic events and is
     * ignored for every other event.
     */
    private void trackDisplayCategory(String category, String categoryColor, SsoEvents ssoEvents, String value) {

        Map<String, Object> data = new HashMap<>();

        // Example: category "World" on a phone gives "sg:cna:mobileandroidphone:world:home". An
        // empty category gives "sg:cna:mobileandroidphone:home".
        String pageName = createSubSectionForCategory(category, COLON_SYMBOL);

        data.put(CONTEXT_DATA_DIVISION, CONTEXT_DATA_DIVISION_VALUE);
        data.put(CONTEXT_DATA_SITE, CONTEXT_DATA_SITE_VALUE);
        data.put(CONTEXT_DATA_HIERARCHY, createSubSectionForCategory(category, PIPE_SYMBOL));
        data.put(CONTEXT_DATA_PAGE_NAME, pageName);
        data.put(CONTEXT_DATA_SITE_SECTION, createSection(COLON_SYMBOL).toString());
        data.put(CONTEXT_DATA_SUBSECTION, createSubSection(category, COLON_SYMBOL).toString());
        // A section page has no single content item, so subsection 2, title and id are sent empty.
        data.put(CONTEXT_DATA_SUBSECTION_2, "");
        data.put(CONTEXT_DATA_CONTENT_TITLE, "");
        data.put(CONTEXT_DATA_CONTENT_ID, "");
        data.put(CONTEXT_DATA_CONTENT_TYPE, "section page");
        addAdsIdTracker(data);

        data.put(CONTEXT_DATA_SERVER, SERVER);
        data.put(CONTEXT_DATA_CHANNEL, createSection(":", isTablet).toString());
        data.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        data.put(CONTEXT_DATA_SITE_LANGUAGE, "en");
        data.put(CONTEXT_DATA_CPAGENAME, pageName);
        String dayOfWeek = currentDayOfWeek();
        data.put(CONTEXT_DATA_HOUROFDAY, currentHourOfDay());
        data.put(CONTEXT_DATA_DAYOFWEEK, dayOfWeek);

        if (dayOfWeek != null && (dayOfWeek.equalsIgnoreCase(SUNDAY) ||
                dayOfWeek.equalsIgnoreCase(SATURDAY))) {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEKEND);
        } else {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEK_DAYS);
        }

        if (newRepeat) {
            data.put(CONTEXT_DATA_NEW_REPEAT, NEW);
        } else {
            data.put(CONTEXT_DATA_NEW_REPEAT, REPEAT);
        }

        StringBuilder clickLinkName = new StringBuilder();
        // Only the copy used in the clicked-link name is collapsed; previousPage itself keeps any
        // double colon.
        String pageNamePrevious = previousPage.replace(DOUBLE_COLON_STR, String.valueOf(COLON_SYMBOL));
        clickLinkName.append(pageNamePrevious);
        clickLinkName.append(PIPE_SYMBOL);
        clickLinkName.append(previousContentType.toLowerCase());
        clickLinkName.append(PIPE_SYMBOL);
        // categoryColor fills the field where article views put "article". The SSO entry points
        // pass their url link here.
        clickLinkName.append(categoryColor);
        if (category != null) {
            clickLinkName.append(PIPE_SYMBOL);
            clickLinkName.append(category.toLowerCase());
        }
        clickLinkName.append(PIPE_SYMBOL);
        clickLinkName.append(NA);

        // Called while previousPageName still holds the earlier page, so the payload reports that
        // page and not this one.
        trackAdditionalParams(data);

        addSsoTracker(data);

        addSsoEvent(data, ssoEvents, value);

        // Category views always replace all three history fields. For example, category "World"
        // sets previousContentType to "World page", which the next clicked-link name lower-cases.
        previousPageName = pageName;
        previousContentType = category + " page";
        previousPage = pageName;

        if (ssoEvents == SsoEvents.BOOKMARK_CONTENT) {
            Analytics.trackAction(BOOKMARK_ACTION, data);
        } else if (ssoEvents == SsoEvents.FOLLOW_TOPIC) {
            Analytics.trackAction(FOLLOW_TOPIC_ACTION, data);
        } else {
            Timber.d("OmnitureTracker: track display category title=>%s, clickedLinkName=>%s",
                    category, clickLinkName.toString());
            data.put(CONTEXT_DATA_CLICKED_LINK_NAME, clickLinkName.toString());
            data.put(CONTEXT_DATA_CLICKED_LINK_COUNT, EVENT_18);
            data.put(CONTEXT_DATA_CPV, EVENT_2);
            Analytics.trackState(pageName, data);
        }

    }

    /**
     * Tracks a gallery photo as a media session of length 0. It opens the session, plays from 0,
     * and a background thread closes it one second later, so the photo reaches the same media
     * callback flow as video without outside player calls.
     */
    @Override
    public void trackDisplayPhoto(final GalleryItem galleryItem, Map<String, String> params) {

        final String mediaPlayerName = isTablet ? CNA_ANDROID_PHOTO_PLAYER_TABLET
                : CNA_ANDROID_PHOTO_PLAYER_PHONE;
        final String mediaName = "cna_" + galleryItem.getCaption();
        // Unique-view key in the form uid:photoId.
        final String UNVID = settingsManager.getUId()+ ":" +
                galleryItem.getId();

        // Falls back to NANANA both when the key is missing and when it maps to null.
        final String parentId = params.containsKey("key_parent_info") ?
                (params.get("key_parent_info") != null ? params.get("key_parent_info") : NANANA) : NANANA;

        // Example: photo id 42 with caption "Skyline" gives
        // "sg:cna:mobileandroidphone:Photos:NA:42_Skyline". The caption keeps its case and spaces.
        String pageName = createSection(":", this.isTablet).toString()
                + ":Photos:"
                + "NA:"
                + galleryItem.getId()
                + "_" + galleryItem.getCaption();


        final Map<String, Object> dataVideo = new HashMap<>();

        dataVideo.put(CONTEXT_DATA_CHANNEL, createSection(":", this.isTablet).toString());
        dataVideo.put(CONTEXT_DATA_CPAGENAME, pageName);
        dataVideo.put(CONTEXT_DATA_CONTENTPBDATE, NA);
        dataVideo.put(CONTEXT_DATA_PAGE_NAME, pageName);
        dataVideo.put(CONTEXT_DATA_MEDIA_TYPE, "Photo");
        dataVideo.put(CONTEXT_DATA_PARENT_DOC_INFO, parentId);
        dataVideo.put(CONTEXT_DATA_HOUSE_ID, NA);
        dataVideo.put(CONTEXT_DATA_MASTER_REF_ID, NA);
        dataVideo.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        dataVideo.put(CONTEXT_DATA_VIDEO_URL, galleryItem.getImageUrl());
        dataVideo.put(CONTEXT_DATA_MSERIES_NAME, NA);
        // Colon-joined media info: "cna", the photo id, a length of 0, the fixed F and PH fields,
        // and NA placeholders.
        dataVideo.put(CONTEXT_DATA_MEDIA_INFO, "cna" + ":" + galleryItem.getId() + ":0:F:PH:NA:NA:NA:NA:NA:NA:NA:NA:" + NA);
        addAdsIdTracker(dataVideo);
        dataVideo.put(CONTEXT_DATA_CONTEXTMAPPING_ACONTENTTYPE, "cna_Free_Photo_Photo");
        // Read before previousPageName is overwritten a few steps later, so the photo reports the
        // page viewed before it.
        dataVideo.put(CONTEXT_DATA_PREVIOUSPAGE, previousPageName);
        dataVideo.put(CONTEXT_DATA_UNIQUEVIEWKEY, UNVID);
        dataVideo.put(CONTEXT_DATA_CONTENTTYPENEW, "cna_Free_Photo_Photo");

        // A photo has no duration, so the session is opened with length 0 and no milestones.
        double mediaLength = 0;

        MediaSettings mediaSettings = Media.settingsWith(mediaName, mediaLength, mediaPlayerName, "PhotoView");

        addSsoTracker(dataVideo);

        previousPageName = pageName;

        // Cleared so that the first play of this new session attaches the extra events value.
        videoPlayFlag = 0;

        // On the first play, the callback puts "&&events" (event91 with uid and photo id) into the
        // map, tracks, and then removes the key. Later milestone and close tracks therefore send
        // the map without it.
        Media.open(mediaSettings, new Media.MediaCallback() {
            @Override
            public void call(Object info) {
                MediaState state = (MediaState) info;

                if (STATE_PLAY.equalsIgnoreCase(state.mediaEvent)) {
                    if (videoPlayFlag < 1) {

                        dataVideo.put("&&events", "event91" + ":" + settingsManager.getUId() + "|" + galleryItem.getId());
                        Media.track(mediaName, dataVideo);
                        videoPlayFlag++;

                        dataVideo.remove("&&events");
                    }
                } else if (STATE_MILESTONE.equalsIgnoreCase(state.mediaEvent)) {
                    Media.track(mediaName, dataVideo);
                } else if (STATE_CLOSE.equalsIgnoreCase(state.mediaEvent)) {
                    Media.track(mediaName, dataVideo);
                }
            }
        });

        Media.play(mediaName, 0);

        // The one-second wait and the close run on a new thread, so the caller is not held up. Any
        // exception is passed to CNAExceptionHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    Media.close(mediaName);
                } catch (Exception e) {
                    CNAExceptionHandler.handleException(e);
                }
            }
        }.start();
    }

    /**
     * String-delimiter variant built on createSection(String, boolean). Unlike the char variant, a
     * null or empty category still appends the delimiter, giving for example
     * "sg:cna:mobileandroidphone:".
     */
    private static StringBuilder createSubSection(String category, String delimiter, boolean isTablet) {
        StringBuilder subSection = createSection(delimiter, isTablet);
        category = category == null ? "" : category;
        // A category that contains a pipe only loses its pipes and keeps its case and spaces; any
        // other category is lower-cased with spaces removed. For example, "Asia | News" gives
        // "Asia  News", while "Asia News" gives "asianews".
        if (category.contains(PIPE_SYMBOL + "")) {
            category = category.replace(PIPE_SYMBOL + "", "");
        } else {
            category = category.toLowerCase().replace(" ", "");
        }

        subSection.append(delimiter);
        subSection.append(category);

        return subSection;
    }

    /**
     * Returns a new builder holding "sg", the delimiter, "cna", the delimiter and the device
     * segment, such as "sg:cna:mobileandroidtablet", so callers can append to it freely.
     */
    private static StringBuilder createSection(String delimiter, boolean isTablet) {
        StringBuilder section = new StringBuilder();
        section.append(CONTEXT_DATA_DIVISION_VALUE);
        section.append(delimiter);
        section.append(CONTEXT_DATA_SITE_VALUE);
        section.append(delimiter);

        if (isTablet) {
            section.append(ANDROID_MOBILE_TABLET);
        } else {
            section.append(ANDROID_MOBILE_PHONE);
        }
        return section;
    }

    /**
     * Runs only once previousPage is non-empty. It adds previousPageName as the previous-page
     * value, and it may shorten previousPage when the view is not a swipe and the container is
     * "vertical menu".
     */
    private void trackAdditionalParams(Map<String, Object> data) {
        if (previousPage.length() != 0) {
            String s[] = previousPage.split(":");
            String lastPreviousPageName = "";
            // Takes the first four colon parts, so previousPage needs at least four, as every name
            // stored in it by this class has. Example: "a:b:c:d:e:f" gives the prefix "a:b:c:d:".
            for (int i = 0; i < 4; i++) {
                lastPreviousPageName = lastPreviousPageName + s[i] + COLON_SYMBOL;
            }

            // Rewrites only pages with more than five parts. "a:b:c:d:e:f" becomes
            // "a:b:c:d::home", while a page ending in ":" becomes "a:b:c:d:home".
            if (!onSwipe && s.length > 5 && container.equalsIgnoreCase("vertical menu")) {
                if (previousPage.substring(previousPage.length() - 1).equals(":")) {
                    previousPage = lastPreviousPageName + "home";
                } else {
                    previousPage = lastPreviousPageName + ":home";
                }
            }
            // The value sent is previousPageName; the rewrite above changes only previousPage,
            // which later clicked-link names read.
            data.put(CONTEXT_DATA_PREVIOUSPAGE, previousPageName);
        }
    }

    /**
     * Sends a page state for a TV schedule entry and returns early on null. Unlike articles and
     * categories, it builds no clicked-link name, skips trackAdditionalParams and leaves
     * previousPageName unchanged.
     */
    @Override
    public void trackShowTvScheduleDetails(final TvSchedule tvSchedule, final boolean isLocal) {
        Map<String, Object> data = new HashMap<>();

        if (tvSchedule == null) {
            return;
        }

        // Example: a local entry titled "Newsline" gives
        // "sg:cna:mobileandroidphone:tv:<yyyyMMdd>:local:Newsline", and a non-local entry gives
        // "regional" in place of "local".
        String pageName = createTVPageNameOrHier(TV_CATEGORY, tvSchedule.getStartDate(), tvSchedule.getTitle(), COLON_SYMBOL, isLocal);

        data.put(CONTEXT_DATA_DIVISION, CONTEXT_DATA_DIVISION_VALUE);
        data.put(CONTEXT_DATA_SITE, CONTEXT_DATA_SITE_VALUE);
        data.put(CONTEXT_DATA_HIERARCHY, createTVPageNameOrHier(TV_CATEGORY, tvSchedule.getStartDate(), tvSchedule.getTitle(), PIPE_SYMBOL, isLocal));
        data.put(CONTEXT_DATA_PAGE_NAME, pageName);

        data.put(CONTEXT_DATA_SITE_SECTION, createSection(COLON_SYMBOL).toString());
        data.put(CONTEXT_DATA_SUBSECTION, createSubSection(TV_CATEGORY, COLON_SYMBOL).toString());
        data.put(CONTEXT_DATA_SUBSECTION_2, "");

        data.put(CONTEXT_DATA_CONTENT_TITLE, tvSchedule.getTitle());
        data.put(CONTEXT_DATA_CONTENT_ID, "");
        data.put(CONTEXT_DATA_CONTENT_TYPE, "TV page");

        addAdsIdTracker(data);

        data.put(CONTEXT_DATA_SERVER, SERVER);
        data.put(CONTEXT_DATA_CHANNEL, createSection(":", isTablet).toString());
        data.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        data.put(CONTEXT_DATA_SITE_LANGUAGE, "en");
        data.put(CONTEXT_DATA_CPAGENAME, pageName);
        String dayOfWeek = currentDayOfWeek();
        data.put(CONTEXT_DATA_HOUROFDAY, currentHourOfDay());
        data.put(CONTEXT_DATA_DAYOFWEEK, dayOfWeek);

        if (dayOfWeek != null && (dayOfWeek.equalsIgnoreCase(SUNDAY) ||
                dayOfWeek.equalsIgnoreCase(SATURDAY))) {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEKEND);
        } else {
            data.put(CONTEXT_DATA_DAY_TYPE, WEEK_DAYS);
        }

        if (newRepeat) {
            data.put(CONTEXT_DATA_NEW_REPEAT, NEW);
        } else {
            data.put(CONTEXT_DATA_NEW_REPEAT, REPEAT);
        }
        data.put(CONTEXT_DATA_CPV, EVENT_2);

        addSsoTracker(data);

        // The TV page becomes previousPage, and previousContentType becomes " page" because
        // currtcatloc is empty.
        previousPage = pageName;
        previousContentType = currtcatloc + " page";

        Analytics.trackState(pageName, data);

    }

    /**
     * Opens a media session for a video, podcast, radio or live item without starting playback;
     * trackPlayVideo with the same mediaName starts it. Details come from the untyped item map,
     * and each optional key falls back to a default.
     */
    @Override
    public void trackPrepareVideo(VideoDetail.VideoType videoType, final String mediaName,
                                  final int videoLength, String videoId, Map item) {

        String mediaPlayerName = isTablet ? CNA_ANDROID_VIDEO_PLAYER_TABLET
                : CNA_ANDROID_VIDEO_PLAYER_PHONE;

        // Unique-view key in the form uid:videoId.
        final String UNVID = settingsManager.getUId() + ":" + videoId;


        String pageName;
        String mediaType = "Video";

        String videoWebUrl = "";
        // The scheme is stripped, and the site host is prefixed when the url does not already
        // contain it (see cleanVideoUrl).
        if (item.containsKey("web_url")) {
            videoWebUrl = (String) item.get("web_url");
            videoWebUrl = cleanVideoUrl(videoWebUrl);
        }

        String category = "";
        if (item.containsKey("videotype")) {
            category = (String) item.get("videotype");
        }

        // Podcasts force the category "PC", which the switch below maps to the podcasts folder and
        // content type.
        if (videoType.toString().equalsIgnoreCase("podcast")) {
            mediaPlayerName = isTablet ? CNA_ANDROID_PODCAST_PLAYER_TABLET
                    : CNA_ANDROID_PODCAST_PLAYER_PHONE;
            mediaType = "Podcast";
            category = "PC";
        }

        // the radio stream is identified by its fixed id
        if (videoId.equalsIgnoreCase(String.valueOf(RestConstants.RADIO_ID))) {
            // Radio uses the raw web_url without cleanVideoUrl and category "RD". This check comes
            // after the podcast check, so radio settings win when both match.
            mediaPlayerName = isTablet ? CNA_ANDROID_RADIO_PLAYER_TABLET
                    : CNA_ANDROID_RADIO_PLAYER_PHONE;
            videoWebUrl = (String) item.get("web_url");
            mediaType = "Radio";
            category = "RD";
        }

        // The pcreated text is cut to its first 11 characters, parsed with Date(String) and
        // formatted as yyyyMMdd in the device zone.
        String videoDate = NOT_AVAILABLE;
        if (item.containsKey("pcreated")) {
            String createdText = item.get("pcreated").toString().substring(0, 11);
            Date date = new Date(createdText);
            videoDate = new SimpleDateFormat("yyyyMMdd")
                    .format(date);
        }

        String contextType = "";

        String publishedDate = NOT_AVAILABLE;
        if (item.containsKey("albumname")) {
            contextType = (String) item.get("albumname");
        }

        // A created timestamp overrides any date from pcreated and also supplies the yyyy-MM-dd
        // publish date. The cast needs the map value to be a Long.
        if (item.containsKey("created")) {
            Date d = new Date(((long) item.get("created")));
            videoDate = new SimpleDateFormat("yyyyMMdd")
                    .format(d);
            publishedDate = DateUtils.getCurrentDate("yyyy-MM-dd", d.getTime());
        }

        // Falls back to NANANA when the key is missing or maps to null.
        final String parentId = item.containsKey("key_parent_info") ?
                ((String) (item.get("key_parent_info")) != null ? (String) item.get("key_parent_info") : NANANA)
                : NANANA;

        // houseId and masterRefId become NA both when their key is missing and when it maps to
        // null.
        String houseId = NA;
        if (item.containsKey("key_house_id")) {
            houseId = (String) (item.get("key_house_id"));
            if (houseId == null) {
                houseId = NA;
            }
        }

        String masterRefId = NA;
        if (item.containsKey("key_master_ref_id")) {
            masterRefId = (String) (item.get("key_master_ref_id"));
            if (masterRefId == null) {
                masterRefId = NA;
            }
        }

        // Maps the category code to a folder, a series name (contextType) and a content type. CP
        // uses mediaseriesname or "news_Catch Up"; EP and LN use fixed names, and LN also replaces
        // the url; PC keeps albumname; RD uses mediaName.
        String folder = VIDEOS;
        String curcontType;

        switch (category) {
            case "CP":
                contextType = item.containsKey("mediaseriesname") ?
                        (String) item.get("mediaseriesname") : "news_Catch Up";
                curcontType = "cna_Free_News Clips_Video";
                break;
            case "EP":
                curcontType = "cna_Free_Episode_Video";
                contextType = VIDEOS;
                break;
            case "LN":
                curcontType = "cna_Free_Live_Video";
                contextType = "Channel NewsAsia";
                videoWebUrl = "www.zennoren.com/news/livetv";
                break;
            case "PC":
                folder = "podcasts";
                curcontType = "cna_Free_Podcast_Podcast";
                break;
            case "RD":
                folder = "radio";
                curcontType = "cna_Free_Radio_Radio";
                contextType = mediaName;
                break;
            default:
                // Any other code, including an empty one, replaces category with the short-clip
                // resource text, which then appears in the media info string.
                category = context.getString(R.string.video_type_short_clip);
                contextType = "news_Videos";
                curcontType = "cna_Free_News Clips_Video";
                break;
        }

        // Radio gets no folder or date, for example "sg:cna:mobileandroidphone:9_Live". Other
        // items get, for example, "sg:cna:mobileandroidphone:videos:<yyyyMMdd>:77_Headlines" for
        // mediaName "news_Headlines", since every "news_" is removed.
        if (category.equalsIgnoreCase("RD")) {
            pageName = createSection(":", isTablet).toString() + COLON_SYMBOL + videoId + "_" + mediaName.replace("news_", "");
        } else {
            pageName = createSection(":", isTablet).toString() + COLON_SYMBOL + folder + COLON_SYMBOL + videoDate + COLON_SYMBOL + videoId + "_" + mediaName.replace("news_", "");
        }

        Map<String, Object> dataVideo = new HashMap<>();

        dataVideo.put(CONTEXT_DATA_CHANNEL, createSection(":", isTablet).toString());
        dataVideo.put(CONTEXT_DATA_CPAGENAME, pageName);
        dataVideo.put(CONTEXT_DATA_CONTENTPBDATE, publishedDate);
        dataVideo.put(CONTEXT_DATA_PAGE_NAME, pageName);
        dataVideo.put(CONTEXT_DATA_MEDIA_TYPE, mediaType);
        dataVideo.put(CONTEXT_DATA_PARENT_DOC_INFO, parentId);
        dataVideo.put(CONTEXT_DATA_HOUSE_ID, houseId);
        dataVideo.put(CONTEXT_DATA_MASTER_REF_ID, masterRefId);
        dataVideo.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        dataVideo.put(CONTEXT_DATA_VIDEO_URL, videoWebUrl);
        dataVideo.put(CONTEXT_DATA_MSERIES_NAME, contextType);
        // Colon-joined media info: "cna", the id, the length, F, the category and nine NA fields.
        // For example, "cna:77:120:F:CP:NA:…:NA".
        dataVideo.put(CONTEXT_DATA_MEDIA_INFO, "cna" + ":" + videoId + ":" + videoLength + ":F:" + category + ":NA:NA:NA:NA:NA:NA:NA:NA:" + NA);
        addAdsIdTracker(dataVideo);
        dataVideo.put(CONTEXT_DATA_CONTEXTMAPPING_ACONTENTTYPE, curcontType);
        dataVideo.put(CONTEXT_DATA_PREVIOUSPAGE, previousPageName);
        dataVideo.put(CONTEXT_DATA_UNIQUEVIEWKEY, UNVID);
        dataVideo.put(CONTEXT_DATA_CONTENTTYPENEW, curcontType);

        // The session is keyed by mediaName. Later play, stop and close calls must pass the same
        // name to reach it.
        final MediaSettings mediaSettings = Media.settingsWith(mediaName, videoLength, mediaPlayerName, "VideoView");

        addSsoTracker(dataVideo);

        previousPageName = pageName;

        // Milestones at 25, 50, 75 and 90 percent, with segments by milestone, are set for every
        // type except live stream and radio.
        if (videoType != VideoDetail.VideoType.LIVE_STREAM && videoType != VideoDetail.VideoType.RADIO) {
            mediaSettings.milestones = "25,50,75,90";
            mediaSettings.segmentByMilestones = true;
        }

        videoPlayFlag = 0;
        // Same first-play logic as for photos. The callback changes dataVideo after this method
        // returns, so the map stays tied to the open session.
        Media.open(mediaSettings, new Media.MediaCallback() {
            @Override
            public void call(Object info) {
                MediaState state = (MediaState) info;

                Timber.d("adb: MediaCallbackinfo item=>%s, mediaEvent=>%s, videoPlayFlag=>%d, name=>%s, length=>%f",
                        info.toString(), state.mediaEvent, videoPlayFlag, state.name, state.length);

                if (STATE_PLAY.equalsIgnoreCase(state.mediaEvent)) {
                    if (videoPlayFlag < 1) {

                        dataVideo.put("&&events", "event91" + ":" + settingsManager.getUId() + "|" + videoId);
                        Media.track(mediaName, dataVideo);
                        videoPlayFlag++;

                        dataVideo.remove("&&events");
                    }
                } else if (STATE_MILESTONE.equalsIgnoreCase(state.mediaEvent)) {
                    Media.track(mediaName, dataVideo);
                } else if (STATE_CLOSE.equalsIgnoreCase(state.mediaEvent)) {
                    Media.track(mediaName, dataVideo);
                }
            }
        });
    }

    /**
     * Positions are divided by 1000 before reaching the SDK; 15000 becomes 15.0. Stop does the
     * same.
     */
    @Override
    public void trackPlayVideo(final String mediaName, final double currentPosition) {
        super.trackPlayVideo(mediaName, currentPosition);
        Media.play(mediaName, currentPosition / 1000);
    }

    @Override
    public void trackStopVideo(final String mediaName, final double currentPosition) {
        Timber.d("adb: trackStopVideo title=>%s, currentPosition=>%f", mediaName, currentPosition);
        super.trackStopVideo(mediaName, currentPosition);
        Media.stop(mediaName, currentPosition / 1000);
    }

    @Override
    public void trackCloseVideo(final String mediaName, final double currentPosition) {
        Timber.d("adb: trackCloseVideo title=>%s, currentPosition=>%f", mediaName, currentPosition);
        super.trackCloseVideo(mediaName, currentPosition);
        // Close ignores the position and ends the session opened under mediaName.
        Media.close(mediaName);
    }

    /**
     * Sends a feedback action whose name wraps the title: "submit" gives "Feedback - Custom
     * Event(submit - Android)". The page name becomes
     * "sg:cna:mobileandroidphone:in-app:rating:submit".
     */
    @Override
    public void trackInAppRatingPopup(String eventTitle) {
        Log.d("----------------------- event tracking InAppRating");
        Map<String, Object> datain = new HashMap<>();

        if (eventTitle == null) {
            return;
        }

        String pageName = createNameOrHier1("in-app", "rating", eventTitle, COLON_SYMBOL);

        datain.put(CONTEXT_DATA_PAGE_NAME, pageName);
        datain.put(CONTEXT_IN_APP_POPUP_EVENT_TITLE, pageName);
        datain.put(CONTEXT_DATA_CPAGENAME, pageName);
        datain.put(CONTEXT_DATA_CHANNEL, createSection(":", isTablet).toString());
        datain.put(CONTEXT_DATA_HIERARCHY, createNameOrHier1("in-app", "rating", eventTitle, PIPE_SYMBOL));
        datain.put(CONTEXT_DATA_SERVER, SERVER);
        datain.put(VISITOR_NAME_SPACE, VISITOR);
        datain.put(CONTEXT_DATA_DIVISION, CONTEXT_DATA_DIVISION_VALUE);
        datain.put(CONTEXT_DATA_SITE, CONTEXT_DATA_SITE_VALUE);
        datain.put(CONTEXT_DATA_SITE_SECTION, createSection(COLON_SYMBOL).toString());
        datain.put(CONTEXT_DATA_SUBSECTION, createSubSection("in-app", COLON_SYMBOL).toString());
        datain.put(CONTEXT_DATA_SUBSECTION_2, pageName);
        datain.put(CONTEXT_DATA_CONTENT_TYPE, "detail page");
        String dayOfWeek = currentDayOfWeek();
        datain.put(CONTEXT_DATA_HOUROFDAY, currentHourOfDay());
        datain.put(CONTEXT_DATA_DAYOFWEEK, dayOfWeek);
        if (dayOfWeek != null && (dayOfWeek.equalsIgnoreCase(SUNDAY) ||
                dayOfWeek.equalsIgnoreCase(SATURDAY))) {
            datain.put(CONTEXT_DATA_DAY_TYPE, WEEKEND);
        } else {
            datain.put(CONTEXT_DATA_DAY_TYPE, WEEK_DAYS);
        }

        datain.put(PAGE_URL, NA);
        datain.put(CONTEXT_DATA_SITE_LANGUAGE, "en");
        datain.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
        datain.put(CONTEXT_DATA_NEW_REPEAT, newRepeat ? NEW : REPEAT);
        // This payload sends "-" as the previous page and leaves all history fields unchanged.
        datain.put(CONTEXT_DATA_PREVIOUSPAGE, "-");

        // addSsoTracker writes the login status again with the same value it had a few lines
        // above.
        addSsoTracker(datain);
        addAdsIdTracker(datain);

        datain.put(CONTEXT_DATA_CPV, EVENT_2);

        String name = "Feedback - Custom Event(" + eventTitle + " - Android)";
        datain.put(ACTION_NAME, name);
        Analytics.trackAction(name, datain);

    }

    /**
     * Calls the base class first, even for a null episode, and only then returns early. Otherwise
     * it sends a Download action with "<episode title>_<podcast title>" and a Boolean true.
     */
    @Override
    public void trackDownloadPodacst(PodcastEpisode podcastEpisode) {
        super.trackDownloadPodacst(podcastEpisode);
        Map<String, Object> data = new HashMap<>();

        if (podcastEpisode == null) {
            return;
        }

        data.put(CONTEXT_DATA_PODCAST_NAME, podcastEpisode.title + "_" + podcastEpisode.podcast_title);
        data.put(CONTEXT_DATA_PODCAST_DOWNLOAD, true);
        addAdsIdTracker(data);
        Analytics.trackAction(DOWNLOAD_PODCAST_TOPIC_ACTION, data);

    }

    /**
     * Joins subsection, title and article title, each separated by the delimiter, without any
     * date.
     */
    private String createNameOrHier1(String categoryTitle, String title, String articleTitle, char delimiter) {
        StringBuilder pageName = createSubSection(categoryTitle, delimiter);
        pageName.append(delimiter);
        pageName.append(title);
        pageName.append(delimiter);
        pageName.append(articleTitle);

        return pageName.toString();
    }

    /**
     * Article page name: subsection, formatted date, then id_title. A null date leaves an empty
     * date part, as in "…:world::123_Foo".
     */
    private String createNameOrHier1(String categoryTitle, DateTime articleDate, long articleCmsId, String articleTitle, char delimiter) {
        StringBuilder pageName = createSubSection(categoryTitle, delimiter);
        pageName.append(delimiter);
        pageName.append(formatDate(articleDate));
        pageName.append(delimiter);
        pageName.append(articleCmsId);
        pageName.append(UNDERSCORE_SYMBOL);
        pageName.append(articleTitle);
        return pageName.toString();
    }

    /**
     * A null or empty category returns the bare section with no trailing delimiter. This is why an
     * unnamed category page still ends as "…:mobileandroidphone:home" with a single colon.
     */
    private StringBuilder createSubSection(String category, char delimiter) {
        StringBuilder subSection = createSection(delimiter);

        if (StringUtils.isEmpty(category)) {
            return subSection.append("");
        }

        if (category.contains(PIPE_SYMBOL + "")) {
            category = category.replace(PIPE_SYMBOL + "", "");
        } else {
            category = category.toLowerCase().replace(" ", "");
        }

        subSection.append(delimiter);
        subSection.append(category);

        return subSection;
    }

    /**
     * Instance char variant of the section builder. It returns a new builder per call, so callers
     * can append to it.
     */
    private StringBuilder createSection(char delimiter) {
        StringBuilder section = new StringBuilder();
        section.append(CONTEXT_DATA_DIVISION_VALUE);
        section.append(delimiter);
        section.append(CONTEXT_DATA_SITE_VALUE);
        section.append(delimiter);

        if (isTablet) {
            section.append(ANDROID_MOBILE_TABLET);
        } else {
            section.append(ANDROID_MOBILE_PHONE);
        }

        return section;
    }

    /**
     * The hour of the event. With "h:maaa" the minute is not padded: five past three in the
     * afternoon becomes "3:5PM" after upper-casing.
     */
    private static String currentHourOfDay() {
        // A new formatter per call. The default locale decides the AM/PM text before it is
        // upper-cased.
        return new SimpleDateFormat("h:maaa", Locale.getDefault()).format(new Date()).toUpperCase();
    }

    /** The English day name of the event, which the weekend checks compare with. */
    private static String currentDayOfWeek() {
        // Locale.ENGLISH keeps the names matching SUNDAY and SATURDAY on every device. No zone is
        // set, so the device zone decides which day it is.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
    }

    /**
     * Formats as yyyyMMdd in the Singapore zone. A null date yields "", so the surrounding
     * delimiters remain.
     */
    private String formatDate(DateTime date) {
        if (date == null) {
            return "";
        }
        return dateFormatter.format(date.toDate());
    }

    /**
     * Copies the subsection into a new builder and adds the delimiter and "home", for example
     * "sg|cna|mobileandroidphone|world|home" with pipes.
     */
    private String createSubSectionForCategory(String category, char delimiter) {
        return new StringBuilder(createSubSection(category, delimiter)).append(delimiter).append(HOME_STR).toString();
    }

    /**
     * TV name: subsection, date, "local" or "regional" chosen by isLocal, then the title, all
     * joined by the delimiter.
     */
    private String createTVPageNameOrHier(String categoryTitle, DateTime articleDate, String articleTitle, char delimiter, boolean isLocal) {
        StringBuilder pageName = createSubSection(categoryTitle, delimiter);
        pageName.append(delimiter);
        pageName.append(formatDate(articleDate));
        pageName.append(delimiter);
        if (isLocal) {
            pageName.append(LOCAL_STR);
        } else {
            pageName.append(REGIONAL_STR);
        }
        pageName.append(delimiter);
        pageName.append(articleTitle);

        return pageName.toString();
    }

    /**
     * Relying party, provider and SSO id are added only while the user is logged in. The login
     * status is written either way, replacing any earlier value under that key.
     */
    private void addSsoTracker(Map<String, Object> data) {
        if (ssoApi.isLoggedIn()) {
            data.put(CONTEXT_DATA_RELYING_PARTY_ID, RELYING_PARTY_VALUE);
            data.put(CONTEXT_DATA_IDENTITY_PROVIDER_ID, ssoApi.getProvider());
            data.put(CONTEXT_DATA_UID, ssoApi.getSsoId());
        }
        data.put(CONTEXT_DATA_LOGIN_STATUS, String.valueOf(ssoApi.isLoggedIn()));
    }

    /**
     * NONE adds nothing. Only BOOKMARK_CONTENT and FOLLOW_TOPIC read value.
     */
    private void addSsoEvent(Map<String, Object> data, SsoEvents ssoEvents, String value) {
        switch (ssoEvents) {
            case SIGN_UP:
                addSignUp(data);
                break;
            case SIGN_IN:
                addSignIn(data);
                break;
            case RESET_PASSWORD:
                addResetPassword(data);
                break;
            case BOOKMARK_CONTENT:
                addBookmarkContent(data, value);
                break;
            case FOLLOW_TOPIC:
                addFollowTopic(data, value);
                break;
            default:
                break;
        }
    }

    private void addSignUp(Map<String, Object> data) {
        // Sign-up writes its event code as an inline literal.
        data.put(CONTEXT_DATA_SSO_SIGNUP, "event3");
    }

    private void addSignIn(Map<String, Object> data) {
        data.put(CONTEXT_DATA_SSO_SIGNIN, EVENT_98);
    }

    private void addResetPassword(Map<String, Object> data) {
        data.put(CONTEXT_DATA_SSO_RESET_PD, EVENT_99);
    }

    /**
     * nodeId is whatever the caller passed: the article title for article bookmarks, or the uid
     * for category bookmarks.
     */
    private void addBookmarkContent(Map<String, Object> data, String nodeId) {
        data.put(CONTEXT_DATA_MARK_CONTENT_CLICKS, EVENT_100);
        data.put(CONTEXT_DATA_MARK_CONTENT, String.format(BOOKMARK_CONTENT_FORMATTER, nodeId));
    }

    private void addFollowTopic(Map<String, Object> data, String nodeId) {
        data.put(CONTEXT_DATA_MARK_CONTENT_CLICKS, EVENT_100);
        data.put(CONTEXT_DATA_MARK_CONTENT, String.format(TOPIC_CONTENT_FORMATTER, nodeId));
    }

    /**
     * Copies four ids from SettingsManager; the CONTEXT_DATA_CXENSEID key takes the value of
     * getAltetraId.
     */
    private void addAdsIdTracker(Map<String, Object> data) {
        data.put(CONTEXT_DATA_SSOID, settingsManager.getUId());
        data.put(CONTEXT_DATA_LOTAMEID, settingsManager.getLotameId());
        data.put(CONTEXT_DATA_CXENSEID, settingsManager.getAltetraId());

        data.put(CONTEXT_DATA_ADVID, settingsManager.getDeviceId());
    }

    /**
     * Changes the flag for every instance. Payloads built afterwards report NEW when it is true
     * and REPEAT when it is false.
     */
    public static void setNewRepeat(boolean newRepeat) {
        OmnitureTracker.newRepeat = newRepeat;
    }

    /**
     * Selects the extra SSO fields that addSsoEvent adds. BOOKMARK_CONTENT and FOLLOW_TOPIC also
     * turn a page-state call into a named action.
     */
    private enum SsoEvents {
        NONE,
        SIGN_IN,
        SIGN_UP,
        RESET_PASSWORD,
        BOOKMARK_CONTENT,
        FOLLOW_TOPIC
    }

    private String cleanVideoUrl(String url) {
        String result = url.replace("https://", "")
                .replace("http://", "");

        if (!result.contains("www.zennoren.com")) {
            result = "www.zennoren.com" + result;
        }

        return result;
    }
}
