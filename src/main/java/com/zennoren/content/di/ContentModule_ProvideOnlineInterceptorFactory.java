/*
 * Supplies the online interceptor from ContentModule.INSTANCE, giving it the user-agent source as
 * a provider instead of a resolved string.
 */
package com.zennoren.content.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ContentModule_ProvideOnlineInterceptorFactory implements Factory {
  private final Factory<String> userAgentProvider;

  private ContentModule_ProvideOnlineInterceptorFactory(Factory<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  public static ContentModule_ProvideOnlineInterceptorFactory create(
      Factory<String> userAgentProvider) {
    return new ContentModule_ProvideOnlineInterceptorFactory(userAgentProvider);
  }

  public static Interceptor provideOnlineInterceptor(Provider<String> userAgentSupplier) {
    Interceptor result = ContentModule.INSTANCE.provideOnlineInterceptor(userAgentSupplier);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Interceptor get() {
    // userAgentProvider is passed unresolved, so when the user agent is read is left to the module
    // method; a null result throws via checkNotNullFromProvides.
    return provideOnlineInterceptor(userAgentProvider);
  }
}
