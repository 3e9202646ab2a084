package com.zennoren.app.data.advid;

import android.content.Context;

import com.zennoren.app.ui.main.settings.SettingsManager;

/**
 * The app version code the settings last stored (the version the user last ran).
 */
public class VersionCodeTrackerUtil {
    private final Context context;
    private final SettingsManager settingsManager;

    public VersionCodeTrackerUtil(Context context, SettingsManager settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    public String getLastStoreVersionCode() {
        return settingsManager.getAppVersionCode();
    }
}
