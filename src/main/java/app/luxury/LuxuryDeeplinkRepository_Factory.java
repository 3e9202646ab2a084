package app.luxury;

import com.zennoren.settings.network.DeepLinkService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LuxuryDeeplinkRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class LuxuryDeeplinkRepository_Factory implements Factory<LuxuryDeeplinkRepository> {
  private final Provider<DeepLinkService> deepLinkServiceProvider;

  private LuxuryDeeplinkRepository_Factory(Provider<DeepLinkService> deepLinkServiceProvider) {
    this.deepLinkServiceProvider = deepLinkServiceProvider;
  }

  @Override
  public LuxuryDeeplinkRepository get() {
    return newInstance(deepLinkServiceProvider.get());
  }

  public static LuxuryDeeplinkRepository_Factory create(Provider<DeepLinkService> deepLinkServiceProvider) {
    return new LuxuryDeeplinkRepository_Factory(deepLinkServiceProvider);
  }

  public static LuxuryDeeplinkRepository newInstance(DeepLinkService deepLinkService) {
    return new LuxuryDeeplinkRepository(deepLinkService);
  }
}
