/*
 * Sends the device's identifiers to two registration services in a fixed order. The conversion
 * service gets the advertising id first; the profile service then gets the Lotame, Altetra, SSO
 * and advertising ids. Nothing is sent until SettingsManager holds a non-empty advertising id, so
 * register does nothing until then and can be called again later.
 */
package com.zennoren.app.tracking;

import com.zennoren.app.data.advid.GoogleAdWordsService;
import com.zennoren.app.data.advid.ProfileRegService;
import com.zennoren.app.data.advid.VersionCodeTrackerUtil;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.settings.SettingsManager;

/**
 * Registers the device's ids (advertising id, Lotame and Altetra ids, the SSO id) with the
 * conversion and profile services, once the advertising id is known.
 */
public class Customer360UidTracker {
    private final SettingsManager settingsManager;
    private final GoogleAdWordsService googleAdWordsService;
    private final VersionCodeTrackerUtil versionCodeTrackerUtil;
    private final ProfileRegService profileRegService;
    private final SsoApi ssoApi;

    public Customer360UidTracker(SettingsManager settingsManager, GoogleAdWordsService googleAdWordsService,
                                 VersionCodeTrackerUtil versionCodeTrackerUtil, ProfileRegService profileRegService,
                                 SsoApi ssoApi) {
        this.settingsManager = settingsManager;
        this.googleAdWordsService = googleAdWordsService;
        this.versionCodeTrackerUtil = versionCodeTrackerUtil;
        this.profileRegService = profileRegService;
        this.ssoApi = ssoApi;
    }

    public void register() {
        String advertisingId = settingsManager.getAdvidId();
        // Both null and an empty string count as unknown. In that case no service is initialised,
        // so an early call leaves both services untouched.
        if (advertisingId == null || advertisingId.isEmpty()) {
            return;
        }
        googleAdWordsService.init(advertisingId);
        googleAdWordsService.register();
        // The other ids are read at call time and passed on unchecked, in the order the profile
        // service's init declares them.
        profileRegService.init(settingsManager.getLotameId(), settingsManager.getAltetraId(), ssoApi.getSsoId(), advertisingId);
        profileRegService.register();
    }
}
