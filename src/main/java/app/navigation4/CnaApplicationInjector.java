/*
 * Dagger members injector that fills six fields of CnaApplication from providers. injectMembers
 * pulls one value from each provider on every call and hands it to a static setter that writes the
 * matching public field. The setters can also be called on their own to set a single field. create
 * builds the injector from the same six providers the constructor takes.
 */
package app.navigation4;

import android.content.SharedPreferences;

import com.zennoren.CnaApplication;
import com.zennoren.app_config.AppConfig;
import com.zennoren.di.App;
import com.valnedor.mobilesso.MCMobileSSO;

import kotlinx.coroutines.CoroutineScope;
import app.georegion.GeoRegionManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import app.playback.PlaybackInfoHolder;

public final class CnaApplicationInjector implements MembersInjector<CnaApplication> {
    private final Provider<CoroutineScope> dispatcherProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<GeoRegionManager> repositoryProvider;
    private final Provider<MCMobileSSO> ssoClientProvider;
    private final Provider<PlaybackInfoHolder> trackerProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    /**
     * The providers are stored but not called, so no dependency is resolved until injectMembers
     * runs.
     */
    public CnaApplicationInjector(Provider<CoroutineScope> dispatcherProvider, Provider<AppConfig> appConfigProvider,
            Provider<GeoRegionManager> repositoryProvider, Provider<MCMobileSSO> ssoClientProvider,
            Provider<PlaybackInfoHolder> trackerProvider, Provider<SharedPreferences> preferencesProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.appConfigProvider = appConfigProvider;
        this.repositoryProvider = repositoryProvider;
        this.ssoClientProvider = ssoClientProvider;
        this.trackerProvider = trackerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory that does the same as the constructor and returns the result as the
     * MembersInjector interface.
     */
    public static MembersInjector<CnaApplication> create(Provider<CoroutineScope> dispatcherProvider,
            Provider<AppConfig> appConfigProvider, Provider<GeoRegionManager> repositoryProvider,
            Provider<MCMobileSSO> ssoClientProvider, Provider<PlaybackInfoHolder> trackerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new CnaApplicationInjector(dispatcherProvider, appConfigProvider, repositoryProvider, ssoClientProvider, trackerProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(CnaApplication instance) {
        injectDispatcher(instance, dispatcherProvider.get());
        injectAppConfig(instance, appConfigProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectSsoClient(instance, ssoClientProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * The coroutine scope is stored in the analyticsScope field.
     */
    public static void injectDispatcher(CnaApplication instance, CoroutineScope dispatcher) {
        instance.analyticsScope = dispatcher;
    }

    public static void injectAppConfig(CnaApplication instance, AppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    /**
     * The region manager is written to the geoRegionManager field.
     */
    public static void injectRepository(CnaApplication instance, GeoRegionManager repository) {
        instance.geoRegionManager = repository;
    }

    public static void injectSsoClient(CnaApplication instance, MCMobileSSO ssoClient) {
        instance.mcMobileSSO = ssoClient;
    }

    /**
     * The playback holder is written to the mediaPlaybackProvider field.
     */
    public static void injectTracker(CnaApplication instance, PlaybackInfoHolder tracker) {
        instance.mediaPlaybackProvider = tracker;
    }

    @App
    public static void injectPreferences(CnaApplication instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
