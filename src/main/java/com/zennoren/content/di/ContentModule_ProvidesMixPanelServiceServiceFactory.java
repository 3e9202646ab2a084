package com.zennoren.content.di;

import com.zennoren.content.network.MixPanelService;

import retrofit2.Retrofit;

import ut.c_2;
import ut.e_2;
import ut.f_2;

public final class ContentModule_ProvidesMixPanelServiceServiceFactory implements c_2<MixPanelService> {
  private final f_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesMixPanelServiceServiceFactory(
      f_2<Retrofit> retrofitProvider) {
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
      f_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesMixPanelServiceServiceFactory(retrofitProvider);
  }

  /**
   * Provides the service for [MixPanelService]
   *
   * @param retrofit The [Retrofit]
   * @return The service for [MixPanelService]
   */
  public static MixPanelService providesMixPanelServiceService(Retrofit retrofit) {
    // The module singleton builds the service. The value then passes through e_2.d before it is
    // returned.
    return e_2.d(ContentModule.INSTANCE.providesMixPanelServiceService(retrofit));
  }
}
