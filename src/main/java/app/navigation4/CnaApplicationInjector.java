package app.navigation4;

import android.content.SharedPreferences;

import com.zennoren.CnaApplication;
import com.zennoren.app_config.AppConfig;
import com.zennoren.di.App;
import com.valnedor.mobilesso.McMobileSso;

import app.coroutines.CoroutineScope;
import app.georegion.GeoRegionManager;
import app.members.MembersInjector;
import app.playback.PlaybackInfoHolder;

/**
 * Static setters that store each dependency directly into a CnaApplication field, with no checks.
 */
public final class CnaApplicationInjector implements MembersInjector<CnaApplication> {
    public static void injectDispatcher(CnaApplication instance, CoroutineScope dispatcher) {
        // The parameter name does not match the field: this sets analyticsScope.
        instance.analyticsScope = dispatcher;
    }

    public static void injectAppConfig(CnaApplication instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectRepository(CnaApplication instance, GeoRegionManager repository) {
        // Stores into geoRegionManager, not a field named repository.
        instance.geoRegionManager = repository;
    }

    public static void injectSsoClient(CnaApplication instance, McMobileSso ssoClient) {
        instance.mcMobileSso = ssoClient;
    }

    public static void injectTracker(CnaApplication instance, PlaybackInfoHolder tracker) {
        // Stores into mediaPlaybackProvider, not a field named tracker.
        instance.mediaPlaybackProvider = tracker;
    }

    @App
    public static void injectPreferences(CnaApplication instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
