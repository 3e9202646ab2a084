package com.zennoren.content.di;

import com.zennoren.content.network.MixPanelService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentModule_ProvidesMixPanelServiceServiceFactory implements Factory<MixPanelService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesMixPanelServiceServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MixPanelService get() {
    // Retrofit is read from its provider on every call and nothing is cached here, so each get()
    // calls the module method again.
    return providesMixPanelServiceService(retrofitProvider.get());
  }

  /**
   * Creates the factory instance for [MixPanelService]
   *
   * @param retrofitProvider The [Retrofit] provider
   */
  public static ContentModule_ProvidesMixPanelServiceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesMixPanelServiceServiceFactory(retrofitProvider);
  }

  /**
   * Provides the service for [MixPanelService]
   *
   * @param retrofit The [Retrofit]
   * @return The service for [MixPanelService]
   */
  public static MixPanelService providesMixPanelServiceService(Retrofit retrofit) {
    // The module singleton builds the service. The value then passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesMixPanelServiceService(retrofit));
  }
}
