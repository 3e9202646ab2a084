/*
 * Push notification settings screen: a master switch plus, when the settings allow it, one switch
 * per subscription category. onCreatePreferences loads the XML, takes the settings and service
 * objects from the host PushNotificationActivity, registers for preference changes and adds the
 * category switches. A change to the master key registers or unregisters the push service and
 * enables or disables the category switches. A change to a category key adds or removes that
 * category as a push tag.
 */
package com.zennoren.app.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.zennoren.app.R;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.util.SubscriptionCategoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PushNotificationFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private PushNotificationSettings pushNotificationSettings;
    private PushNotificationService pushNotificationService;
    private Context context;


    public PushNotificationFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before onCreatePreferences set the settings
        // object.
        if (pushNotificationSettings != null) {
            pushNotificationSettings.getDefaultSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        String pushNotificationKey = context.getString(R.string.pref_notifications_value);
        // We only want to process notifications changes. Ie. when the pref_notification or
        // /SubscribeCategory changes
        if (SubscriptionCategoryUtil.csvToList(pushNotificationSettings.getCategories()).contains(key) ||
                pushNotificationKey.equalsIgnoreCase(key)) {
            // Keys that are neither a listed category nor the master key are ignored. The master
            // key drives registration and the enabled state of every category switch; a missing
            // value reads as off.
            if (pushNotificationKey.equalsIgnoreCase(key)) { // If key is pref_notifications_value
                if (sharedPreferences.getBoolean(key, false)) {
                    pushNotificationService.register();
                } else {
                    pushNotificationService.unregister();
                }
                enablePushNotification(sharedPreferences.getBoolean(key, false));
            } else {
                // A category key holds that category's switch state: true adds the key as a tag,
                // and false or a missing value removes it.
                if (sharedPreferences.getBoolean(key, false)) {
                    pushNotificationService.addTag(key);
                } else {
                    pushNotificationService.removeTag(key);
                }
            }
        }
    }


    /**
     * Precondition: every listed category must already have a preference with that key on the
     * screen, which updateNotificationList adds before calling this.
     */
    private void enablePushNotification(boolean isEnabled) {
        if (pushNotificationSettings.isCategoryVisible()) {
            List<String> categories = new ArrayList<>();
            if (!TextUtils.isEmpty(pushNotificationSettings.getCategories().trim())) {
                // The split pattern also drops spaces around commas, so "News , Sports" gives
                // "News" and "Sports". A blank list skips the split and leaves no categories.
                String[] splitStr = pushNotificationSettings.getCategories().split("\\s*,\\s*");
                categories.addAll(Arrays.asList(splitStr));
            }
            for (String category : categories) {
                PrimarySwitchPreference subscribeCategoryPreference = (PrimarySwitchPreference) findPreference(category);
                subscribeCategoryPreference.setEnabled(isEnabled);
            }
        }
    }

    /**
     * Adds one PrimarySwitchPreference per listed category, then sets their enabled state from the
     * master key.
     */
    private void updateNotificationList() {
        if (pushNotificationSettings.isCategoryVisible()) {
            PreferenceScreen screen = getPreferenceScreen();

            List<String> categories = new ArrayList<>();
            if (!TextUtils.isEmpty(pushNotificationSettings.getCategories().trim())) {
                String[] splitStr = pushNotificationSettings.getCategories().split("\\s*,\\s*");
                categories.addAll(Arrays.asList(splitStr));
            }

            for (String category : categories) {
                PrimarySwitchPreference subscribeCategoryPreference = new PrimarySwitchPreference(screen.getContext());
                subscribeCategoryPreference.setTitle(category);
                // The category name is both the title and the storage key, the same key that
                // PushNotificationSettings.setTag and getTag use for that category.
                subscribeCategoryPreference.setKey(category);
                // Default true matches getTag, which also reads an unstored category as true.
                subscribeCategoryPreference.setDefaultValue(true);
                subscribeCategoryPreference.setWidgetLayoutResource(R.layout.primary_switch);
                screen.addPreference(subscribeCategoryPreference);
            }
        }
        String pushNotificationKey = context.getString(R.string.pref_notifications_value);
        // Runs whether or not categories are visible; enablePushNotification checks the same flag
        // and does nothing when it is off. A missing master value reads as off, so the switches
        // start disabled.
        enablePushNotification(pushNotificationSettings.getDefaultSharedPreferences()
                .getBoolean(pushNotificationKey, false));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_push_notification);
        context = getActivity();
        // The casts require the host to be PushNotificationActivity, with its injected fields
        // already set.
        pushNotificationService = ((PushNotificationActivity)getActivity()).pushNotificationService;
        pushNotificationSettings = ((PushNotificationActivity)getActivity()).pushNotificationSettings;
        // Paired with the unregister call in onDestroy.
        pushNotificationSettings.getDefaultSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        updateNotificationList();
    }
}
