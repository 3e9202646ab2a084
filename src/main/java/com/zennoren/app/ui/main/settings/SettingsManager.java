/*
 * Keeps app settings and a set of identifiers in the app's default SharedPreferences. The
 * constructor registers this object as a change listener and calls init. init copies the auto-play
 * choice, the download-all time, the layout and first-run flags and the string IDs into fields,
 * and their getters return those cached fields. The rewards, plan-b, GE, index, carousel, session
 * and rating values have no field and are read from preferences on every call. Every save or set
 * method writes with apply(), so the new value can be read in memory at once while the disk write
 * finishes in the background.
 */
package com.zennoren.app.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import androidx.preference.PreferenceManager;

import com.zennoren.app.R;
import com.zennoren.app.util.NetworkUtils;
import com.urbanairship.UAirship;

import java.util.Arrays;

public class SettingsManager implements OnSharedPreferenceChangeListener {
    protected final Context context;

    private static final String PREF_COMPACT_LAYOUT = "pref_compact_layout";

    /**
     * Entries of the download_values resource array. isVideoAutoPlay acts on an entry's position
     * in this array, not on its text, so reordering the array changes what each stored choice
     * does.
     */
    private final String[] autoPlayValues;
    private final String autoPlayDefault;

    private String autoPlay;
    private long lastDownloadAllTime;
    private boolean isCompactLayout;
    private boolean isFirstRun;
    private boolean isFreshInstall;

    private static final boolean DEFAULT_VALUE_BOOL = false;
    private static final String DEFAULT_VALUE_STR = "";
    private static final int DEFAULT_VALUE_INT = 0;
    private static final float DEFAULT_VALUE_FLOAT = 0.0f;

    // Shared Pref keys
    private static final String PREF_LAST_DOWNLOAD_ALL = "pref_last_download_all";
    private static final String PREF_FIRST_RUN = "pref_update_run_2";
    private static final String PREF_IS_FRESH_INSTALL = "pref_fresh_install";

    private static final String ABBR_KEY = "AddrValue";
    private static final String PID_KEY = "pidValue";
    private static final String UID_Key = "UID";
    private static final String SSO_ID_Key = "SSOID";
    private static final String ALTETRA_ID_KEY = "AltetraID";
    private static final String APP_VERSION_CODE_KEY = "appVersionCode";
    private static final String LOTAME_ID_KEY = "LotameID";
    private static final String ADVID_ID_KEY = "AdvertisementID";
    private static final String YEAR_KEY = "YEAR";
    private static final String DEVICE_ID_KEY = "DeviceID";
    private static final String TARGET_KEYS = "targetKeys";
    private static final String NORKONA_LIVE_VALUE = "norkona_live_value";
    private static final String ARENA_LIVE_VALUE = "arena_live_value";
    private static final String PLANB_CNA = "planb_cna";
    private static final String PLANB_URL = "planb_cna_url";
    private static final String PLANB_DES = "planb_description";
    private static final String GE_TITLE = "ge_title";
    private static final String GE_FEED_ID = "ge_feed_id";
    private static final String GE_FLAGE = "ge_feed_flag";
    private static final String GE_INTERNATIONAL_FEED_ID = "ge_international_feed_id";
    private static final String INDEX_POSITION = "indes_position";
    private static final String SESSION_TIME_STAMP = "cna_session_time_stamp";
    private static final String CAROUSEL_SCROLL_DURATION = "carousel_scroll_duration";
    private static final String IS_IN_APP_RATING_ENABLED = "is_in_app_rating_enabled";

    private String appVersionCode;
    private String advId;
    private String abbrValue;
    private String pId;
    private String lotameId;
    private String uId;
    private String ssoId;
    private String alteTraId;
    private String year;
    private String deviceId;
    private String targetKeys;
    private String norkonaValue;
    private String arenaValue;

    private static final String PLATFORM_VALUE = "android";

    private static final String REWARDS_SURVEY = "rewards_survey";
    private static final String REWARDS_CASHBACK = "rewards_cashback";
    public final static String REWARDS_COUPON = "rewards_coupon";
    private static final String REWARDS_SURVEY_URL = "rewards_survey_url";
    private static final String REWARDS_CASHBACK_URL = "rewards_cashback_url";
    public final static String REWARDS_COUPON_URL = "rewards_coupon_url";

    private static final String APP_VERSION_DEFAULT_VALUE = "1";

    /**
     * The first array entry becomes autoPlayDefault, so an empty download_values array throws
     * ArrayIndexOutOfBoundsException here before init runs.
     */
    public SettingsManager(Context context) {
        this.context = context;
        SharedPreferences pref = getDefaultSharedPreferences();
        pref.registerOnSharedPreferenceChangeListener(this);

        autoPlayValues = context.getResources().getStringArray(R.array.download_values);
        autoPlayDefault = autoPlayValues[0];
        init(pref);
    }

    protected void init(SharedPreferences pref) {
        autoPlay = pref.getString(context.getString(R.string.pref_download_value), autoPlayValues[0]);
        lastDownloadAllTime = pref.getLong(PREF_LAST_DOWNLOAD_ALL, DEFAULT_VALUE_INT);
        isCompactLayout = pref.getBoolean(PREF_COMPACT_LAYOUT, DEFAULT_VALUE_BOOL);

        // Both flags default to true, so they read true on every start until setNotFirstRun or
        // setNotFreshInstall stores false.
        isFirstRun = pref.getBoolean(PREF_FIRST_RUN, true);
        isFreshInstall = pref.getBoolean(PREF_IS_FRESH_INSTALL, true);
        abbrValue = getStringValue(ABBR_KEY);
        pId = getStringValue(PID_KEY);
        uId = getStringValue(UID_Key);
        ssoId = getStringValue(SSO_ID_Key);
        alteTraId = getStringValue(ALTETRA_ID_KEY);
        // Until something is saved, the version code reads "1" and getYear and getDeviceId return
        // null, while the other ID getters return the empty string.
        appVersionCode = getStringValue(APP_VERSION_CODE_KEY, APP_VERSION_DEFAULT_VALUE);
        lotameId = getStringValue(LOTAME_ID_KEY);
        advId = getStringValue(ADVID_ID_KEY);
        targetKeys = getStringValue(TARGET_KEYS);
        norkonaValue = getStringValue(NORKONA_LIVE_VALUE);
        arenaValue = getStringValue(ARENA_LIVE_VALUE);
        year = getStringValue(YEAR_KEY, null);
        deviceId = getStringValue(DEVICE_ID_KEY, null);
    }

    @SuppressWarnings("deprecation")
    public boolean isVideoAutoPlay() {
        // indexOf returns -1 when the stored value is not in the array, for example after the
        // resource entries change. -1 falls to the default branch, so auto-play is then off.
        switch (Arrays.asList(autoPlayValues).indexOf(autoPlay)) {
            case 1: // wifi
                return NetworkUtils.isWifi(context);
            case 2: // always
                return true;
            case 0: // never
            default:
                return false;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Only the auto-play key is re-read here. If code outside this class changes any other
        // key, the matching cached field in this instance keeps its old value.
        if (context.getString(R.string.pref_download_value).equals(key)) {
            autoPlay = pref.getString(context.getString(R.string.pref_download_value), autoPlayDefault);
        }
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private Editor getEditor() {
        return getDefaultSharedPreferences().edit();
    }

    public long getLastDownloadAllTime() {
        return lastDownloadAllTime;
    }

    public boolean isCompactLayout() {
        return isCompactLayout;
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public boolean isFreshInstall() {
        return isFreshInstall;
    }

    /**
     * The cached field is updated first, so the getter returns the new value at once, before the
     * queued write reaches disk.
     */
    public void setLastDownloadAllTime(long lastDownloadAllTime) {
        this.lastDownloadAllTime = lastDownloadAllTime;
        Editor editor = getDefaultSharedPreferences().edit();
        editor.putLong(PREF_LAST_DOWNLOAD_ALL, lastDownloadAllTime);
        editor.apply();
    }

    public void setCompactLayout(boolean isCompactLayout) {
        this.isCompactLayout = isCompactLayout;
        Editor editor = getDefaultSharedPreferences().edit();
        editor.putBoolean(PREF_COMPACT_LAYOUT, isCompactLayout);
        editor.apply();
    }

    public void setNotFirstRun() {
        isFirstRun = false;
        Editor editor = getDefaultSharedPreferences().edit();
        editor.putBoolean(PREF_FIRST_RUN, false);
        editor.apply();
    }

    public void setNotFreshInstall() {
        isFreshInstall = false;
        Editor editor = getDefaultSharedPreferences().edit();
        editor.putBoolean(PREF_IS_FRESH_INSTALL, false);
        editor.apply();
    }

    /**
     * Each save overload opens its own Editor and applies it, so a run of saves, as in
     * saveGEDetails, is a series of separate commits rather than one.
     */
    protected void save(String key, String value) {
        Editor editor = getEditor();
        editor.putString(key, value);
        editor.apply();
    }

    protected void save(String key, long value) {
        Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    protected void save(String key, int value) {
        Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    protected void save(String key, boolean value) {
        Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected void save(String key, float value) {
        Editor editor = getEditor();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * These typed getters go to preferences on each call and never read or update the cached
     * fields.
     */
    protected String getStringValue(String key) {
        return getStringValue(key, DEFAULT_VALUE_STR);
    }

    protected String getStringValue(String key, String defValue) {
        return getDefaultSharedPreferences().getString(key, defValue);
    }

    protected long getLongValue(String key, long defValue) {
        return getDefaultSharedPreferences().getLong(key, defValue);
    }

    protected boolean getBooleanValue(String key) {
        return getBooleanValue(key, DEFAULT_VALUE_BOOL);
    }

    protected boolean getBooleanValue(String key, boolean defValue) {
        return getDefaultSharedPreferences().getBoolean(key, defValue);
    }

    protected int getIntValue(String key) {
        return getIntValue(key, DEFAULT_VALUE_INT);
    }

    public int getIntValue(String key, int defValue) {
        return getDefaultSharedPreferences().getInt(key, defValue);
    }

    /**
     * After a key is removed, reads return the caller's default. This is how
     * clearMeRewardUrlsDetail makes isUpdatedMeRewards return false again.
     */
    public void clearValue(String keyValue) {
        Editor clearEditor = getDefaultSharedPreferences().edit();
        clearEditor.remove(keyValue);
        clearEditor.apply();
    }

    protected float getFloatValue(String key) {
        return getFloatValue(key, DEFAULT_VALUE_FLOAT);
    }

    protected float getFloatValue(String key, float defValue) {
        return getDefaultSharedPreferences().getFloat(key, defValue);
    }

    public void saveAppVersionCode(String versionCode) {
        appVersionCode = versionCode;
        save(APP_VERSION_CODE_KEY, versionCode);
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void saveAdvId(String id) {
        advId = id;
        save(ADVID_ID_KEY, id);
    }

    public String getAdvidId() {
        return advId;
    }

    public void savePid(String id) {
        pId = id;
        save(PID_KEY, id);
    }

    public String getPid() {
        return pId;
    }

    public void saveAbbr(String abbr) {
        abbrValue = abbr;
        save(ABBR_KEY, abbr);
    }

    public String getAbbr() {
        return abbrValue;
    }

    public void saveLotameId(String id) {
        lotameId = id;
        save(LOTAME_ID_KEY, id);
    }

    public String getLotameId() {
        return lotameId;
    }

    public void saveAltetraId(String id) {
        save(ALTETRA_ID_KEY, id);
        alteTraId = id;
    }

    public String getAltetraId() {
        return alteTraId;
    }

    public void saveSsoId(String ssoId) {
        save(SSO_ID_Key, ssoId);
        this.ssoId = ssoId;
    }

    public String getSsoId() {
        return ssoId;
    }

    public void saveYear(String year) {
        save(YEAR_KEY, year);
        this.year = year;
    }

    public String getYear() {
        return year;
    }

    public void saveUId(String uId) {
        save(UID_Key, uId);
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }

    /**
     * Not stored in preferences: the ID is read from the UAirship shared instance's channel on
     * every call.
     */
    public String getUAChannelId() {
        return UAirship.shared().getChannel().getId();
    }

    public void saveDeviceId(String deviceId) {
        save(DEVICE_ID_KEY, deviceId);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlaform() {
        return PLATFORM_VALUE;
    }

    public void saveTargetKeys(String keys) {
        save(TARGET_KEYS, keys);
        this.targetKeys = keys;
    }

    public String getTargetKeys() {
        return targetKeys;
    }

    public void saveNarkonaValue(String value) {
        save(NORKONA_LIVE_VALUE, value);
        this.norkonaValue = value;
    }

    public String getNarkonaKeys() {
        return norkonaValue;
    }

    public void saveArenaValue(String value) {
        save(ARENA_LIVE_VALUE, value);
        this.arenaValue = value;
    }

    /**
     * The carousel duration, index, international feed ID, session stamp and rating flag have no
     * cached field; their getters read preferences each time.
     */
    public void saveCarouselScrollTime(long time) {
        save(CAROUSEL_SCROLL_DURATION, time);
    }

    public long getCarouselScrollTime() {
        // Returns 3000 when no duration has been saved.
        return getLongValue(CAROUSEL_SCROLL_DURATION, 3000);
    }

    public void saveIndexValue(int index) {
        save(INDEX_POSITION, index);
    }

    public int getIndexValue() {
        // The stored value is lowered by one on read. For example, saveIndexValue(3) makes this
        // return 2, and with nothing stored the default 2 gives 1.
        return getIntValue(INDEX_POSITION, 2) - 1;
    }

    public void saveInternationalFeedID(String feedId) {
        // A null or empty ID is stored as 0. Other text that is not a decimal long, such as "12a",
        // makes parseLong throw NumberFormatException, and nothing is saved.
        long id = Long.parseLong(feedId == null || feedId.isEmpty() ? "0" : feedId);
        save(GE_INTERNATIONAL_FEED_ID, id);
    }

    public void saveSession(long value) {
        save(SESSION_TIME_STAMP, value);
    }

    public void saveInAPPRAtingEnabled(boolean isEnabled) {
        save(IS_IN_APP_RATING_ENABLED, isEnabled);
    }

    public void saveGEDetails(String title, String feedId, boolean isGeeFlage) {
        // The title is queued before the feed ID is parsed. A non-numeric feedId therefore throws
        // after the title is saved but before the feed ID and flag are written.
        feedId = feedId == null || feedId.isEmpty() ? "0" : feedId;
        save(GE_TITLE, title);
        save(GE_FEED_ID, Long.parseLong(feedId));
        save(GE_FLAGE, isGeeFlage);
    }

    public void savePlanBDetail(String planBUrl, String planDes, boolean isPlanbCna) {
        save(PLANB_DES, planDes);
        save(PLANB_URL, planBUrl);
        save(PLANB_CNA, isPlanbCna);
    }

    public void saveMeRewardDetail(double cashback, int coupon, int survey) {
        // Cashback is narrowed from double to float for storage, so 12.3456789 reads back as the
        // nearest float, about 12.345679.
        save(REWARDS_CASHBACK, (float) cashback);
        save(REWARDS_COUPON, coupon);
        save(REWARDS_SURVEY, survey);
    }

    public void saveMeRewardUrlsDetail(String cashbackUrl, String couponUrl, String surveyUrl) {
        save(REWARDS_CASHBACK_URL, cashbackUrl);
        save(REWARDS_COUPON_URL, couponUrl);
        save(REWARDS_SURVEY_URL, surveyUrl);
    }

    /**
     * Removes the three reward amounts as well as the three URLs, so the amount getters fall back
     * to 0 afterwards.
     */
    public void clearMeRewardUrlsDetail() {
        clearValue(REWARDS_CASHBACK);
        clearValue(REWARDS_COUPON);
        clearValue(REWARDS_SURVEY);

        clearValue(REWARDS_CASHBACK_URL);
        clearValue(REWARDS_COUPON_URL);
        clearValue(REWARDS_SURVEY_URL);
    }

    public String getRewardsCashBackUrl() {
        return getStringValue(REWARDS_CASHBACK_URL, DEFAULT_VALUE_STR);
    }

    public String getRewardsCouponUrl() {
        return getStringValue(REWARDS_COUPON_URL, DEFAULT_VALUE_STR);
    }

    public String getRewardsSurveyUrl() {
        return getStringValue(REWARDS_SURVEY_URL, DEFAULT_VALUE_STR);
    }

    /**
     * This returns false when the coupon key is absent, that is, before saveMeRewardDetail runs
     * and after clearMeRewardUrlsDetail. A stored coupon count of -1 also reads as false.
     */
    public boolean isUpdatedMeRewards() {
        return getIntValue(REWARDS_COUPON, -1) != -1;
    }

    public float getRewardsCashback() {
        return getFloatValue(REWARDS_CASHBACK, DEFAULT_VALUE_FLOAT);
    }

    public int getRewardsCoupon() {
        return getIntValue(REWARDS_COUPON, DEFAULT_VALUE_INT);
    }

    public int getRewardsSurvey() {
        return getIntValue(REWARDS_SURVEY, DEFAULT_VALUE_INT);
    }

    /**
     * The return type is boxed, but getBoolean yields a primitive, so the result is never null.
     */
    public Boolean getPlanbCna() {
        return getBooleanValue(PLANB_CNA, false);
    }

    public String getPlanbDes() {
        return getStringValue(PLANB_DES, DEFAULT_VALUE_STR);
    }

    public String getPlanbUrl() {
        return getStringValue(PLANB_URL, DEFAULT_VALUE_STR);
    }

    /**
     * The value is stored as a long by saveGEDetails, and reading it as a long returns 0 when no
     * value is stored; the boxed result is never null.
     */
    public Long getGeFeedId() {
        return getLongValue(GE_FEED_ID, 0);
    }

    public boolean isGeFlage() {
        return getBooleanValue(GE_FLAGE, false);
    }

    public String getGeTitle() {
        return getStringValue(GE_TITLE, DEFAULT_VALUE_STR);
    }

    public Long getInternationalFeedId() {
        return getLongValue(GE_INTERNATIONAL_FEED_ID, 0);
    }

    public boolean isInAppRatingEnabled() {
        // The rating flag defaults to enabled until saveInAPPRAtingEnabled stores a value.
        return getBooleanValue(IS_IN_APP_RATING_ENABLED, true);
    }

    /**
     * The caller picks the value returned when no session stamp has been saved.
     */
    public long getSessionTimeStamp(long defaultValue) {
        return getLongValue(SESSION_TIME_STAMP, defaultValue);
    }

    /**
     * Returns the value loaded in init or set later by saveArenaValue, and the empty string if
     * neither has happened.
     */
    public String getArenaKeys() {
        return arenaValue;
    }
}
