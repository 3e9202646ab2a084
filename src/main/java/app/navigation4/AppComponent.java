package app.navigation4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.valnedor.mobilesso.MCMobileSSO;
import com.zennoren.CnaApplication;
import com.zennoren.app_config.AppConfig;
import com.zennoren.di.AppModule_Companion_ProvideAnalyticsScopeFactory;
import com.zennoren.di.AppModule_Companion_ProvidesAppConfigFactory;
import com.zennoren.di.AppModule_Companion_ProvidesDataStoreFactory;
import com.zennoren.di.AppModule_Companion_ProvidesMCMobileSSOFactory;
import com.zennoren.di.AppModule_Companion_ProvidesSharedPreferencesFactory;

import app.di.modules.ApplicationModule;
import app.georegion.GeoRegionManager;
import app.playback.PlaybackInfoHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * The application component: singletons are held in DoubleCheck providers, and inject() fills the
 * fields of CnaApplication. Screens and services get their objects from later components.
 */
public final class AppComponent implements ApplicationInjector {
    private final ApplicationModule applicationModule;

    private Provider<Context> contextProvider;

    private Provider<DataStore<Preferences>> providesDataStoreProvider;

    private Provider<AppConfig> providesAppConfigProvider;

    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<CoroutineScope> provideAnalyticsScopeProvider;

    private Provider<MCMobileSSO> providesMCMobileSSOProvider;

    private Provider<GeoRegionManager> geoRegionManagerProvider;

    private Provider<PlaybackInfoHolder> playbackInfoHolderProvider;

    private AppComponent(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize() {
        this.contextProvider = () -> applicationModule.provideContext();
        this.providesDataStoreProvider = DoubleCheck.provider(AppModule_Companion_ProvidesDataStoreFactory.create(contextProvider));
        this.providesAppConfigProvider = DoubleCheck.provider(AppModule_Companion_ProvidesAppConfigFactory.create(providesDataStoreProvider));
        this.providesSharedPreferencesProvider = AppModule_Companion_ProvidesSharedPreferencesFactory.create(contextProvider);
        this.provideAnalyticsScopeProvider = DoubleCheck.provider(AppModule_Companion_ProvideAnalyticsScopeFactory.create());
        this.providesMCMobileSSOProvider = DoubleCheck.provider(AppModule_Companion_ProvidesMCMobileSSOFactory.create());
        this.geoRegionManagerProvider = DoubleCheck.provider((Provider<GeoRegionManager>) GeoRegionManager::new);
        this.playbackInfoHolderProvider = DoubleCheck.provider((Provider<PlaybackInfoHolder>) PlaybackInfoHolder::new);
    }

    @Override
    public void inject(CnaApplication cnaApplication) {
        injectCnaApplication(cnaApplication);
    }

    private CnaApplication injectCnaApplication(CnaApplication instance) {
        CnaApplicationInjector.injectDispatcher(instance, provideAnalyticsScopeProvider.get());
        CnaApplicationInjector.injectAppConfig(instance, providesAppConfigProvider.get());
        CnaApplicationInjector.injectRepository(instance, geoRegionManagerProvider.get());
        CnaApplicationInjector.injectSsoClient(instance, providesMCMobileSSOProvider.get());
        CnaApplicationInjector.injectTracker(instance, playbackInfoHolderProvider.get());
        CnaApplicationInjector.injectPreferences(instance, providesSharedPreferencesProvider.get());
        return instance;
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new AppComponent(applicationModule);
        }
    }
}
