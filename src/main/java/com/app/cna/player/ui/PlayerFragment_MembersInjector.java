/*
 * Fills the dependency fields of an existing PlayerFragment. injectMembers takes one value from
 * each of five providers and writes it straight into the matching fragment field. This class never
 * constructs the fragment, and the fields must be visible from this package because they are
 * assigned directly. Each static inject method sets a single field, so a caller can inject one
 * dependency without the others.
 */
package com.app.cna.player.ui;

import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.analytics.gfk.GfkBaseAnalytics;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.player.ui.brightcove.PlayerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<AdobeBaseAnalytics> adobeAnalyticsProvider;

  private final Provider<GfkBaseAnalytics> gfkAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Stores the five providers only; none of them is queried until injectMembers runs.
  public PlayerFragment_MembersInjector(Provider<PlayerManager> playerManagerProvider,
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<GfkBaseAnalytics> gfkAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.adobeAnalyticsProvider = adobeAnalyticsProvider;
    this.gfkAnalyticsProvider = gfkAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerManager> playerManagerProvider,
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<AdobeBaseAnalytics> adobeAnalyticsProvider,
      Provider<GfkBaseAnalytics> gfkAnalyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PlayerFragment_MembersInjector(playerManagerProvider, analyticsScopeProvider, adobeAnalyticsProvider, gfkAnalyticsProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it keep whatever
    // value they held before.
    injectPlayerManager(instance, playerManagerProvider.get());
    injectAnalyticsScope(instance, analyticsScopeProvider.get());
    injectAdobeAnalytics(instance, adobeAnalyticsProvider.get());
    injectGfkAnalytics(instance, gfkAnalyticsProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectPlayerManager(PlayerFragment instance, PlayerManager playerManager) {
    // Overwrites any earlier value, so injecting the same fragment twice replaces the manager with
    // the provider's second result.
    instance.playerManager = playerManager;
  }

  public static void injectAnalyticsScope(PlayerFragment instance, CoroutineScope analyticsScope) {
    instance.analyticsScope = analyticsScope;
  }

  public static void injectAdobeAnalytics(PlayerFragment instance,
      AdobeBaseAnalytics adobeAnalytics) {
    instance.adobeAnalytics = adobeAnalytics;
  }

  public static void injectGfkAnalytics(PlayerFragment instance, GfkBaseAnalytics gfkAnalytics) {
    instance.gfkAnalytics = gfkAnalytics;
  }

  public static void injectDispatcherProvider(PlayerFragment instance,
      DispatcherProvider dispatcherProvider) {
    // The field shares the provider's name but receives a resolved DispatcherProvider instance,
    // not a Provider.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
