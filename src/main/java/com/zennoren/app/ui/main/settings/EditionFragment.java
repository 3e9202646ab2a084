/*
 * Settings screen whose preferences come entirely from the pref_edition XML resource;
 * SettingsActivity shows it in edition mode.
 */
package com.zennoren.app.ui.main.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.zennoren.app.R;

public class EditionFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_edition);
    }

}
