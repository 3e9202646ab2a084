/*
 * Dagger factory that holds two providers and calls them only inside get(). Each repository is
 * built from whatever the SharedPreferences and SubscriptionBlockService providers return at that
 * moment. The constructor is private, so create() is the only way to obtain a factory. The static
 * newInstance() builds straight from ready values without touching any provider.
 */
package com.zennoren.newsletter.repository;

import android.content.SharedPreferences;
import com.zennoren.content.network.SubscriptionBlockService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NewsletterRepository on every get(); the component keeps one.
 */
public final class NewsletterRepository_Factory implements Factory<NewsletterRepository> {
  /**
   * Supplies the preferences passed as the first constructor argument.
   */
  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<SubscriptionBlockService> subscriptionBlockServiceProvider;

  /**
   * Private: callers obtain a factory only through create().
   */
  private NewsletterRepository_Factory(Provider<SharedPreferences> sharePrefProvider, Provider<SubscriptionBlockService> subscriptionBlockServiceProvider) {
    this.sharePrefProvider = sharePrefProvider;
    this.subscriptionBlockServiceProvider = subscriptionBlockServiceProvider;
  }

  @Override
  public NewsletterRepository get() {
    // Resolves the preferences provider first and the service provider second, then delegates to
    // newInstance.
    return newInstance(sharePrefProvider.get(), subscriptionBlockServiceProvider.get());
  }

  public static NewsletterRepository_Factory create(Provider<SharedPreferences> sharePrefProvider, Provider<SubscriptionBlockService> subscriptionBlockServiceProvider) {
    return new NewsletterRepository_Factory(sharePrefProvider, subscriptionBlockServiceProvider);
  }

  /**
   * Takes ready instances, so a caller that already holds both can build a repository without any
   * provider.
   */
  public static NewsletterRepository newInstance(SharedPreferences sharePref, SubscriptionBlockService subscriptionBlockService) {
    return new NewsletterRepository(sharePref, subscriptionBlockService);
  }
}

