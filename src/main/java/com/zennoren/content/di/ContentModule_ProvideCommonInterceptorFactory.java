/*
 * Supplies the common request interceptor from ContentModule.INSTANCE, handing it the user-agent
 * source as a provider rather than as a resolved string.
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ContentModule_ProvideCommonInterceptorFactory implements Factory {
  private final Factory<String> userAgentProvider;

  private ContentModule_ProvideCommonInterceptorFactory(Factory<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideCommonInterceptorFactory create(Factory<String> userAgentProvider
      ) {
    return new ContentModule_ProvideCommonInterceptorFactory(userAgentProvider);
  }

  public static Interceptor provideCommonInterceptor(Provider<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideCommonInterceptor(userAgentSupplier);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Interceptor get() {
    // Passes the provider itself, not userAgentProvider.get(), so no user-agent string is read
    // here; a null result from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return provideCommonInterceptor(userAgentProvider);
  }
}
