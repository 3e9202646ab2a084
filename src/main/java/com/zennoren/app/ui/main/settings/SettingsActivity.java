/*
 * Settings screen that shows either the edition picker or the common preference list, chosen by a
 * boolean intent extra. onCreate injects the settings manager and sign-on API, then swaps the
 * matching fragment into the container. The common fragment loads its preferences once the
 * activity exists and reads the sign-in flag from its arguments. It keeps the download summary in
 * step with the stored value and opens the push notification screen on click. The edition
 * preference and the common fragment both read settingsManager from this activity.
 */
package com.zennoren.app.ui.main.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BaseActivity;

import java.util.Arrays;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    /**
     * Extra key for the mode flag; LOGGED_IN is the argument key passed to
     * CommonPreferenceFragment.
     */
    private static final String ARG_EXTRA_EDITION = "ARG_EXTRA_EDITION";
    private static final String LOGGED_IN = "LOGGED_IN";

    @Inject
    SettingsManager settingsManager;

    @Inject
    SsoApi ssoApi;

    private static final String EDITION_TITLE = "Edition";

    /**
     * Passing true opens the edition picker; false, or an intent without the extra, opens the
     * common list.
     */
    public static Intent getStartIntent(Context context, boolean editionPreference) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(ARG_EXTRA_EDITION, editionPreference);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        boolean isEdition = intent.getBooleanExtra(ARG_EXTRA_EDITION, false);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Injection runs before the fragments are added, and ssoApi is used in the branch below,
        // so this call must stay ahead of it.
        activityComponent().inject(this);
        setupActionBar();

        if (isEdition) {
            setTitle(EDITION_TITLE);
            // The result is set before any choice is made, so the caller gets RESULT_OK with the
            // starting intent however the screen closes, including Back or Up.
            setResult(Activity.RESULT_OK, intent);

            // Add edition fragment
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_preferences, new EditionFragment())
                .commit();
        } else {
            // Add common prefrence screen
            CommonPreferenceFragment commonPreferenceFragment = new CommonPreferenceFragment();
            Bundle bundle = new Bundle();
            // The sign-in state is captured once here; signing in or out while the screen is open
            // does not change the fragment.
            bundle.putBoolean(LOGGED_IN, ssoApi.isLoggedIn());
            commonPreferenceFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_preferences, commonPreferenceFragment)
                    .commit();
        }

        // Tracked on every onCreate, so recreating the activity records another display event.
        eventTracker.trackDisplayCategory("settings", "vertical menu");
    }

    /**
     * Set up the support action bar, if present.
     */
    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Show the Up button in the action bar.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up finishes the activity, but the item is still passed to super and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class CommonPreferenceFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

        private Context context;

        /**
         * Left empty because the preferences are added in onActivityCreated, once the host
         * activity and its injected settingsManager exist.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            addPreferencesFromResource(R.xml.pref_common);

            // Register listener
            SettingsManager settingsManager = ((SettingsActivity) getActivity()).settingsManager;
            SharedPreferences sharedPreferences = settingsManager.getDefaultSharedPreferences();
            // Registered here and unregistered in onDestroyView. A change to any key runs the
            // download summary update again.
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);

            // Update download summary
            updateDownloadPreferenceSummary(sharedPreferences);

            setListener();

            // The argument must be present: a missing LOGGED_IN gives null, and unboxing that
            // throws.
            boolean loggedIn = (boolean) getArguments().get(LOGGED_IN);
            if (!loggedIn) {
                hideProfileSettings();
            }
        }

        private void hideProfileSettings() {
            PreferenceScreen preferenceScreen = this.getPreferenceScreen();

            // Both categories must exist in pref_common under the keys taken from string
            // resources.
            PreferenceGroup profilePreferenceCategory = (PreferenceGroup) preferenceScreen.findPreference(getString(R.string.profileSettingsCategoryKey));
            PreferenceGroup followPreferenceCategory = (PreferenceGroup) preferenceScreen.findPreference(getString(R.string.followSettingsCategoryKey));

            preferenceScreen.removePreference(profilePreferenceCategory);
            preferenceScreen.removePreference(followPreferenceCategory);
        }

        private void setListener() {
            Preference pushNotificationPreference = findPreference(getString(R.string.pref_push_notification_key));
            pushNotificationPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Launched with the application context; returning true marks the click as
                    // handled.
                    Intent intent = new Intent(getActivity().getApplicationContext(), PushNotificationActivity.class);
                    startActivity(intent);
                    return true;
                }
            });
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.context = context;
        }

        @Override
        public void onDestroyView() {
            SettingsManager settingsManager = ((SettingsActivity) getActivity()).settingsManager;
            settingsManager.getDefaultSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroyView();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            updateDownloadPreferenceSummary(sharedPreferences);
        }

        private void updateDownloadPreferenceSummary(SharedPreferences sharedPreferences) {
            // If we cannot get the activity context
            if (context == null) {
                // Falls back to the activity when onAttach has not stored a context yet.
                context = getActivity();
            }

            // Get entries and values
            Resources resources = context.getResources();
            String downloadKey = resources.getString(R.string.pref_download_value);
            String[] downloadEntries = resources.getStringArray(R.array.download_entries);
            String[] downloadValues = resources.getStringArray(R.array.download_values);

            String entry = sharedPreferences.getString(downloadKey, downloadValues[0]);
            // The values and entries arrays must be parallel, because the index of the stored
            // value picks the label. Example: values {"a","b"} and entries {"A","B"} with "b"
            // stored give index 1 and the summary "B". An unknown value gives -1 and leaves the
            // summary unchanged. An unset key reads as the first value, so the values array must
            // not be empty.
            int index = Arrays.asList(downloadValues).indexOf(entry);
            if (index != -1) {
                ListPreference downloadPreference = (ListPreference) findPreference(downloadKey);
                downloadPreference.setSummary(downloadEntries[index]);
            }
        }
    }
}
