/*
 * Dagger members injector for MainActivity. It keeps one Provider per injected field, and in
 * injectMembers it resolves each provider and hands the result to a static setter that writes the
 * matching activity field. The setters are public and static, so they can also be called one at a
 * time without this object. All eight fields must be set before the activity uses them, so
 * injection has to run before the code that reads them.
 */
package app.injectors;

import androidx.lifecycle.ViewModelProvider;

import com.appboy.Appboy;
import com.valnedor.mobilesso.MCMobileSSO;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.texttospeech.TTSPlayerManager;
import com.zennoren.ui.MainActivity;

import app.connectivity.ConnectivityMonitor;
import dagger.MembersInjector;
import inappupdate.InAppUpdateManager;
import javax.inject.Provider;
import prefs.AppPreferences;

/**
 * Static setters that store each dependency directly into a MainActivity field, with no checks.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  /**
   * The factory the activity receives for building its view models; it is fetched again with get()
   * on every injection.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Appboy> appboyProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TTSPlayerManager> ttsPlayerManagerProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  /**
   * The ConnectivityMonitor is stored under the name connectivityManagerHelper, both here and in
   * the activity field.
   */
  private final Provider<ConnectivityMonitor> connectivityManagerHelperProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public MainActivityMembersInjector(Provider<MCMobileSSO> mcMobileSSOProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Appboy> appboyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TTSPlayerManager> ttsPlayerManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<ConnectivityMonitor> connectivityManagerHelperProvider) {
    this.mcMobileSSOProvider = mcMobileSSOProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appboyProvider = appboyProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ttsPlayerManagerProvider = ttsPlayerManagerProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.connectivityManagerHelperProvider = connectivityManagerHelperProvider;
  }

  /**
   * Static counterpart of the public constructor, taking the same eight providers in the same
   * order.
   */
  public static MembersInjector<MainActivity> create(Provider<MCMobileSSO> mcMobileSSOProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Appboy> appboyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TTSPlayerManager> ttsPlayerManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<ConnectivityMonitor> connectivityManagerHelperProvider) {
    return new MainActivityMembersInjector(mcMobileSSOProvider, viewModelFactoryProvider, appPreferencesProvider, appboyProvider, analyticsManagerProvider, ttsPlayerManagerProvider, inAppUpdateManagerProvider, connectivityManagerHelperProvider);
  }

  /**
   * Resolves every provider afresh on each call, so injecting the same activity twice can replace
   * objects wherever a binding is unscoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set one by one in this order; if a provider throws, the fields above are already
    // set and those below keep whatever they held before.
    injectMcMobileSSO(instance, mcMobileSSOProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAppboy(instance, appboyProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTtsPlayerManager(instance, ttsPlayerManagerProvider.get());
    injectInAppUpdateManager(instance, inAppUpdateManagerProvider.get());
    injectConnectivityManagerHelper(instance, connectivityManagerHelperProvider.get());
  }

  /**
   * Direct field writes need MainActivity's fields to stay accessible from this package; since the
   * activity sits in another package, they must remain public.
   */
  public static void injectMcMobileSSO(MainActivity instance, MCMobileSSO mcMobileSSO) {
    instance.mcMobileSSO = mcMobileSSO;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppPreferences(MainActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppboy(MainActivity instance, Appboy appboy) {
    instance.appboy = appboy;
  }

  public static void injectAnalyticsManager(MainActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTtsPlayerManager(MainActivity instance,
      TTSPlayerManager ttsPlayerManager) {
    instance.ttsPlayerManager = ttsPlayerManager;
  }

  public static void injectInAppUpdateManager(MainActivity instance,
      InAppUpdateManager inAppUpdateManager) {
    instance.inAppUpdateManager = inAppUpdateManager;
  }

  public static void injectConnectivityManagerHelper(MainActivity instance,
      ConnectivityMonitor connectivityManagerHelper) {
    instance.connectivityManagerHelper = connectivityManagerHelper;
  }
}
