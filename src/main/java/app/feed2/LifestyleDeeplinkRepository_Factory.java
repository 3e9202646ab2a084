package app.feed2;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LifestyleDeeplinkRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class LifestyleDeeplinkRepository_Factory implements Factory<LifestyleDeeplinkRepository> {
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private LifestyleDeeplinkRepository_Factory(Provider<DeepLinkService> deepLinkServiceProvider) {
    this.deepLinkServiceProvider = deepLinkServiceProvider;
  }

  @Override
  public LifestyleDeeplinkRepository get() {
    return newInstance(deepLinkServiceProvider.get());
  }

  public static LifestyleDeeplinkRepository_Factory create(Provider<DeepLinkService> deepLinkServiceProvider) {
    return new LifestyleDeeplinkRepository_Factory(deepLinkServiceProvider);
  }

  public static LifestyleDeeplinkRepository newInstance(DeepLinkService deepLinkService) {
    return new LifestyleDeeplinkRepository(deepLinkService);
  }
}
