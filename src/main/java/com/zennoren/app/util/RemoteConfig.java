/*
 * Fetches remote configuration and applies it in two ways: it raises a forced-update callback when
 * the remote minimum version code is higher than this build's, and it reconciles push notification
 * category tags with the user's saved categories. Callers get a Builder from with(...), may
 * register the update callback on it, and then call build() or check(); Builder.check() builds the
 * instance and starts the fetch at once. Parsing runs only inside the fetch completion listener
 * after a successful fetch and activation. Results therefore arrive asynchronously, and a failed
 * fetch changes nothing.
 */
package com.zennoren.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.zennoren.app.R;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RemoteConfig {

    /**
     * Remote parameter names; when the remote side has no value for a key, the getters fall back
     * to the defaults loaded from the XML resource in check().
     */
    private static final String KEY_CATEGORIES = "cna_categories";
    private static final String KEY_MINIMAL_APP_VERSION = "minimal_app_versioncode_android";
    private static final String KEY_UPDATE_TEXT = "forced_update_text_android";

    private final Context context;
    private final ForceUpdateNotification forceUpdateNotification;
    private final PushNotificationService pushNotificationService;
    private final PushNotificationSettings pushNotificationSettings;
    private final String updateUrl;

    /**
     * Receives the store URL and the remotely supplied message when an update is required.
     */
    public interface ForceUpdateNotification {
        void onUpdateNeeded(String updateUrl, String updateText);
    }

    public static Builder with(
            Context context,
            PushNotificationSettings pushNotificationSettings,
            PushNotificationService pushNotificationService) {
        return new Builder(context, pushNotificationSettings, pushNotificationService);
    }

    private RemoteConfig(Context context,
                         ForceUpdateNotification forceUpdateNotification,
                         PushNotificationSettings pushNotificationSettings,
                         PushNotificationService pushNotificationService) {
        this.context = context;
        this.forceUpdateNotification = forceUpdateNotification;
        this.pushNotificationSettings = pushNotificationSettings;
        this.pushNotificationService = pushNotificationService;
        // The store URL is built once here by formatting the string resource with this app's
        // package name, and every update callback reuses it.
        this.updateUrl = context.getString(R.string.app_play_store_share_url, context.getPackageName());
    }

    public static class Builder {

        private final Context context;
        private ForceUpdateNotification forceUpdateNotification;
        private PushNotificationSettings pushNotificationSettings;
        private PushNotificationService pushNotificationService;

        public Builder(Context context, PushNotificationSettings pushNotificationSettings,
                       PushNotificationService pushNotificationService) {
            this.context = context;
            this.pushNotificationSettings = pushNotificationSettings;
            this.pushNotificationService = pushNotificationService;
        }

        /**
         * Optional step: if it is never called, forceUpdateNotification stays null and
         * parseForceUpdateValues never notifies anyone.
         */
        public Builder onUpdateNeeded(ForceUpdateNotification forceUpdateNotification) {
            this.forceUpdateNotification = forceUpdateNotification;
            return this;
        }

        public RemoteConfig build() {
            return new RemoteConfig(context, forceUpdateNotification,
                    pushNotificationSettings, pushNotificationService);
        }

        /**
         * Returns as soon as the fetch has started, before any remote value has been applied.
         */
        public RemoteConfig check() {
            RemoteConfig remoteConfig = build();
            remoteConfig.check();
            return remoteConfig;
        }
    }

    public void check() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults must be set before the fetch so that getString and getLong still return values
        // when the remote side omits a key.
        remoteConfig.setDefaults(R.xml.remoteconfig_default);
        remoteConfig.fetch(60L) // cache expiration in seconds
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Timber.i("remote config is fetched.");
                        // Activation has to come before parsing; without it the getters would
                        // still return the previously active values instead of the ones just
                        // fetched.
                        remoteConfig.activateFetched();
                        parseForceUpdateValues(remoteConfig);
                        parseCategories(remoteConfig);
                    }
                });
    }

    /**
     * The remote category list wins when it is non-empty; otherwise the string-resource default is
     * used. Every effective tag is added, and each saved user tag missing from the effective list
     * is unsubscribed and dropped from settings; the effective string then replaces the saved one.
     * Example: remote "a, b" and saved "b,c" add tags a and b, remove c, and store "a, b".
     */
    private void parseCategories(FirebaseRemoteConfig remoteConfig) {
        String firebaseCategories = remoteConfig.getString(KEY_CATEGORIES);
        String categories = context.getString(R.string.categories_default);
        String userCategories = pushNotificationSettings.getCategories();

        if (!TextUtils.isEmpty(firebaseCategories)) {
            categories = firebaseCategories;
        }

        // Visibility depends only on whether the remote side supplied categories, not on whether
        // the default is in use.
        pushNotificationSettings.setCategoryVisible(!TextUtils.isEmpty(firebaseCategories));
        List<String> remoteCategoryList;
        List<String> userCategoryList;

        // The trim check stops a whitespace-only string from being split into a single blank
        // entry.
        if (!TextUtils.isEmpty(categories.trim())) {
            remoteCategoryList = SubscriptionCategoryUtil.csvToList(categories);
        } else {
            remoteCategoryList = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(userCategories.trim())) {
            userCategoryList = SubscriptionCategoryUtil.csvToList(userCategories);
        } else {
            userCategoryList = new ArrayList<>();
        }

        // Tags are re-added on every successful fetch, including ones that are already subscribed.
        for (String tag : remoteCategoryList) {
            pushNotificationService.addTag(tag);
        }

        for (String tag : userCategoryList) {
            // Uses an exact, case-sensitive string match, so a tag spelled differently from the
            // remote list counts as removed.
            if (!remoteCategoryList.contains(tag)) {
                pushNotificationService.removeTag(tag);
                pushNotificationSettings.remove(tag);
            }
        }

        pushNotificationSettings.setCategories(categories);
    }

    /**
     * Fires only when the remote minimum is strictly greater than 152 and a callback is
     * registered: a remote value of 153 triggers it, while 152 does not.
     */
    private void parseForceUpdateValues(FirebaseRemoteConfig remoteConfig) {
        long minimalAppVersion = remoteConfig.getLong(KEY_MINIMAL_APP_VERSION);
        String updateText = remoteConfig.getString(KEY_UPDATE_TEXT);
        // 152 is this build's version code
        if (minimalAppVersion > 152L && forceUpdateNotification != null) {
            forceUpdateNotification.onUpdateNeeded(updateUrl, updateText);
        }
    }
}
