/*
 * Supplies an OmnyStudioService by pulling a Retrofit from the stored provider each time get()
 * runs and passing it to ContentModule.INSTANCE, which does the actual building.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.OmnyStudioService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesOmnyStudioServiceFactory implements Provider<OmnyStudioService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesOmnyStudioServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OmnyStudioService get() {
    return providesOmnyStudioService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesOmnyStudioServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesOmnyStudioServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNull throws NullPointerException if
   * the module returns null, so get() never hands out null.
   */
  public static OmnyStudioService providesOmnyStudioService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesOmnyStudioService(retrofit));
  }
}
